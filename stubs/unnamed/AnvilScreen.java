package unnamed;

/** Stand-in for the host game's AnvilScreen. */
// The repair station's slots above the player's inventory.
public class AnvilScreen extends GuiContainer {
    public AnvilScreen(Inventory playerInventory, World world, int x, int y, int z) {
        super(new RepairContainer(playerInventory, world, x, y, z, playerInventory.player));
        ySize = 133;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        fontRenderer.drawString(I18n.translate("container.repair"), 8, 6, 4210752);
    }
}
