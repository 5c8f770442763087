package unnamed;

import app.gui.options.OptionsScreen;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * Creative inventory screen. Tabs swap the item list shown in the shared container; the inventory
 * tab swaps in wrappers around the player's own slots plus a trash slot.
 */
public class CreativeScreen extends GuiContainer{
	/**
	 * Static, so its 9 * 5 = 45 slots outlive any one screen. Any slot backed by it is handled as
	 * a source of copied items, never as real storage.
	 */
	static ItemContainer trashInventory = new ItemContainer("tmp", true, 9 * 5);
	/**
	 * Static, so reopening the screen returns to the last tab. initGui reselects it.
	 */
	private static int selectedTab = CreativeTab.buildingBlocks.getId();
	private float scrollAmount = 0.0F;
	/**
	 * Mirrors every changed slot of the watched container to the server by index.
	 */
	private boolean isScrolling = false;
	private boolean wasMouseDown;
	private TextField searchField;
	private List savedItemList;
	private InventorySlot trashSlot = null;
	private boolean clearSearchOnType = false;
	private CreativeSlotListener slotListener;
		
	public CreativeScreen(EntityPlayer entityplayer){
		super(new CreativeItemContainer(entityplayer));
		entityplayer.openContainer = container;
		showPlayerSlots = true;
		entityplayer.addStatAmount(AchievementList.openInventory, 1);
		ySize = 136;
		xSize = 195;
	}

	@Override
	public void updateScreen(){
		if(!mc.playerController.isCreativeMode()) mc.displayGuiScreen(new InventoryScreen(mc.player));
	}

	@Override
	protected void handleSlotClick(InventorySlot slot, int i, int j, int k){
		clearSearchOnType = true;
		boolean flag = k == 1;
		// Slot index -999 with mode 0 is remapped to mode 4, the drop mode tested below.
		int shift = i == -999 && k == 0 ? 4 : k;
		ItemStack itemstack;
		int i1;
		int l2;
		Inventory inv;
		// A click with no slot drops the cursor stack, except on the inventory tab or in mode 5.
		// Button 0 drops it all, button 1 drops one item.
		if(slot == null && selectedTab != CreativeTab.inventory.getId() && shift != 5){
			inv = mc.player.inventory;
			if(inv.getCursorStack() != null){
				if(j == 0){
					mc.player.dropItem(inv.getCursorStack());
					mc.playerController.sendDropItemPacket(inv.getCursorStack());
					inv.setCursorStack((ItemStack)null);
				}
				if(j == 1){
					ItemStack itemstack1 = inv.getCursorStack().splitStack(1);
					mc.player.dropItem(itemstack1);
					mc.playerController.sendDropItemPacket(itemstack1);
					// Clear the cursor once the split empties it, so no zero-size stack is left
					// behind.
					if(inv.getCursorStack().stackSize == 0) inv.setCursorStack((ItemStack)null);
				}
			}
		} else if(slot == trashSlot && flag){
			for(i1 = 0; i1 < mc.player.playerContainer.inventorySlots.size(); ++i1){
				mc.playerController.sendSlotPacket((ItemStack)null, i1);
			}
		} else if(selectedTab == CreativeTab.inventory.getId()){
			if(slot == trashSlot){
				mc.player.inventory.setCursorStack((ItemStack)null);
			} else if(shift == 4 && slot != null && slot.hasStack()){
				// Button 0 takes one item, any other button takes up to a full stack.
				itemstack = slot.takeStack(j == 0 ? 1 : slot.getStack().getMaxStackSize());
				mc.player.dropItem(itemstack);
				mc.playerController.sendDropItemPacket(itemstack);
			} else if(shift == 4 && mc.player.inventory.getCursorStack() != null){
				mc.player.dropItem(mc.player.inventory.getCursorStack());
				mc.playerController.sendDropItemPacket(mc.player.inventory.getCursorStack());
				mc.player.inventory.setCursorStack((ItemStack)null);
			} else{
				mc.player.playerContainer.slotClick(slot == null ? i : ((ForwardingSlot)slot).delegate.slotNumber, j, shift, mc.player);
				mc.player.playerContainer.detectAndSendChanges();
			}
		} else if(shift != 5 && slot.inventory == trashInventory){
			inv = mc.player.inventory;
			itemstack = inv.getCursorStack();
			ItemStack itemstack2 = slot.getStack();
			// Mode 2 copies a full stack into hotbar slot j, only when j is 0-8.
			if(shift == 2){
				if(itemstack2 != null && j >= 0 && j < 9){
					itemstack2 = itemstack2.copy();
					itemstack2.stackSize = itemstack2.getMaxStackSize();
					inv.setSlot(j, itemstack2);
					mc.player.playerContainer.detectAndSendChanges();
				}
				return;
			}
			// Mode 3 fills an empty cursor with a full stack.
			if(shift == 3){
				if(inv.getCursorStack() == null && slot.hasStack()){
					itemstack2 = slot.getStack().copy();
					itemstack2.stackSize = itemstack2.getMaxStackSize();
					inv.setCursorStack(itemstack2);
				}
				return;
			}
			if(shift == 4){
				if(itemstack2 != null){
					itemstack2 = itemstack2.copy();
					itemstack2.stackSize = j == 0 ? 1 : itemstack2.getMaxStackSize();
					mc.player.dropItem(itemstack2);
					mc.playerController.sendDropItemPacket(itemstack2);
				}
				return;
			}
			// Cursor holds the same item: button 0 adds one (shift fills to max, never above max);
			// other buttons remove one and clear the cursor at 1.
			if(itemstack != null && itemstack2 != null && itemstack.isSameItem(itemstack2)){
				if(j == 0){
					if(flag){
						itemstack.stackSize = itemstack.getMaxStackSize();
					} else if(itemstack.stackSize < itemstack.getMaxStackSize()){
						++itemstack.stackSize;
					}
				} else if(itemstack.stackSize <= 1){
					inv.setCursorStack((ItemStack)null);
				} else{
					--itemstack.stackSize;
				}
			} else if(itemstack2 != null && itemstack == null){
				inv.setCursorStack(ItemStack.copyItemStack(itemstack2));
				itemstack = inv.getCursorStack();
				if(flag){
					itemstack.stackSize = itemstack.getMaxStackSize();
				}
			} else{
				inv.setCursorStack((ItemStack)null);
			}
		} else{
			container.slotClick(slot == null ? i : slot.slotNumber, j, shift, mc.player);
			// Drag mode 2 resyncs the whole hotbar: container slots 45-53 are sent as player slots
			// 36-44.
			i1 = Container.getDragMode(j);
			if(i1 == 2){
				for(l2 = 0; l2 < 9; ++l2){
					mc.playerController.sendSlotPacket(container.getSlot(45 + l2).getStack(), 36 + l2);
				}
			} else if(slot != null){
				itemstack = container.getSlot(slot.slotNumber).getStack();
				// The last nine container slots map to player slots 36-44. With 54 slots, index 50
				// becomes 50 - 54 + 9 + 36 = 41.
				mc.playerController.sendSlotPacket(itemstack, slot.slotNumber - container.inventorySlots.size() + 9 + 36);
			}
		}
	}

