package unnamed;

/** Stand-in for the host game's BeaconScreen. */
// The beacon's slots above the player's inventory.
public class BeaconScreen extends GuiContainer {
    private final ItemStorage storage;

    public BeaconScreen(Inventory playerInventory, BeaconEntity beacon) {
        super(new ExternalInventoryContainer(playerInventory, beacon));
        this.storage = beacon;
        // A plain slot view, whereas the host's beacon screen is taller and adds effect buttons.
        ySize = 133;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        fontRenderer.drawString(storage.hasCustomName() ? storage.getName() : I18n.translate(storage.getName()), 8, 6, 4210752);
        fontRenderer.drawString(I18n.translate("container.inventory"), 8, ySize - 96 + 2, 4210752);
    }
}
