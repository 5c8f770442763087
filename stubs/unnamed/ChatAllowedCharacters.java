package unnamed;

/** Stand-in for the host game's list of characters that chat and the font accept. */
public class ChatAllowedCharacters {

    /** The printable ASCII characters, space first: the index plus 32 is the glyph in the font image. */
    public static final String allowedCharacters;

    static {
        StringBuilder chars = new StringBuilder();
        for (char c = ' '; c < 127; c++) {
            chars.append(c);
        }
        allowedCharacters = chars.toString();
    }
}
