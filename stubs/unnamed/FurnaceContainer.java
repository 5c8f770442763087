package unnamed;

/** Stand-in for the host game's FurnaceContainer. */
// The station's slots in a row above the player's inventory.
public class FurnaceContainer extends ExternalInventoryContainer {
    public FurnaceContainer(Inventory playerInventory, TileEntityFurnace furnace) { super(playerInventory, furnace); }
}
