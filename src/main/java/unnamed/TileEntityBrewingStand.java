/*
 * Runs a four-slot brewing station: slots 0 to 2 hold potions or bottles, and slot 3 holds the
 * ingredient. Each update starts a 400-tick countdown when canBrew finds a potion that the
 * ingredient would change. The countdown is cancelled if brewing stops being possible or slot 3 no
 * longer holds the item id recorded at the start. On reaching zero it calls brewPotions, which
 * rewrites potion damage values and consumes the ingredient. A bitmask of occupied potion slots
 * goes into block metadata whenever it changes, and slots, brew time and custom name persist
 * through NBT.
 */
package unnamed;

import java.util.List;

public class TileEntityBrewingStand extends TileEntity implements ISidedInventory {

	/**
	 * Side 1 reaches only the ingredient slot; every other side reaches the three potion slots, as
	 * chosen in getSlotRange.
	 */
	private static final int[] slotsBottom = new int[] { 3 };
	private static final int[] slotsSides = new int[] { 0, 1, 2 };

	private ItemStack[] brewingItemStacks = new ItemStack[4];
	private int brewTime;
	/**
	 * Last bitmask written to block metadata, kept so that update touches the world only when the
	 * bitmask changes.
	 */
	private int filledSlotsBitmask;
	/**
	 * Item id of the ingredient when the current brew began; a different id in slot 3 cancels the
	 * brew.
	 */
	private int ingredientId;
	private String customName;

	public String getName() {
		return this.hasCustomName() ? customName : "container.brewing";
	}

	public boolean hasCustomName() {
		return customName != null && customName.length() > 0;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public int getSize() {
		return brewingItemStacks.length;
	}

	@Override
	public void update() {
		if (brewTime > 0) {
			--brewTime;

			// The countdown reached zero on this tick, so the brew finishes; brewPotions checks
			// canBrew once more before changing anything.
			if (brewTime == 0) {
				brewPotions();
				notifyListeners();
			} else if (!canBrew()) {
				brewTime = 0;
				notifyListeners();
			} else if (ingredientId != brewingItemStacks[3].itemId) {
				brewTime = 0;
				notifyListeners();
			}
		} else if (canBrew()) {
			// A brew takes 400 ticks; the ingredient id is captured here so that a swap of slot 3
			// can be spotted on later ticks.
			brewTime = 400;
			ingredientId = brewingItemStacks[3].itemId;
		}

		// Example: potions in slots 0 and 2 give bits 1 and 4, so the bitmask is 5, written as
		// metadata with flag 2.
		int bitmask = getFilledSlotsBitmask();
		if (bitmask != filledSlotsBitmask) {
			filledSlotsBitmask = bitmask;
			worldObj.setBlockMetadataWithNotify(xCoord, yCoord, zCoord, bitmask, 2);
		}

		super.update();
	}

	public int getBrewTime() {
		return brewTime;
	}

	/**
	 * True as soon as any potion in slots 0 to 2 would change under the ingredient: either a
	 * damage value that is not bad turns bad, or the effect lists differ and the damage value
	 * itself changes. Slot 3 must be non-empty and hold an item flagged as a potion ingredient.
	 * Glass bottles are never counted, because only potion items are examined.
	 */
	private boolean canBrew() {
		if (brewingItemStacks[3] != null && brewingItemStacks[3].stackSize > 0) {
			ItemStack ingredient = brewingItemStacks[3];

			if (!Item.itemsById[ingredient.itemId].isPotionIngredient()) return false;

			boolean result = false;

			for (int i = 0; i < 3; ++i) {
				if (brewingItemStacks[i] != null && brewingItemStacks[i].itemId == Item.potion.itemId) {
					int meta = brewingItemStacks[i].getItemDamage();
					int newMeta = applyIngredient(meta, ingredient);

					if (!Potion.isBadEffect(meta) && Potion.isBadEffect(newMeta)) return true;

					List oldEffects = Item.potion.getEffects(meta);
					List newEffects = Item.potion.getEffects(newMeta);

					if ((meta <= 0 || oldEffects != newEffects) && (oldEffects == null || !oldEffects.equals(newEffects) && newEffects != null) && meta != newMeta) {
						return true;
					}
				}
			}

			return result;
		}

		return false;
	}

	private void brewPotions() {
		if (!canBrew()) return;

		// The ingredient is read before the loop because slot 3 may be replaced or cleared
		// afterwards.
		ItemStack ingredient = brewingItemStacks[3];

		for (int i = 0; i < 3; ++i) {
			if (brewingItemStacks[i] != null && brewingItemStacks[i].itemId == Item.potion.itemId) {
				int meta = brewingItemStacks[i].getItemDamage();
				int newMeta = applyIngredient(meta, ingredient);
				List oldEffects = Item.potion.getEffects(meta);
				List newEffects = Item.potion.getEffects(newMeta);

				if ((meta <= 0 || oldEffects != newEffects) && (oldEffects == null || !oldEffects.equals(newEffects) && newEffects != null)) {
					if (meta != newMeta) {
						brewingItemStacks[i].setItemDamage(newMeta);
					}
				} else if (!Potion.isBadEffect(meta) && Potion.isBadEffect(newMeta)) {
					brewingItemStacks[i].setItemDamage(newMeta);
				}
			}
		}

		// An ingredient with a container item leaves that container in slot 3; any other
		// ingredient loses one from its stack, and an emptied stack clears the slot.
		if (Item.itemsById[ingredient.itemId].hasContainerItem()) {
			brewingItemStacks[3] = new ItemStack(Item.itemsById[ingredient.itemId].getContainerItem());
		} else {
			--brewingItemStacks[3].stackSize;

			if (brewingItemStacks[3].stackSize <= 0) {
				brewingItemStacks[3] = null;
			}
		}
	}

	/**
	 * Returns meta unchanged for a null or non-ingredient stack; otherwise PotionHelper combines
	 * meta with the item's potion value.
	 */
	private int applyIngredient(int meta, ItemStack ingredient) {
		if (ingredient == null) return meta;

		if (Item.itemsById[ingredient.itemId].isPotionIngredient()) {
			return PotionHelper.applyIngredient(meta, Item.itemsById[ingredient.itemId].getPotionValue());
		}

		return meta;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);
		NBTTagList itemTagList = nbt.getTagList("Items");
		// The array is rebuilt empty first, so slots absent from the saved list end up null.
		brewingItemStacks = new ItemStack[this.getSize()];

		for (int i = 0; i < itemTagList.tagCount(); ++i) {
			NBTTagCompound tag = (NBTTagCompound) itemTagList.tagAt(i);
			// The slot byte is signed, so the >= 0 test drops negative values and the upper test
			// drops anything past slot 3.
			byte slot = tag.getByte("Slot");

			if (slot >= 0 && slot < brewingItemStacks.length) {
				brewingItemStacks[slot] = ItemStack.loadItemStackFromNBT(tag);
			}
		}

		brewTime = nbt.getShort("BrewTime");

		if (nbt.hasKey("CustomName")) {
			customName = nbt.getString("CustomName");
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);
		// Brew time is stored as a short, matching getShort on load.
		nbt.setShort("BrewTime", (short) brewTime);
		NBTTagList list = new NBTTagList();

		for (int i = 0; i < brewingItemStacks.length; ++i) {
			if (brewingItemStacks[i] != null) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Slot", (byte) i);
				brewingItemStacks[i].writeToNBT(tag);
				list.appendTag(tag);
			}
		}

