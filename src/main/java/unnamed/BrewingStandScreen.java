package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Brewing stand screen with progress and bubble overlays.
 */
public class BrewingStandScreen extends GuiContainer{
	private TileEntityBrewingStand brewingStand;

	public BrewingStandScreen(Inventory inventory, TileEntityBrewingStand transmutation){
		super(new ContainerBrewingStand(inventory, transmutation));
		brewingStand = transmutation;
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int i, int j){
		String s = brewingStand.isStackable() ? brewingStand.getName() : I18n.translate(brewingStand.getName());
		fontRenderer.drawString(s, xSize / 2 - fontRenderer.getStringWidth(s) / 2, 6, 4210752);
		fontRenderer.drawString(I18n.translate("container.inventory"), 8, ySize - 96 + 2, 4210752);
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float f, int i, int j){
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		mc.renderEngine.bindTexture("/gui/alchemy.png");
		int k = (width - xSize) / 2;
		int l = (height - ySize) / 2;
		drawTexturedModalRect(k, l, 0, 0, xSize, ySize);
		int i1 = brewingStand.getBrewTime();

		if(i1 > 0){
			// Bar height grows as brew time falls: 400 gives 0 px, 200 gives 14 px.
			int j1 = (int)(28.0F * (1.0F - i1 / 400.0F));

			if(j1 > 0){
				drawTexturedModalRect(k + 97, l + 16, 176, 0, 9, j1);
			}

			// The frame changes every 2 ticks of brew time and cycles over 7 frames. Frame 6 has
			// height 0 and draws nothing.
			j1 = i1 / 2 % 7;

			switch(j1){
				case 0:
					j1 = 29;
					break;

				case 1:
					j1 = 24;
					break;

				case 2:
					j1 = 20;
					break;

				case 3:
					j1 = 16;
					break;

				case 4:
					j1 = 11;
					break;

				case 5:
					j1 = 6;
					break;

				case 6:
					j1 = 0;
			}

			if(j1 > 0){
				// Drawn from the bottom, so bubbles grow upward within the 29 px area.
				drawTexturedModalRect(k + 65, l + 14 + 29 - j1, 185, 29 - j1, 12, j1);
			}
		}
	}
}
