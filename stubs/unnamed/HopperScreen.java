package unnamed;

/** Stand-in for the host game's HopperScreen. */
// The hopper's slots above the player's inventory.
public class HopperScreen extends GuiContainer {
    private final ItemStorage storage;

    public HopperScreen(Inventory playerInventory, ItemStorage hopper) {
        super(new ExternalInventoryContainer(playerInventory, hopper));
        this.storage = hopper;
        ySize = 133;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        fontRenderer.drawString(storage.hasCustomName() ? storage.getName() : I18n.translate(storage.getName()), 8, 6, 4210752);
        fontRenderer.drawString(I18n.translate("container.inventory"), 8, ySize - 96 + 2, 4210752);
    }
}
