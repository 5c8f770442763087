package unnamed;

import java.util.Random;

/** Stand-in for the host game's BlockSapling: a sapling that grows into a small tree. */
public class BlockSapling extends FlowerBlock {
    public static final String[] saplingIcons = {"oak", "spruce", "birch", "jungle"};

    public BlockSapling(int id) {
        super(id);
        setBlockBounds(0.1F, 0.0F, 0.1F, 0.9F, 0.8F, 0.9F);
        setCreativeTab(CreativeTab.decorations);
    }

    /** Bit 8 of the metadata marks a grown-up sapling; the next tick turns it into a tree. */
    @Override
    public void randomTick(World world, int x, int y, int z, Random random) {
        if (world.isRemote) return;
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) == 0) {
            world.setBlockMetadataWithNotify(x, y, z, meta | 8, 4);
        } else {
            growTree(world, x, y, z, meta & 3);
        }
    }

    /** A trunk of logs of the sapling's wood with leaves on top. */
    public void growTree(World world, int x, int y, int z, int wood) {
        int height = 4;
        for (int dy = 0; dy < height; dy++) world.setBlock(x, y + dy, z, Block.logBlock.blockId, wood, 3);
        for (int dx = -1; dx <= 1; dx++)
            for (int dz = -1; dz <= 1; dz++)
                if (world.isAirBlock(x + dx, y + height, z + dz)) world.setBlock(x + dx, y + height, z + dz, Block.leavesBlock.blockId, wood, 3);
    }

    @Override
    public int getDroppedMeta(int meta) { return meta & 3; }

    @Override
    public boolean isOpaqueCube() { return false; }
}
