package unnamed;

/** Stand-in for the host game's PaintingEntity. */
public class PaintingEntity extends HangingEntity {
    public PaintingEntity(World world) {
        super(world);
    }

    public PaintingEntity(World world, int x, int y, int z, int direction) {
        super(world, x, y, z, direction);
    }
}
