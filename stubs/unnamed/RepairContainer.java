package unnamed;

/** Stand-in for the host game's RepairContainer. */
// A repair station's slots above the player's inventory.
public class RepairContainer extends ExternalInventoryContainer {
    public final World world;
    public final int x, y, z;
    public final EntityPlayer player;

    public RepairContainer(Inventory playerInventory, World world, int x, int y, int z, EntityPlayer player) {
        super(playerInventory, new TileEntityFurnace());
        this.world = world;
        this.x = x; this.y = y; this.z = z;
        this.player = player;
    }
}
