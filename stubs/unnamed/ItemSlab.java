package unnamed;

/** Stand-in for the host game's ItemSlab. */
public class ItemSlab extends ItemBlock {
    private final SlabBlock halfSlab;
    private final SlabBlock fullSlab;
    private final boolean isFullSlab;

    public ItemSlab(int id, SlabBlock halfSlab, SlabBlock fullSlab, boolean isFullSlab) {
        super(id);
        this.halfSlab = halfSlab;
        this.fullSlab = fullSlab;
        this.isFullSlab = isFullSlab;
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return damage; }

    @Override
    public String getUnlocalizedNameFor(ItemStack stack) { return halfSlab.getSlabName(stack.getItemDamage()); }

    /** A half slab placed on the top of the same half slab makes the full slab. */
    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // This merges only from the top face and ignores the upper-half bit, while the game's slab
        // also merges from below onto an upper half.
        if (!isFullSlab && side == 1 && world.getBlockId(x, y, z) == halfSlab.blockId && (world.getBlockMetadata(x, y, z) & 7) == stack.getItemDamage()) {
            world.setBlock(x, y, z, fullSlab.blockId, stack.getItemDamage(), 3);
            stack.stackSize--;
            return true;
        }
        return super.onItemUse(stack, player, world, x, y, z, side, hitX, hitY, hitZ);
    }
}
