package unnamed;

/** Stand-in for the host game's BlockBed. */
// Metadata: bits 0-1 facing, bit 2 occupied.
public class BlockBed extends Block {
    public BlockBed(int id) { super(id, Material.cloth); }

    public static int getDirection(int meta) { return meta & 3; }

    public static void setBedOccupied(World world, int x, int y, int z, boolean occupied) {
        int meta = world.getBlockMetadata(x, y, z);
        world.setBlockMetadataWithNotify(x, y, z, occupied ? meta | 4 : meta & ~4, 4);
    }

    /** The n-th free standing place (solid below, two free blocks) around the bed, or null. */
    public static BlockPos findStandUpPosition(World world, int x, int y, int z, int n) {
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dz = -1; dz <= 1; ++dz) {
                if ((dx != 0 || dz != 0) && world.isBlockNormalCube(x + dx, y - 1, z + dz)
                        && !world.getBlockMaterial(x + dx, y, z + dz).isSolid()
                        && !world.getBlockMaterial(x + dx, y + 1, z + dz).isSolid()) {
                    if (n-- <= 0) return new BlockPos(x + dx, y, z + dz);
                }
            }
        }
        return null;
    }
}
