package unnamed;

/** Stand-in for the host game's ItemSnow. */
public class ItemSnow extends ItemBlock {
    public ItemSnow(int id, Block block) {
        // The block is ignored and placing works like a plain block, so layers do not stack.
        super(id);
    }
}
