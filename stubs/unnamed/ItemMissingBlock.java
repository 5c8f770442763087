package unnamed;

/** Stand-in for the host game's ItemMissingBlock. */
public class ItemMissingBlock extends ItemBlock {
    public ItemMissingBlock(int id) {
        super(id);
    }
}
