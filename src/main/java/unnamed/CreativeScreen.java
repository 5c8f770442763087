/*
 * Runs the creative inventory: tabs of item lists shown in a 9 by 5 grid, a search tab, and an
 * inventory tab that lays out the player's own slots through ForwardingSlot wrappers. selectTab is
 * the hub; it refills the CreativeItemContainer's item list, swaps its slot list in and out of
 * savedItemList for the inventory tab, shows or hides the search field and resets the scroll.
 * handleSlotClick edits the cursor stack or sends slot and drop packets through the player
 * controller, while a CreativeSlotListener forwards slot changes in the player container. The
 * selected tab is static, so it carries over between screens, and the screen switches to
 * InventoryScreen whenever the player is not in creative mode.
 */
package unnamed;

import app.gui.options.OptionsScreen;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class CreativeScreen extends GuiContainer{
	/**
	 * Shared inventory of 9 * 5 entries behind the item grid and the trash slot; handleSlotClick
	 * recognizes grid clicks by comparing slot.inventory against it.
	 */
	static ItemContainer itemGridInventory = new ItemContainer("tmp", true, 9 * 5);
	/**
	 * Static so a reopened screen returns to the last tab; tab ids double as indices into
	 * CreativeTab.tabs.
	 */
	private static int selectedTab = CreativeTab.buildingBlocks.getId();
	/**
	 * Scroll position from 0 (top) to 1 (bottom), set by the wheel or by dragging and passed to
	 * scrollTo.
	 */
	private float scrollAmount = 0.0F;
	private boolean isScrolling = false;
	/**
	 * Button state from the previous frame, so a drag only starts on the frame the button goes
	 * down.
	 */
	private boolean wasMouseDown;
	private TextField searchField;
	/**
	 * Holds the creative container's own slot list while the inventory tab replaces it, and is
	 * null otherwise.
	 */
	private List savedItemList;
	private InventorySlot trashSlot = null;
	/**
	 * Set by any slot click; the next key typed in the search tab then clears the query first.
	 */
	private boolean clearSearchOnType = false;
	/**
	 * Replaced on every initGui call and removed from the player container on close.
	 */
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
	protected void handleSlotClick(InventorySlot slot, int slotIndex, int button, int mode){
		clearSearchOnType = true;
		boolean shiftClick = mode == 1;
		// A mode-0 click on index -999 is treated as mode 4, the drop path handled below.
		int clickMode = slotIndex == -999 && mode == 0 ? 4 : mode;
		ItemStack itemstack;
		Inventory inv;
		// With no slot outside the inventory tab, button 0 drops the whole cursor stack and button
		// 1 drops one item; each drop is also sent to the server.
		if(slot == null && selectedTab != CreativeTab.inventory.getId() && clickMode != 5){
			inv = mc.player.inventory;
			if(inv.getCursorStack() != null){
				if(button == 0){
					mc.player.dropItem(inv.getCursorStack());
					mc.playerController.sendDropItemPacket(inv.getCursorStack());
					inv.setCursorStack(null);
				}
				if(button == 1){
					// splitStack(1) takes one item off the cursor; a cursor that held 1 is left at
					// 0 and cleared.
					ItemStack dropped = inv.getCursorStack().splitStack(1);
					mc.player.dropItem(dropped);
					mc.playerController.sendDropItemPacket(dropped);
					if(inv.getCursorStack().stackSize == 0) inv.setCursorStack(null);
				}
			}
		} else if(slot == trashSlot && shiftClick){
			for(int slotNumber = 0; slotNumber < mc.player.playerContainer.inventorySlots.size(); ++slotNumber){
				mc.playerController.sendSlotPacket(null, slotNumber);
			}
		} else if(selectedTab == CreativeTab.inventory.getId()){
			// In the inventory tab, the trash clears the cursor, mode 4 drops one item (button 0)
			// or up to a max stack from the slot, or else drops the cursor, and any other click is
			// replayed on the player container.
			if(slot == trashSlot){
				mc.player.inventory.setCursorStack(null);
			} else if(clickMode == 4 && slot != null && slot.hasStack()){
				itemstack = slot.takeStack(button == 0 ? 1 : slot.getStack().getMaxStackSize());
				mc.player.dropItem(itemstack);
				mc.playerController.sendDropItemPacket(itemstack);
			} else if(clickMode == 4 && mc.player.inventory.getCursorStack() != null){
				mc.player.dropItem(mc.player.inventory.getCursorStack());
				mc.playerController.sendDropItemPacket(mc.player.inventory.getCursorStack());
				mc.player.inventory.setCursorStack(null);
			} else{
				// A ForwardingSlot's delegate carries the player container slot number;
				// detectAndSendChanges then lets the slot listener send each change.
				mc.player.playerContainer.slotClick(slot == null ? slotIndex : ((ForwardingSlot)slot).delegate.slotNumber, button, clickMode, mc.player);
				mc.player.playerContainer.detectAndSendChanges();
			}
		} else if(clickMode != 5 && slot.inventory == itemGridInventory){
			inv = mc.player.inventory;
			itemstack = inv.getCursorStack();
			ItemStack slotStack = slot.getStack();
			// Mode 2 copies a full stack into the hotbar slot numbered by button, only when it is 0-8.
			if(clickMode == 2){
				if(slotStack != null && button >= 0 && button < 9){
					slotStack = slotStack.copy();
					slotStack.stackSize = slotStack.getMaxStackSize();
					inv.setSlot(button, slotStack);
					mc.player.playerContainer.detectAndSendChanges();
				}
				return;
			}
			// Mode 3 puts a max-size copy on the cursor, but only when the cursor is empty.
			if(clickMode == 3){
				if(inv.getCursorStack() == null && slot.hasStack()){
					slotStack = slot.getStack().copy();
					slotStack.stackSize = slotStack.getMaxStackSize();
					inv.setCursorStack(slotStack);
				}
				return;
			}
			// Mode 4 drops a copy, one item on button 0 and a max-size stack otherwise.
			if(clickMode == 4){
				if(slotStack != null){
					slotStack = slotStack.copy();
					slotStack.stackSize = button == 0 ? 1 : slotStack.getMaxStackSize();
					mc.player.dropItem(slotStack);
					mc.playerController.sendDropItemPacket(slotStack);
				}
				return;
			}
			// Cursor holds the same item: button 0 adds one (a shift-click fills to max, never above max);
			// other buttons remove one and clear the cursor at 1.
			if(itemstack != null && slotStack != null && itemstack.isSameItem(slotStack)){
				if(button == 0){
					if(shiftClick){
						itemstack.stackSize = itemstack.getMaxStackSize();
					} else if(itemstack.stackSize < itemstack.getMaxStackSize()){
						++itemstack.stackSize;
					}
				} else if(itemstack.stackSize <= 1){
					inv.setCursorStack(null);
				} else{
					--itemstack.stackSize;
				}
			} else if(slotStack != null && itemstack == null){
				inv.setCursorStack(ItemStack.copyItemStack(slotStack));
				itemstack = inv.getCursorStack();
				if(shiftClick){
					itemstack.stackSize = itemstack.getMaxStackSize();
				}
			} else{
				inv.setCursorStack(null);
			}
		} else{
			// For drag mode 2, container slots 45 to 53 are sent as player slots 36 to 44.
			container.slotClick(slot == null ? slotIndex : slot.slotNumber, button, clickMode, mc.player);
			int dragMode = Container.getDragMode(button);
			if(dragMode == 2){
				for(int hotbarSlot = 0; hotbarSlot < 9; ++hotbarSlot){
					mc.playerController.sendSlotPacket(container.getSlot(45 + hotbarSlot).getStack(), 36 + hotbarSlot);
				}
			} else if(slot != null){
				itemstack = container.getSlot(slot.slotNumber).getStack();
				// Maps a creative container slot to a player slot number as slotNumber - size +
				// 45; with 54 slots, slot 45 becomes 36.
				mc.playerController.sendSlotPacket(itemstack, slot.slotNumber - container.inventorySlots.size() + 9 + 36);
			}
		}
	}

	@Override
	public void initGui(){
		if(mc.playerController.isCreativeMode()){
			super.initGui();
			widgets.clear();
			// After the clear, button id 0 is the only widget; onWidgetClicked opens the options
			// screen for it.
			widgets.add(new ButtonWidget(0, width / 2 - 50, guiTop + ySize + 30, 100, 20, "XClient Options"));
			Keyboard.enableRepeatEvents(true);
			// The search field sits in the title bar, holds at most 15 characters and stays hidden
			// until the search tab is chosen.
			searchField = new TextField(fontRenderer, guiLeft + 82, guiTop + 6, 89, fontRenderer.fontHeight);
			searchField.setMaxStringLength(15);
			searchField.setEnableBackgroundDrawing(false);
			searchField.setVisible(false);
			searchField.setEnabledColor(16777215);
			int previousTab = selectedTab;
			// selectTab reruns for the saved tab with -1 as the tab being left, so its restore
			// branch for leaving the inventory tab is skipped while items, slots and the search
			// field are set up again.
			selectedTab = -1;
			selectTab(CreativeTab.tabs[previousTab]);
			// initGui runs again when the window is resized: the listener added before goes first.
			mc.player.playerContainer.removeListener(slotListener);
			slotListener = new CreativeSlotListener(mc);
			mc.player.playerContainer.addListener(slotListener);
		} else{
			// Outside creative mode, the survival inventory screen replaces this one.
			mc.displayGuiScreen(new InventoryScreen(mc.player));
		}
	}

	@Override
	public void onGuiClosed(){
		super.onGuiClosed(); 
		// The listener is removed only while the player and its inventory still exist.
		if(mc.player != null && mc.player.inventory != null){
			mc.player.playerContainer.removeListener(slotListener);
		}
		Keyboard.enableRepeatEvents(false);
	}

	@Override
	protected void keyTyped(char c, int key){
		// Outside the search tab, the inventory key switches to the search tab and other keys go
		// to the base handler.
		if(selectedTab != CreativeTab.search.getId()){
			if(GameSettings.isKeyDown(mc.gameSettings.keyBindInventory)){
				selectTab(CreativeTab.search);
			} else{
				super.keyTyped(c, key);
			}
		} else{
			if(clearSearchOnType){
				clearSearchOnType = false;
				searchField.setText("");
			}
			// Keys accepted by isHotbarKey are dropped here; they neither type into the query nor
			// reach the base handler.
			if(isHotbarKey(key)){
				return;
			}
			// When the field uses the key the list is filtered again; otherwise the key falls
			// through to the base handler.
			if(searchField.handleKeyPress(c, key)){
				filterItems();
			} else{
				super.keyTyped(c, key);
			}
		}
	}

	/**
	 * Rebuilds the full list from every item that has a creative tab plus enchanted books for each
	 * enchantment with a type, then keeps only stacks with a tooltip line containing the query,
	 * and scrolls back to the top.
	 */
	private void filterItems(){
		CreativeItemContainer creativecontainer = (CreativeItemContainer)container;
		creativecontainer.items.clear();
		for(Item item : Item.itemsById){
			if(item != null && item.getCreativeTab() != null){
				item.getSubItems(item.itemId, null, creativecontainer.items);
			}
		}
		for(Enchantment enchant : Enchantment.enchantmentsList){
			if(enchant != null && enchant.type != null){
				Item.enchantedBook.addEnchantedBooks(enchant, creativecontainer.items);
			}
		}
		Iterator iterator = creativecontainer.items.iterator();
		String query = searchField.getText().toLowerCase();
		while(iterator.hasNext()){
			ItemStack itemstack = (ItemStack)iterator.next();
			boolean matches = false;
			// Matching is case-insensitive on both sides and uses the hover tooltip, including
			// advanced lines when that setting is on.
			Iterator lines = itemstack.getTooltip(mc.player, mc.gameSettings.advancedItemTooltips).iterator();
			while(lines.hasNext()){
				String line = (String)lines.next();
				if(line.toLowerCase().contains(query)){
					matches = true;
					break;
				}
			}
			if(!matches){
				iterator.remove();
			}
		}
		scrollAmount = 0.0F;
		creativecontainer.scrollTo(0.0F);
	}

	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY){
		CreativeTab tab = CreativeTab.tabs[selectedTab];
		// The tab label is drawn only for tabs with a scrollbar.
		if(tab.hasScrollbar()){
			fontRenderer.drawString(tab.getTranslatedTabLabel(), 8, 6, 4210752);
		}
	}

	@Override
	protected void mouseClicked(int mouseX, int mouseY, int button){
		// A left press on a tab is swallowed so it never reaches the slots; the tab switches on
		// release in mouseReleased.
		if(button == 0){
			int x = mouseX - guiLeft;
			int y = mouseY - guiTop;
			CreativeTab[] tabs = CreativeTab.tabs;
			int tabCount = tabs.length;
			for(int index = 0; index < tabCount; ++index){
				CreativeTab tab = tabs[index];
				if(isTabAt(tab, x, y)){ return; }
			}
		}
		super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	protected void mouseReleased(int mouseX, int mouseY, int button){
		if(button == 0){
			int x = mouseX - guiLeft;
			int y = mouseY - guiTop;
			CreativeTab[] tabs = CreativeTab.tabs;
			int tabCount = tabs.length;
			for(int index = 0; index < tabCount; ++index){
				CreativeTab tab = tabs[index];
				if(isTabAt(tab, x, y)){
					selectTab(tab);
					return;
				}
			}
		}
		super.mouseReleased(mouseX, mouseY, button);
	}

	/**
	 * Scrolling needs a tab other than the inventory one that shows a title and holds more items
	 * than the grid.
	 */
	private boolean canScroll(){
		return selectedTab != CreativeTab.inventory.getId() && CreativeTab.tabs[selectedTab].shouldDrawTitle() && ((CreativeItemContainer)container).hasOverflow();
	}

	private void selectTab(CreativeTab tab){
		int previousTab = selectedTab;
		selectedTab = tab.getId();
		CreativeItemContainer creativecontainer = (CreativeItemContainer)container;
		// The item list is rebuilt from the new tab before any slot layout changes.
		pendingStacks.clear();
		creativecontainer.items.clear();
		tab.addItemsToList(creativecontainer.items);
		if(tab == CreativeTab.inventory){
			Container container = mc.player.playerContainer;
			// Only the first switch into the inventory tab saves the original list, so selecting
			// it again keeps the real list rather than the forwarding copies.
			if(savedItemList == null) savedItemList = creativecontainer.inventorySlots;
			creativecontainer.inventorySlots = new ArrayList();
			for(int index = 0; index < container.inventorySlots.size(); ++index){
				InventorySlot slot = new ForwardingSlot(this, (InventorySlot)container.inventorySlots.get(index), index);
				creativecontainer.inventorySlots.add(slot);
				// Player slots 5 to 8 form a 2 by 2 block; slot 7 has offset 2, column 1 and row
				// 0, so x=63, y=6.
				if(index >= 5 && index < 9){
					int offset = index - 5;
					int column = offset / 2;
					int row = offset % 2;
					slot.xPosition = 9 + column * 54;
					slot.yPosition = 6 + row * 27;
				} else if(index >= 0 && index < 5){
					slot.yPosition = -2000;
					slot.xPosition = -2000;
				} else if(index < container.inventorySlots.size()){
					int offset = index - 9;
					int column = offset % 9;
					int row = offset / 9;
					slot.xPosition = 9 + column * 18;
					if(index >= 36){
						slot.yPosition = 112;
					} else{
						slot.yPosition = 54 + row * 18;
					}
				}
			}
			// The trash slot is entry 0 of the grid inventory, placed at 173, 112.
			trashSlot = new InventorySlot(CreativeScreen.itemGridInventory, 0, 173, 112);
			creativecontainer.inventorySlots.add(trashSlot);
		} else if(previousTab == CreativeTab.inventory.getId()){
			creativecontainer.inventorySlots = savedItemList;
			savedItemList = null;
		}
		// searchField is null until initGui creates it.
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
		int wheel = Mouse.getEventDWheel();
		if(wheel != 0 && canScroll()){
			// scrollSteps is the row count minus the five visible rows plus one; 90 items give 10
			// - 5 + 1 = 6, so each notch moves 1/6 of the range. Deltas are cut to ±1, and a
			// positive wheel scrolls toward the top.
			int scrollSteps = ((CreativeItemContainer)container).items.size() / 9 - 5 + 1;
			if(wheel > 0) wheel = 1;
			if(wheel < 0) wheel = -1;
			scrollAmount = (float)(scrollAmount - (double)wheel / scrollSteps);
			if(scrollAmount < 0.0F) scrollAmount = 0.0F;
			if(scrollAmount > 1.0F) scrollAmount = 1.0F;
			((CreativeItemContainer)container).scrollTo(scrollAmount);
		}
	}

	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks){
		boolean mouseDown = Mouse.isButtonDown(0);
		int left = guiLeft;
		int top = guiTop;
		int trackLeft = left + 175;
		int trackTop = top + 18;
		int trackRight = trackLeft + 14;
		int trackBottom = trackTop + 112;
		// A drag starts only on the frame the button goes down inside the 14 by 112 track, and
		// only if canScroll allows it.
		if(!wasMouseDown && mouseDown && mouseX >= trackLeft && mouseY >= trackTop && mouseX < trackRight && mouseY < trackBottom){
			isScrolling = canScroll();
		}
		if(!mouseDown){
			isScrolling = false;
		}
		wasMouseDown = mouseDown;
		if(isScrolling){
			// Centers the 15-pixel thumb on the cursor: 7.5 pixels below the track top maps to 0
			// and 104.5 maps to 1, over a 97-pixel range.
			scrollAmount = (mouseY - trackTop - 7.5F) / (trackBottom - trackTop - 15.0F);
			if(scrollAmount < 0.0F) scrollAmount = 0.0F;
			if(scrollAmount > 1.0F) scrollAmount = 1.0F;
			((CreativeItemContainer)container).scrollTo(scrollAmount);
		}
		super.drawScreen(mouseX, mouseY, partialTicks);
		CreativeTab[] tabs = CreativeTab.tabs;
		int tabCount = tabs.length;
		for(int index = 0; index < tabCount; ++index){
			CreativeTab tab = tabs[index];
			// Only the first tab under the cursor gets a tooltip.
			if(drawTabTooltip(tab, mouseX, mouseY)){ break; }
		}
		if(trashSlot != null && selectedTab == CreativeTab.inventory.getId() && isPointInRegion(trashSlot.xPosition, trashSlot.yPosition, 16, 16, mouseX, mouseY)){
			drawTooltip(I18n.getInstance().translate("inventory.binSlot"), mouseX, mouseY);
		}
		// Leaves the color white and lighting off after item and tooltip drawing.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GL11.glDisable(GL11.GL_LIGHTING);
	}

	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY){
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.disableLighting();
		CreativeTab currentTab = CreativeTab.tabs[selectedTab];
		// Unselected tabs are drawn before the background, and the selected tab after it, so only
		// the selected tab sits above the background.
		for(CreativeTab tab : CreativeTab.tabs){
			mc.renderEngine.bindTexture("/gui/allitems.png");
			if(tab.getId() != selectedTab){
				drawTab(tab);
			}
		}
		mc.renderEngine.bindTexture("/gui/creative_inv/" + currentTab.getBackgroundImage());
		drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize);
		searchField.drawTextBox();
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int scrollLeft = guiLeft + 175;
		int scrollTop = guiTop + 18;
		int scrollBottom = scrollTop + 112;
		mc.renderEngine.bindTexture("/gui/allitems.png");
		if(currentTab.shouldDrawTitle()){
			// The thumb travels 112 - 17 = 95 pixels; the sprite 12 pixels to the right is used
			// when the list cannot scroll.
			drawTexturedModalRect(scrollLeft, scrollTop + (int)((scrollBottom - scrollTop - 17) * scrollAmount), 232 + (canScroll() ? 0 : 12), 0, 12, 15);
		}

		drawTab(currentTab);
		if(currentTab == CreativeTab.inventory){
			InventoryScreen.drawPlayer(mc,  guiLeft + 43, guiTop + 45, 20, guiLeft + 43 - mouseX, guiTop + 45 - 30 - mouseY);
		}
	}

	/**
	 * Tab hit box relative to the screen: column c starts at 29 * c, column 5 is placed at xSize -
	 * 26, top-row tabs start 32 pixels above and others at the bottom edge. Edges are inclusive,
	 * so column 2 spans x 58 to 86.
	 */
	protected boolean isTabAt(CreativeTab type, int x, int y){
		int column = type.getColumn();
		int left = 28 * column;
		int top = 0;
		if(column == 5){
			left = xSize - 28 + 2;
		} else if(column > 0){
			left += column;
		}
		if(type.isTopRow()){
			top -= 32;
		} else{
			top += ySize;
		}
		return x >= left && x <= left + 28 && y >= top && y <= top + 32;
	}

	/**
	 * Uses the same placement as isTabAt but a 23 by 27 area inset by 3 pixels, and returns true
	 * only when it drew the tooltip.
	 */
	protected boolean drawTabTooltip(CreativeTab type, int x, int y){
		int column = type.getColumn();
		int left = 28 * column;
		int top = 0;
		if(column == 5){
			left = xSize - 28 + 2;
		} else if(column > 0){
			left += column;
		}
		if(type.isTopRow()){
			top -= 32;
		} else{
			top += ySize;
		}
		if(isPointInRegion(left + 3, top + 3, 23, 27, x, y)){
			drawTooltip(type.getTranslatedTabLabel(), x, y);
			return true;
		}
		return false;
	}

	/**
	 * The texture column matches the tab column, selected tabs read 32 pixels lower and bottom-row
	 * tabs 64 lower; the icon is drawn at z 100 and the z levels are reset to 0 afterward.
	 */
	protected void drawTab(CreativeTab type){
		boolean selected = type.getId() == selectedTab;
		boolean topRow = type.isTopRow();
		int col = type.getColumn();
		int texOffsetX = col * 28;
		int texOffsetY = 0;
		int renderX = guiLeft + 28 * col;
		int renderY = guiTop;
		byte height = 32;
		if(selected){
			texOffsetY += 32;
		}
		if(col == 5){
			renderX = guiLeft + xSize - 28;
		} else if(col > 0){
			renderX += col;
		}
		if(topRow){
			renderY -= 28;
		} else{
			texOffsetY += 64;
			// Bottom tabs overlap the screen's bottom edge by 4 pixels, and top tabs overlap its
			// top edge by 4 (28 up for a 32-high sprite).
			renderY += ySize - 4;
		}
		GL11.glDisable(GL11.GL_LIGHTING);
		drawTexturedModalRect(renderX, renderY, texOffsetX, texOffsetY, 28, height);
		zLevel = 100.0F;
		itemRenderer.zLevel = 100.0F;
		renderX += 6;
		renderY += 8 + (topRow ? 1 : -1);
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		ItemStack itemstack = new ItemStack(type.getIconItem());
		itemRenderer.renderItemAndEffectIntoGUI(fontRenderer, mc.renderEngine, itemstack, renderX, renderY);
		itemRenderer.renderItemOverlayIntoGUI(fontRenderer, mc.renderEngine, itemstack, renderX, renderY);
		GL11.glDisable(GL11.GL_LIGHTING);
		itemRenderer.zLevel = 0.0F;
		zLevel = 0.0F;
	}

	@Override
	protected void onWidgetClicked(ButtonWidget button){
		// Opens the options screen with this screen as its parent.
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