	@Override
	public void initGui(){
		if(mc.playerController.isCreativeMode()){
			super.initGui();
			widgets.clear();
			widgets.add(new ButtonWidget(0, width / 2 - 50, guiTop + ySize + 30, 100, 20, "XClient Options"));
			Keyboard.enableRepeatEvents(true);
			searchField = new TextField(fontRenderer, guiLeft + 82, guiTop + 6, 89, fontRenderer.fontHeight);
			searchField.setMaxStringLength(15);
			searchField.setEnableBackgroundDrawing(false);
			searchField.setVisible(false);
			searchField.setEnabledColor(16777215);
			// Clearing selectedTab makes selectTab see a change from no tab, so it never takes the
			// restore branch with nothing saved.
			int i = selectedTab;
			selectedTab = -1;
			selectTab(CreativeTab.tabs[i]);
			// initGui runs again when the window is resized: the listener added before goes first.
			mc.player.playerContainer.removeListener(slotListener);
			slotListener = new CreativeSlotListener(mc);
			// Removed again in onGuiClosed. It forwards every slot change to the server.
			mc.player.playerContainer.addListener(slotListener);
		} else{
			mc.displayGuiScreen(new InventoryScreen(mc.player));
		}
	}

	@Override
	public void onGuiClosed(){
		super.onGuiClosed(); 
		if(mc.player != null && mc.player.inventory != null){
			mc.player.playerContainer.removeListener(slotListener);
		}
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	protected void keyTyped(char c, int i){
		// Outside the search tab, the inventory key jumps to search instead of reaching the base
		// handler.
		if(selectedTab != CreativeTab.search.getId()){
			if(GameSettings.isKeyDown(mc.gameSettings.keyBindInventory)){
				selectTab(CreativeTab.search);
			} else{
				super.keyTyped(c, i);
			}
		} else{
			// The first key after a slot click starts a fresh query.
			if(clearSearchOnType){
				clearSearchOnType = false;
				searchField.setText("");
			}
			// Hotbar keys are swallowed: they neither edit the query nor reach the base handler.
			if(isHotbarKey(i)){
				return;
			}
			if(searchField.handleKeyPress(c, i)){
				filterItems();
			} else{
				super.keyTyped(c, i);
			}
		}
	}

	/**
	 * Rebuilds the full item list, then keeps stacks where some tooltip line contains the query,
	 * ignoring case. An empty query keeps every stack.
	 */
	private void filterItems(){
		CreativeItemContainer creativecontainer = (CreativeItemContainer)container;
		creativecontainer.items.clear();
		for(Item item : Item.itemsById){
			if(item != null && item.getCreativeTab() != null){
				item.getSubItems(item.itemId, (CreativeTab)null, creativecontainer.items);
			}
		}
		for(Enchantment enchant : Enchantment.enchantmentsList){
			if(enchant != null && enchant.type != null){
				Item.enchantedBook.addEnchantedBooks(enchant, creativecontainer.items);
			}
		}
		Iterator iterator = creativecontainer.items.iterator();
		String s = searchField.getText().toLowerCase();
		while(iterator.hasNext()){
			ItemStack itemstack = (ItemStack)iterator.next();
			boolean flag = false;
			Iterator iterator1 = itemstack.getTooltip(mc.player, mc.gameSettings.advancedItemTooltips).iterator();
			while(iterator1.hasNext()){
				String s1 = (String)iterator1.next();
				if(s1.toLowerCase().contains(s)){
					flag = true;
					break;
				}
			}
			if(!flag){
				iterator.remove();
			}
		}
		// The list length changed, so the old scroll position no longer fits.
		scrollAmount = 0.0F;
		creativecontainer.scrollTo(0.0F);
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int i, int j){
		CreativeTab tab = CreativeTab.tabs[selectedTab];
		if(tab.hasScrollbar()){
			fontRenderer.drawString(tab.getTranslatedTabLabel(), 8, 6, 4210752);
		}
	}

	@Override
	protected void mouseClicked(int i, int j, int k){
		// A press on a tab is consumed. The tab switches on release.
		if(k == 0){
			int l = i - guiLeft;
			int i1 = j - guiTop;
			CreativeTab[] tabs = CreativeTab.tabs;
			int j1 = tabs.length;
			for(int k1 = 0; k1 < j1; ++k1){
				CreativeTab creativetabs = tabs[k1];
				if(isTabAt(creativetabs, l, i1)){ return; }
			}
		}
		super.mouseClicked(i, j, k);
	}

	@Override
	protected void mouseReleased(int i, int j, int k){
		if(k == 0){
			int l = i - guiLeft;
			int i1 = j - guiTop;
			CreativeTab[] tabs = CreativeTab.tabs;
			int j1 = tabs.length;
			for(int k1 = 0; k1 < j1; ++k1){
				CreativeTab creativetabs = tabs[k1];
				if(isTabAt(creativetabs, l, i1)){
					selectTab(creativetabs);
					return;
				}
			}
		}
		super.mouseReleased(i, j, k);
	}

	private boolean canScroll(){
		// Scrolling needs a titled, non-inventory tab whose items overflow the grid.
		return selectedTab != CreativeTab.inventory.getId() && CreativeTab.tabs[selectedTab].shouldDrawTitle() && ((CreativeItemContainer)container).hasOverflow();
	}

	private void selectTab(CreativeTab tab){
		int i = selectedTab;
		selectedTab = tab.getId();
		CreativeItemContainer creativecontainer = (CreativeItemContainer)container;
		// Pending stacks belong to the old tab's slots.
		pendingStacks.clear();
		creativecontainer.items.clear();
		tab.addItemsToList(creativecontainer.items);
		if(tab == CreativeTab.inventory){
			Container container = mc.player.playerContainer;
			// Saved only once, so selecting this tab again does not overwrite the item slots with
			// wrappers.
			if(savedItemList == null) savedItemList = creativecontainer.inventorySlots;
			creativecontainer.inventorySlots = new ArrayList();
			for(int j = 0; j < container.inventorySlots.size(); ++j){
				InventorySlot slot = new ForwardingSlot(this, (InventorySlot)container.inventorySlots.get(j), j);
				creativecontainer.inventorySlots.add(slot);
				// Slots 5-8 form a 2x2 block at x 9/63, y 6/33. For example, slot 7 goes to (63,
				// 6).
				if(j >= 5 && j < 9){
					int i1 = j - 5;
					int j1 = i1 / 2;
					int k1 = i1 % 2;
					slot.xPosition = 9 + j1 * 54;
					slot.yPosition = 6 + k1 * 27;
				} else if(j >= 0 && j < 5){
					// Slots 0-4 are kept in the container but moved off-screen.
					slot.yPosition = -2000;
					slot.xPosition = -2000;
				} else if(j < container.inventorySlots.size()){
					// Slots 9-35 form three rows at y 54, 72 and 90. Slot 20 lands at (45, 72).
					// Slots 36 and up go on the hotbar row at y 112.
					int i1 = j - 9;
					int j1 = i1 % 9;
					int k1 = i1 / 9;
					slot.xPosition = 9 + j1 * 18;
					if(j >= 36){
						slot.yPosition = 112;
					} else{
						slot.yPosition = 54 + k1 * 18;
					}
				}
			}
			trashSlot = new InventorySlot(CreativeScreen.trashInventory, 0, 173, 112);
			creativecontainer.inventorySlots.add(trashSlot);
		} else if(i == CreativeTab.inventory.getId()){
			creativecontainer.inventorySlots = savedItemList;
			savedItemList = null;
		}
		if(searchField != null){
			if(tab == CreativeTab.search){
				searchField.setVisible(true);
				searchField.setCanLoseFocus(false);
				searchField.setFocused(true);
				searchField.setText("");
				filterItems();
			} else{
				searchField.setVisible(false);
				searchField.setCanLoseFocus(true);
				searchField.setFocused(false);
			}
		}
		scrollAmount = 0.0F;
		creativecontainer.scrollTo(0.0F);
	}

	@Override
	public void handleMouseInput(){
		super.handleMouseInput();
		int i = Mouse.getEventDWheel();
		if(i != 0 && canScroll()){
			// Rows beyond the five visible ones. With 90 items this is 10 - 5 + 1 = 6, so one
			// notch moves the scroll by 1/6.
			int j = ((CreativeItemContainer)container).items.size() / 9 - 5 + 1;
			// Each wheel event counts as one step, whatever its size.
			if(i > 0) i = 1;
			if(i < 0) i = -1;
			scrollAmount = (float)(scrollAmount - (double)i / j);
			if(scrollAmount < 0.0F) scrollAmount = 0.0F;
			if(scrollAmount > 1.0F) scrollAmount = 1.0F;
			((CreativeItemContainer)container).scrollTo(scrollAmount);
		}
	}

	@Override
	public void drawScreen(int i, int j, float f){
		boolean flag = Mouse.isButtonDown(0);
		int k = guiLeft;
		int l = guiTop;
		int i1 = k + 175;
		int j1 = l + 18;
		int k1 = i1 + 14;
		int l1 = j1 + 112;
		// Dragging starts only on a fresh press inside the 14x112 track.
		if(!wasMouseDown && flag && i >= i1 && j >= j1 && i < k1 && j < l1){
			isScrolling = canScroll();
		}
		if(!flag){
			isScrolling = false;
		}
		wasMouseDown = flag;
		if(isScrolling){
			// Centers the 15 px thumb on the cursor over the 97 px travel: the cursor at track top
			// + 7.5 gives 0, at + 104.5 gives 1.
			scrollAmount = (j - j1 - 7.5F) / (l1 - j1 - 15.0F);
			if(scrollAmount < 0.0F) scrollAmount = 0.0F;
			if(scrollAmount > 1.0F) scrollAmount = 1.0F;
			((CreativeItemContainer)container).scrollTo(scrollAmount);
		}
		super.drawScreen(i, j, f);
		CreativeTab[] tabs = CreativeTab.tabs;
		int i2 = tabs.length;
		for(int j2 = 0; j2 < i2; ++j2){
			CreativeTab creativetabs = tabs[j2];
			// Stops at the first hovered tab, so only one tooltip is drawn.
			if(checkTabClick(creativetabs, i, j)){ break; }
		}
		if(trashSlot != null && selectedTab == CreativeTab.inventory.getId() && isPointInRegion(trashSlot.xPosition, trashSlot.yPosition, 16, 16, i, j)){
			drawTooltip(I18n.getInstance().translate("inventory.binSlot"), i, j);
		}
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(2896);
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float f, int i, int j){
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.disableLighting();
		CreativeTab tabs = CreativeTab.tabs[selectedTab];
		// Unselected tabs are drawn under the panel. The selected one is drawn after it, at the
		// end, so it overlaps the panel.
		for(CreativeTab tab : CreativeTab.tabs){
			mc.renderEngine.bindTexture("/gui/allitems.png");
			if(tab.getId() != selectedTab){
				drawTab(tab);
			}
		}
		mc.renderEngine.bindTexture("/gui/creative_inv/" + tabs.getBackgroundImage());
		drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize);
		searchField.drawTextBox();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int scrollLeft = guiLeft + 175;
		int scrollTop = guiTop + 18;
		int scrollBottom = scrollTop + 112;
		mc.renderEngine.bindTexture("/gui/allitems.png");
		if(tabs.shouldDrawTitle()){
			// The thumb travels 112 - 17 = 95 px. Texture u 244 shows the inactive thumb.
			drawTexturedModalRect(scrollLeft, scrollTop + (int)((scrollBottom - scrollTop - 17) * scrollAmount), 232 + (canScroll() ? 0 : 12), 0, 12, 15);
		}

		drawTab(tabs);
		if(tabs == CreativeTab.inventory){
			InventoryScreen.drawPlayer(mc,  guiLeft + 43, guiTop + 45, 20, guiLeft + 43 - i, guiTop + 45 - 30 - j);
		}
	}

