/*
 * Renders the brewing stand screen: a centered title and an inventory label over the alchemy
 * texture, plus two animated overlays driven by the stand's remaining brew time.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BrewingStandScreen extends GuiContainer{
	private TileEntityBrewingStand brewingStand;

	public BrewingStandScreen(Inventory inventory, TileEntityBrewingStand brewingStand){
		super(new ContainerBrewingStand(inventory, brewingStand));
		this.brewingStand = brewingStand;
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY){
		String name = brewingStand.hasCustomName() ? brewingStand.getName() : I18n.translate(brewingStand.getName());
		fontRenderer.drawString(name, xSize / 2 - fontRenderer.getStringWidth(name) / 2, 6, 4210752);
		fontRenderer.drawString(I18n.translate("container.inventory"), 8, ySize - 96 + 2, 4210752);
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY){
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.renderEngine.bindTexture("/gui/alchemy.png");
		int left = (width - xSize) / 2;
		int top = (height - ySize) / 2;
		drawTexturedModalRect(left, top, 0, 0, xSize, ySize);
		int brewTime = brewingStand.getBrewTime();

		if(brewTime > 0){
			// The progress bar grows as brewTime falls from 400; at 200 it is (int)(28 * 0.5) = 14
			// pixels, and at 400 or above it is zero or negative and is not drawn.
			int barHeight = (int)(28.0F * (1.0F - brewTime / 400.0F));

			if(barHeight > 0){
				drawTexturedModalRect(left + 97, top + 16, 176, 0, 9, barHeight);
			}

			// barHeight is reused for a second animation that steps through seven frames, one step
			// every two ticks; brewTime 9 gives 9 / 2 % 7 = 4, an 11-pixel sprite.
			barHeight = brewTime / 2 % 7;

			switch(barHeight){
				case 0:
					barHeight = 29;
					break;

				case 1:
					barHeight = 24;
					break;

				case 2:
					barHeight = 20;
					break;

				case 3:
					barHeight = 16;
					break;

				case 4:
					barHeight = 11;
					break;

				case 5:
					barHeight = 6;
					break;

				case 6:
					barHeight = 0;
			}

			if(barHeight > 0){
				// Draws only the bottom barHeight rows of the 29-pixel sprite, bottom-aligned so
				// it grows upward.
				drawTexturedModalRect(left + 65, top + 14 + 29 - barHeight, 185, 29 - barHeight, 12, barHeight);
			}
		}
	}
}
