package unnamed;

/** Stand-in for the host game's ItemFrameEntity. */
public class ItemFrameEntity extends HangingEntity {
    public ItemFrameEntity(World world) {
        super(world);
    }

    public ItemFrameEntity(World world, int x, int y, int z, int direction) {
        super(world, x, y, z, direction);
    }
}
