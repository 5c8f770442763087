package unnamed;

/** Stand-in for the host game's DispenserScreen. */
// The dispenser's slots above the player's inventory.
public class DispenserScreen extends GuiContainer {
    private final ItemStorage storage;

    public DispenserScreen(Inventory playerInventory, TileEntityDispenser dispenser) {
        super(new ExternalInventoryContainer(playerInventory, dispenser));
        this.storage = dispenser;
        ySize = 133;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        fontRenderer.drawString(storage.hasCustomName() ? storage.getName() : I18n.translate(storage.getName()), 8, 6, 4210752);
        fontRenderer.drawString(I18n.translate("container.inventory"), 8, ySize - 96 + 2, 4210752);
    }
}
