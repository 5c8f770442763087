package unnamed;

/** Stand-in for the host game's SignEditScreen. */
// The first commit opens it to trade with a merchant.
public class SignEditScreen extends GuiContainer {
    private final String title;

    public SignEditScreen(Inventory playerInventory, TileEntitySign merchant, World world, String title) {
        super(new VillagerContainer(playerInventory, merchant, world));
        this.title = title == null ? "" : title;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        fontRenderer.drawString(title, 8, 6, 4210752);
    }
}
