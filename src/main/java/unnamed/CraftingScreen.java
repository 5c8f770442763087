/*
 * Renders the crafting table screen: the crafting texture centered in the window with translated
 * crafting and inventory labels, over a WorkbenchContainer for the given world position.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class CraftingScreen extends GuiContainer{

	public CraftingScreen(Inventory inventory, World world, int x, int y, int z){
		super(new WorkbenchContainer(inventory, world, x, y, z));
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY){
		fontRenderer.drawString(I18n.translate("container.crafting"), 28, 6, 4210752);
		// The inventory label sits 94 pixels above the bottom edge of the screen area.
		fontRenderer.drawString(I18n.translate("container.inventory"), 8, ySize - 96 + 2, 4210752);
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY){
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.renderEngine.bindTexture("/gui/crafting.png");
		drawTexturedModalRect((width - xSize) / 2, (height - ySize) / 2, 0, 0, xSize, ySize);
	}
}
