package unnamed;

import org.lwjgl.opengl.GL11;

import net.minecraft.client.Minecraft;

/** Stand-in for the host game's InventoryScreen: the survival inventory with the crafting grid. */
public class InventoryScreen extends GuiContainer {

    public InventoryScreen(EntityPlayer player) {
        super(player.playerContainer);
        showPlayerSlots = true;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        fontRenderer.drawString(I18n.translate("container.crafting"), 86, 16, 4210752);
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture("/gui/inventory.png");
        drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize);
        drawPlayer(mc, guiLeft + 51, guiTop + 75, 30, guiLeft + 51 - mouseX, guiTop + 75 - 50 - mouseY);
    }

    /** Draws the player's figure at (x, y) looking towards the offsets; plain: nothing is drawn. */
    public static void drawPlayer(Minecraft mc, int x, int y, int scale, float lookX, float lookY) {
    }
}
