package unnamed;

/** Stand-in for the host game's PlateBlock. */
public class PlateBlock extends PressurePlateBlock {
    public final PlateSensitivity sensitivity;

    public PlateBlock(int id, String texture, Material material, PlateSensitivity sensitivity) {
        super(id, texture, material);
        this.sensitivity = sensitivity;
    }

    /** 15 when an entity of the plate's kind stands on it. */
    @Override
    protected int computeRedstoneStrength(World world, int x, int y, int z) {
        Class kind = sensitivity == PlateSensitivity.mobs ? EntityLiving.class : sensitivity == PlateSensitivity.players ? EntityPlayer.class : Entity.class;
        return world.getEntitiesWithinAABB(kind, getDetectionBox(x, y, z)).isEmpty() ? 0 : 15;
    }
}
