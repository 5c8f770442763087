package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's in-game overlay: it counts the game ticks and draws the chat above the bottom edge. */
public class GuiIngame extends GuiDrawing {

    protected final Minecraft mc;
    private final ChatGui chatGui;
    private int updateCounter;

    public GuiIngame(Minecraft mc) {
        this.mc = mc;
        this.chatGui = new ChatGui(mc);
    }

    /**
     * Only chat; the game also draws the hotbar and health.
     */
    public void renderGameOverlay(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
        GuiScaleCalculator scale = new GuiScaleCalculator(mc.gameSettings, mc.displayWidth, mc.displayHeight);
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, scale.getHeight() - 48, 0.0F);
        chatGui.drawChat(updateCounter);
        GL11.glPopMatrix();
    }

    public void updateTick() {
        ++updateCounter;
    }

    public int getUpdateCounter() {
        return updateCounter;
    }

    public ChatGui getChatGui() {
        return chatGui;
    }
}