	/**
	 * Column 5 is right-aligned; other columns step 29 px (28 plus a 1 px gap), so column 2 spans
	 * x 58-86. Top-row tabs sit in the 32 px above the panel, bottom-row tabs below it. Bounds are
	 * inclusive.
	 */
	protected boolean isTabAt(CreativeTab type, int i, int j){
		int k = type.getColumn();
		int l = 28 * k;
		int i1 = 0;
		if(k == 5){
			l = xSize - 28 + 2;
		} else if(k > 0){
			l += k;
		}
		if(type.isTopRow()){
			i1 -= 32;
		} else{
			i1 += ySize;
		}
		return i >= l && i <= l + 28 && j >= i1 && j <= i1 + 32;
	}

	/**
	 * Same geometry as isTabAt, with the hover box inset 3 px. Draws the tooltip and returns true
	 * on a hit.
	 */
	protected boolean checkTabClick(CreativeTab type, int i, int j){
		int k = type.getColumn();
		int l = 28 * k;
		int i1 = 0;
		if(k == 5){
			l = xSize - 28 + 2;
		} else if(k > 0){
			l += k;
		}
		if(type.isTopRow()){
			i1 -= 32;
		} else{
			i1 += ySize;
		}
		if(isPointInRegion(l + 3, i1 + 3, 23, 27, i, j)){
			drawTooltip(type.getTranslatedTabLabel(), i, j);
			return true;
		}
		return false;
	}

