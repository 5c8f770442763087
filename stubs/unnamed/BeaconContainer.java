package unnamed;

/** Stand-in for the host game's BeaconContainer. */
// The beacon's slot above the player's inventory.
public class BeaconContainer extends ExternalInventoryContainer {
    public BeaconContainer(Inventory playerInventory, BeaconEntity beacon) { super(playerInventory, beacon); }
}
