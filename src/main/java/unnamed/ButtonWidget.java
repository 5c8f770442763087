/*
 * Draws a labelled button from a shared texture sheet and answers hit tests against its rectangle.
 * drawButton refreshes the hovered flag, picks a texture row through getHoverState, lets
 * subclasses draw through drawExtra, then centres the label. isMouseOver does its own hit test,
 * which also requires the button to be enabled and visible.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class ButtonWidget extends GuiDrawing {

	protected int width = 200;
	protected int height = 20;
	public int xPosition;
	public int yPosition;
	public String displayString;
	public int id;
	public boolean enabled = true;
	public boolean visible = true;
	protected boolean hovered;
	public ButtonWidget(int id, int x, int y, String text) {
		this(id, x, y, 200, 20, text);
	}

	public ButtonWidget(int id, int x, int y, int w, int h, String text) {
		this.id = id;
		xPosition = x;
		yPosition = y;
		width = w;
		height = h;
		displayString = text;
	}

	/**
	 * Gives 0 when disabled, 2 when enabled and under the mouse, otherwise 1; drawButton picks the
	 * texture row at 46 + state * 20 from it.
	 */
	protected int getHoverState(boolean mouseOver) {
		byte state = 1;
		if (!enabled) {
			state = 0;
		} else if (mouseOver) {
			state = 2;
		}

		return state;
	}

	public void drawButton(Minecraft mc, int mouseX, int mouseY) {
		if (visible) {
			FontRenderer fontRenderer = mc.fontRenderer;
			mc.renderEngine.bindTexture("/gui/gui.png");
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// hovered changes only here, so isHovered reports the state from the last draw.
			hovered = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
			int hoverState = getHoverState(hovered);
			// The left half comes from the start of the 200-wide texture row and the right half
			// from its end, so a 100-wide button uses u 0 to 50 and 150 to 200.
			drawTexturedModalRect(xPosition, yPosition, 0, 46 + hoverState * 20, width / 2, height);
			drawTexturedModalRect(xPosition + width / 2, yPosition, 200 - width / 2, 46 + hoverState * 20, width / 2, height);
			drawExtra(mc, mouseX, mouseY);
			int textColor = 14737632;
			if (!enabled) {
				textColor = -6250336;
			} else if (hovered) {
				textColor = 16777120;
			}

			// With the default height of 20, the label starts 6 pixels below the top.
			drawCenteredString(fontRenderer, displayString, xPosition + width / 2, yPosition + (height - 8) / 2, textColor);
		}
	}

	protected void drawExtra(Minecraft mc, int mouseX, int mouseY) {}

	public void onMouseReleased(int mouseX, int mouseY) {}

	public boolean isMouseOver(Minecraft mc, int mouseX, int mouseY) {
		return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && (mouseX < xPosition + width && mouseY < yPosition + height);
	}

	public boolean isHovered() {
		return hovered;
	}

	public void onReleased(int mouseX, int mouseY) {}
}
