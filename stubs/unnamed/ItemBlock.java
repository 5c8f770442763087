package unnamed;

import java.util.List;

/** Stand-in for the host game's ItemBlock: the item that places a block. */
public class ItemBlock extends Item {
    private final int blockId;
    private String[] subNames;

    public ItemBlock(int id) {
        super(id);
        this.blockId = id + 256;
    }

    /** A block item whose damage values pick the variants named in subNames. */
    public ItemBlock(int id, Block block, String[] subNames) {
        this(id);
        this.subNames = subNames;
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    public int getBlockId() { return blockId; }
    public Block getBlock() { return Block.blocksList[blockId]; }

    @Override
    public boolean isBlockItem() { return true; }

    @Override
    public int getMetadata(int damage) { return subNames != null ? damage : 0; }

    @Override
    public Icon getIconFromDamage(int damage) { return getBlock().getIconFromSideAndMeta(2, damage); }

    @Override
    public String getUnlocalizedName() { return getBlock().getUnlocalizedName(); }

    @Override
    public String getUnlocalizedNameFor(ItemStack stack) {
        int damage = stack.getItemDamage();
        if (subNames == null || subNames.length == 0) return getUnlocalizedName();
        if (damage < 0 || damage >= subNames.length) damage = 0;
        return getUnlocalizedName() + "." + subNames[damage];
    }

    @Override
    public CreativeTab getCreativeTab() { return getBlock().getCreativeTab(); }

    @Override
    public void getSubItems(int id, CreativeTab tab, List list) { getBlock().getSubBlocks(id, tab, list); }

    /** Places the block next to the clicked side (or into a replaceable block). */
    @Override
    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (!getBlock().isReplaceable(world, x, y, z)) {
            x += EnumFacing.offsetX[side];
            y += EnumFacing.offsetY[side];
            z += EnumFacing.offsetZ[side];
        }
        // Unlike the game's block item, this stub does not check that the player may edit the
        // spot, that the spot is within the build height or that an entity is in the way, and it
        // plays no placing sound.
        if (stack.stackSize == 0 || !world.isAirBlock(x, y, z) && !getBlock().isReplaceable(world, x, y, z)) return false;
        Block block = getBlock();
        int meta = block.onBlockPlaced(world, x, y, z, side, hitX, hitY, hitZ, getMetadata(stack.getItemDamage()));
        if (world.setBlock(x, y, z, blockId, meta, 3)) {
            block.onBlockPlacedBy(world, x, y, z, player);
            stack.stackSize--;
        }
        return true;
    }
}
