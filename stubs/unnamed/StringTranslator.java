package unnamed;

/** Stand-in for the host game's StringTranslator: turns a text into its displayed form. */
public interface StringTranslator {
    String translate(String text);
}
