package unnamed;

/** Stand-in for the host game's DoorBlock: metadata bit 4 is open, bit 8 marks the upper half. */
public class DoorBlock extends Block {
    public DoorBlock(int id, Material material) {
        super(id, material);
    }

    /** The direction (0..3) the door faces, from the lower half's metadata. */
    public int getDoorOrientation(BlockAccess world, int x, int y, int z) {
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) != 0) meta = world.getBlockMetadata(x, y - 1, z);
        return meta & 3;
    }

    public boolean isOpen(World world, int x, int y, int z) {
        int meta = world.getBlockMetadata(x, y, z);
        if ((meta & 8) != 0) meta = world.getBlockMetadata(x, y - 1, z);
        return (meta & 4) != 0;
    }

    /** Opens or closes the door (kept in the lower half's metadata). */
    public void setOpen(World world, int x, int y, int z, boolean open) {
        if ((world.getBlockMetadata(x, y, z) & 8) != 0) y--;
        int meta = world.getBlockMetadata(x, y, z);
        world.setBlockMetadataWithNotify(x, y, z, open ? meta | 4 : meta & ~4, 2);
        world.playAuxEffect(1003, x, y, z, 0);
    }

    /** A wooden door opens and closes by hand; an iron one needs redstone. */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (material == Material.iron) return true;
        setOpen(world, x, y, z, !isOpen(world, x, y, z));
        return true;
    }

    /** Taken out of the world (breakBlock): the other half goes with it. */
    @Override
    public void breakBlock(World world, int x, int y, int z, int blockId, int meta) {
        int other = (meta & 8) != 0 ? y - 1 : y + 1;
        if (world.getBlockId(x, other, z) == blockId) world.setBlockToAir(x, other, z);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
        // An open door has no collision box in this stub, while the host game's open door keeps a
        // thin box along its edge.
        return isOpen(world, x, y, z) ? null : super.getCollisionBoundingBox(world, x, y, z);
    }

    @Override
    public boolean isOpaqueCube() { return false; }

    @Override
    public boolean isFullBlock() { return false; }
    public int getDoorOrientation(World world, int x, int y, int z) { int meta = world.getBlockMetadata(x, y, z); if ((meta & 8) != 0) meta = world.getBlockMetadata(x, y - 1, z); return meta & 3; }
}
