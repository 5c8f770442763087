package unnamed;

/** Stand-in for the host game's ItemLilyPad. */
public class ItemLilyPad extends ItemBlock {
    public ItemLilyPad(int id) {
        // Placed like a plain block here; the host game places it on water.
        super(id);
    }
}
