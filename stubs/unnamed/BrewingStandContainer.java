package unnamed;

/** Stand-in for the host game's BrewingStandContainer. */
// The stand's slots above the player's inventory.
public class BrewingStandContainer extends ExternalInventoryContainer {
    public BrewingStandContainer(Inventory playerInventory, TileEntityBrewingStand stand) { super(playerInventory, (ItemStorage) stand); }
}
