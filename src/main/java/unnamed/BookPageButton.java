package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * 23x13 page-turn arrow on the book texture.
 */
class BookPageButton extends ButtonWidget{
	private final boolean isForward;

	public BookPageButton(int i, int j, int k, boolean flag){
		super(i, j, k, 23, 13, "");
		isForward = flag;
	}

	@Override
	public void drawButton(Minecraft minecraft, int i, int j){
		if(!visible) return;
		boolean flag = i >= xPosition && j >= yPosition && i < xPosition + width && j < yPosition + height;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		minecraft.renderEngine.bindTexture("/gui/book.png");
		int k = 0;
		int l = 192;

		if(flag){
			// The hover sprite sits 23 px to the right.
			k += 23;
		}

		if(!isForward){
			// The backward arrow uses the sprite row below.
			l += 13;
		}

		drawTexturedModalRect(xPosition, yPosition, k, l, 23, 13);
	}
}
