/*
 * Shows the available texture packs as a scrolling list with one 36-pixel row per pack, read from
 * the pack manager on every call. Clicking a row selects that pack, refreshes textures and saves
 * options, and selects the first entry instead if any of those steps throws.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

class TexturePackList extends CenteredScrollableList {
	final GameManager owner;

	public TexturePackList(GameManager gameManager) {
		// The final 36 matches the per-row height used by getContentHeight.
		super(gameManager.mc, gameManager.width, gameManager.height, 32, gameManager.height - 55 + 4, 36);
		owner = gameManager;
	}

	@Override
	protected int getItemCount() {
		return owner.mc.texturePacks.getEntries().size();
	}

	@Override
	protected void selectItem(int slotIndex, boolean doubleClick) {
		List list = owner.mc.texturePacks.getEntries();

		try {
			owner.mc.texturePacks.setSelected((TexturePackEntry)list.get(slotIndex));
			owner.mc.renderEngine.refreshTextures();
			owner.mc.gameSettings.saveOptions();
		} catch (Exception e) {
			// Fall back to the first pack if the chosen one can't be applied
			owner.mc.texturePacks.setSelected((TexturePackEntry)list.get(0));
			owner.mc.renderEngine.refreshTextures();
			owner.mc.gameSettings.saveOptions();
		}

	}

	@Override
	protected boolean isSelected(int slotIndex) {
		List list = owner.mc.texturePacks.getEntries();
		// Compares by reference, so a row is highlighted only when it holds the very object
		// currently selected.
		return owner.mc.texturePacks.getSelectedPack() == list.get(slotIndex);
	}

	@Override
	protected int getContentHeight() {
		// For example, five packs give 5 × 36 = 180 pixels of content.
		return this.getItemCount() * 36;
	}

	@Override
	protected void refreshItems() {
		owner.reloadTexturePacks();
	}

	@Override
	protected void drawItem(int slotIndex, int x, int y, int slotHeight, Tessellator tessellator) {
		TexturePackEntry pack = (TexturePackEntry)owner.mc.texturePacks.getEntries().get(slotIndex);
		pack.bindIcon(owner.mc.renderEngine);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		tessellator.startDrawingQuads();
		tessellator.setColorOpaque(16777215);
		// The icon quad is 32 pixels wide and spans the whole slot height, and UVs 0 to 1 map the
		// full icon.
		tessellator.addVertexWithUV((double)x, (double)(y + slotHeight), 0.0D, 0.0D, 1.0D);
		tessellator.addVertexWithUV((double)(x + 32), (double)(y + slotHeight), 0.0D, 1.0D, 1.0D);
		tessellator.addVertexWithUV((double)(x + 32), (double)y, 0.0D, 1.0D, 0.0D);
		tessellator.addVertexWithUV((double)x, (double)y, 0.0D, 0.0D, 0.0D);
		tessellator.draw();
		String name = pack.getName();
		if(!pack.isCompatible()) {
			name = ChatFormat.DARK_RED + Translator.translate("texturePack.incompatible") + " - " + name;
		}

		// The incompatible prefix counts toward the 32 characters, so the drawn name is at most 35
		// characters including the "...".
		if(name.length() > 32) {
			name = name.substring(0, 32).trim() + "...";
		}

		owner.drawString(owner.fontRenderer, name, x + 32 + 2, y + 1, 16777215);
		owner.drawString(owner.fontRenderer, pack.getDescription(), x + 32 + 2, y + 12, 8421504);
		owner.drawString(owner.fontRenderer, pack.getSizeString(), x + 32 + 2, y + 12 + 10, 8421504);
	}
}
