package unnamed;

/** Stand-in for the host game's TileEntityMobSpawner. */
public class TileEntityMobSpawner extends TileEntity {
    public String entityName = "Pig";
    public int delay = 20;
}