	protected void drawTab(CreativeTab type){
		boolean flag = type.getId() == selectedTab;
		boolean flag1 = type.isTopRow();
		int col = type.getColumn();
		int texOffsetX = col * 28;
		int texOffsetY = 0;
		int renderX = guiLeft + 28 * col;
		int renderY = guiTop;
		byte height = 32;
		if(flag){
			// The selected tab uses the texture row 32 px lower; bottom-row tabs add 64 more.
			texOffsetY += 32;
		}
		if(col == 5){
			renderX = guiLeft + xSize - 28;
		} else if(col > 0){
			renderX += col;
		}
		if(flag1){
			renderY -= 28;
		} else{
			texOffsetY += 64;
			renderY += ySize - 4;
		}
		GL11.glDisable(2896);
		drawTexturedModalRect(renderX, renderY, texOffsetX, texOffsetY, 28, height);
		// Raised so the icon draws over the tab. Reset to 0 at the end for later drawing.
		zLevel = 100.0F;
		itemRenderer.zLevel = 100.0F;
		renderX += 6;
		renderY += 8 + (flag1 ? 1 : -1);
		GL11.glEnable(2896);
		GL11.glEnable('\u803a');
		ItemStack itemstack = new ItemStack(type.getIconItem());
		itemRenderer.renderItemAndEffectIntoGUI(fontRenderer, mc.renderEngine, itemstack, renderX, renderY);
		itemRenderer.renderItemOverlayIntoGUI(fontRenderer, mc.renderEngine, itemstack, renderX, renderY);
		GL11.glDisable(2896);
		itemRenderer.zLevel = 0.0F;
		zLevel = 0.0F;
	}

	@Override
	protected void onWidgetClicked(ButtonWidget button){
		if(button.id == 0){
			mc.displayGuiScreen(new OptionsScreen(mc.currentScreen));
		}
		if(button.id == 1){
			mc.displayGuiScreen(new ControlsScreen(this, mc.currentScreen));
		}
	}

	public int getSelectedTab(){
		return selectedTab;
	}

}
