/*
 * Shows a chest-style container whose height follows the bottom inventory's row count, drawing the
 * texture in two pieces so the background fits that height.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ContainerScreen extends GuiContainer{
	private ItemStorage topInventory;
	private ItemStorage bottomInventory;
	private int bottomRows = 0;

	public ContainerScreen(ItemStorage top, ItemStorage bottom){
		super(new ContainerChest(top, bottom));
		topInventory = top;
		bottomInventory = bottom;
		showPlayerSlots = false;
		int baseHeight = 222;
		int fixedHeight = baseHeight - 108;
		// Only whole rows of 9 count; 27 slots give 3 rows and ySize 114 + 54 = 168.
		bottomRows = bottom.getSize() / 9;
		ySize = fixedHeight + bottomRows * 18;
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY){
		// The bottom inventory's name is the top title and the top inventory's name sits above the
		// lower section.
		fontRenderer.drawString(bottomInventory.hasCustomName() ? bottomInventory.getName() : I18n.translate(bottomInventory.getName()), 8, 6, 4210752);
		fontRenderer.drawString(topInventory.hasCustomName() ? topInventory.getName() : I18n.translate(topInventory.getName()), 8, ySize - 96 + 2, 4210752);
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY){
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.renderEngine.bindTexture("/gui/container.png");
		int left = (width - xSize) / 2;
		int top = (height - ySize) / 2;
		drawTexturedModalRect(left, top, 0, 0, xSize, bottomRows * 18 + 17);
		// The second piece starts at v=126 in the texture and covers the 96-pixel lower part,
		// placed right under the rows drawn above.
		drawTexturedModalRect(left, top + bottomRows * 18 + 17, 0, 126, xSize, 96);
	}
}