		nbt.setTag("Items", list);

		if (this.hasCustomName()) {
			nbt.setString("CustomName", customName);
		}
	}

	public ItemStack getSlot(int index) {
		return index >= 0 && index < brewingItemStacks.length ? brewingItemStacks[index] : null;
	}

	public ItemStack takeFromSlot(int index, int amount) {
		if (index >= 0 && index < brewingItemStacks.length) {
			ItemStack stack = brewingItemStacks[index];
			brewingItemStacks[index] = null;
			return stack;
		} else {
			return null;
		}
	}

	public ItemStack removeSlot(int index) {
		if (index >= 0 && index < brewingItemStacks.length) {
			ItemStack stack = brewingItemStacks[index];
			brewingItemStacks[index] = null;
			return stack;
		} else {
			return null;
		}
	}

	public void setSlot(int index, ItemStack stack) {
		if (index >= 0 && index < brewingItemStacks.length) {
			brewingItemStacks[index] = stack;
		}
	}

	public int getMaxStackSize() {
		return 64;
	}

	/**
	 * Usable only while this object is still the tile entity at its position and the player is
	 * within squared distance 64 (8 blocks) of the block centre.
	 */
	public boolean canUse(EntityPlayer player) {
		if (worldObj.getTileEntity(xCoord, yCoord, zCoord) != this) {
			return false;
		} else if (player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) > 64.0D) {
			return false;
		} else {
			return true;
		}
	}

	public void open() {}

	public void close() {}

	public boolean isItemValid(int index, ItemStack stack) {
		// stack must not be null. Slot 3 takes potion ingredients; the other slots take potions or
		// empty bottles.
		if (index == 3) {
			return Item.itemsById[stack.itemId].isPotionIngredient();
		} else {
			return stack.itemId == Item.potion.itemId || stack.itemId == Item.glassBottle.itemId;
		}
	}

	public void setBrewTime(int brewTime) {
		this.brewTime = brewTime;
	}

	/**
	 * Bit i is set for each occupied slot i from 0 to 2; the ingredient slot is not counted, so
	 * the result ranges from 0 to 7.
	 */
	public int getFilledSlotsBitmask() {
		int bitmask = 0;

		for (int i = 0; i < 3; ++i) {
			if (brewingItemStacks[i] != null) {
				bitmask |= 1 << i;
			}
		}

		return bitmask;
	}

	public int[] getSlotRange(int side) {
		return side == 1 ? slotsBottom : slotsSides;
	}

	/**
	 * Insertion defers to isItemValid, so slot 3 takes only ingredients and slots 0 to 2 take only
	 * potions or glass bottles.
	 */
	public boolean canInsert(int index, ItemStack stack, int side) {
		return isItemValid(index, stack);
	}

	/**
	 * Extraction is allowed from any slot on any side.
	 */
	public boolean canExtract(int index, ItemStack stack, int side) {
		return true;
	}
}
