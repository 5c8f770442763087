package unnamed;

/** Stand-in for the host game's ItemDye. */
public class ItemDye extends Item {
    public static final String[] colorNames = {"black", "red", "green", "brown", "blue", "purple", "cyan", "silver", "gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white"};

    public ItemDye(int id) {
        super(id);
        setHasSubtypes(true);
        setMaxDamage(0);
    }

    /** Bone meal (damage 15) on a growing plant; true when it was used. */
    public static boolean applyBonemeal(ItemStack stack, World world, int x, int y, int z) {
        if (stack.getItemDamage() != 15) return false;
        int id = world.getBlockId(x, y, z);
        // Fewer plants than the host game, which also grows mushrooms and stems.
        if (id != Block.saplingBlock.blockId && id != Block.cropsBlock.blockId && id != Block.grassBlock.blockId) return false;
        if (!world.isRemote) {
            Block.blocksList[id].randomTick(world, x, y, z, world.rand);
            stack.stackSize--;
        }
        return true;
    }
}
