package unnamed;

/**
 * Stand-in for the host game's FurnaceContainer: the station's slots in a row above the player's
 * inventory; slot 2 hands out the result for the station's experience cost (RepairResultSlot).
 */
public class FurnaceContainer extends ExternalInventoryContainer {
    public FurnaceContainer(Inventory playerInventory, TileEntityFurnace furnace) {
        super(playerInventory, furnace);
        InventorySlot result = new RepairResultSlot(furnace, furnace, 2, 44 + 2 * 18, 20, furnace.worldObj, furnace.xCoord, furnace.yCoord, furnace.zCoord);
        result.slotNumber = 2;
        inventorySlots.set(2, result);
    }
}
