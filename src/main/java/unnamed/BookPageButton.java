/*
 * Draws a 23 by 13 page-turn arrow from the book texture, picking its sprite by hover state and by
 * direction.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

class BookPageButton extends ButtonWidget{
	private final boolean isForward;

	public BookPageButton(int id, int x, int y, boolean isForward){
		super(id, x, y, 23, 13, "");
		this.isForward = isForward;
	}

	@Override
	public void drawButton(Minecraft minecraft, int mouseX, int mouseY){
		if(!visible) return;
		boolean mouseOver = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		minecraft.renderEngine.bindTexture("/gui/book.png");
		int u = 0;
		int v = 192;

		// Hovered sprites sit one 23-pixel column to the right, and backward arrows one 13-pixel
		// row lower, so a hovered backward arrow reads from u=23, v=205.
		if(mouseOver){
			u += 23;
		}

		if(!isForward){
			v += 13;
		}

		drawTexturedModalRect(xPosition, yPosition, u, v, 23, 13);
	}
}
