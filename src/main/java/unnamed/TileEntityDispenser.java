/*
 * Nine-slot item store with a custom name and NBT persistence; pickRandomFilledSlot chooses a
 * random occupied slot, and addItemToInventory places a stack in the first free one.
 */
package unnamed;

import java.util.Random;

public class TileEntityDispenser extends TileEntity implements ItemStorage {

	private ItemStack[] slots = new ItemStack[9];

	private Random rand = new Random();

	protected String customName;

	public int getSize() {
		return 9;
	}

	public ItemStack getSlot(int index) {
		return slots[index];
	}

	public ItemStack takeFromSlot(int index, int amount) {
		if (slots[index] != null) {
			if (slots[index].stackSize <= amount) {
				ItemStack stack = slots[index];
				slots[index] = null;

				notifyListeners();

				return stack;
			}

			ItemStack stack = slots[index].splitStack(amount);

			if (slots[index].stackSize == 0) {
				slots[index] = null;
			}

			notifyListeners();

			return stack;
		}

		return null;
	}

	public ItemStack removeSlot(int index) {
		if (slots[index] != null) {
			ItemStack stack = slots[index];
			slots[index] = null;
			return stack;
		}

		return null;
	}

	/**
	 * Picks evenly among filled slots in one pass: the k-th filled slot replaces the choice with
	 * chance 1/k, since count only advances on filled slots. Example with three filled slots: the
	 * first is taken surely, the second with chance 1/2, the third with chance 1/3, which leaves
	 * each at 1/3. Returns -1 when all slots are empty.
	 */
	public int pickRandomFilledSlot() {
		int result = -1;
		int count = 1;

		for (int i = 0; i < slots.length; ++i) {
			if (slots[i] != null && rand.nextInt(count++) == 0) {
				result = i;
			}
		}

		return result;
	}

	public void setSlot(int index, ItemStack stack) {
		slots[index] = stack;

		if (stack != null && stack.stackSize > getMaxStackSize()) {
			stack.stackSize = getMaxStackSize();
		}

		notifyListeners();
	}

	/**
	 * Puts the whole stack into the first slot that is null or holds item id 0, through setSlot so
	 * the size is capped at 64. Returns that index, or -1 when every slot is occupied.
	 */
	public int addItemToInventory(ItemStack stack) {
		for (int index = 0; index < slots.length; ++index) {
			if (slots[index] == null || slots[index].itemId == 0) {
				this.setSlot(index, stack);

				return index;
			}
		}

		return -1;
	}

	public String getName() {
		return this.hasCustomName() ? customName : "container.dispenser";
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public boolean hasCustomName() {
		return customName != null;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);

		NBTTagList list = nbt.getTagList("Items");
		slots = new ItemStack[getSize()];

		for (int i = 0; i < list.tagCount(); ++i) {
			NBTTagCompound tag = (NBTTagCompound) list.tagAt(i);
			// The byte is masked to 0..255, so the bound check keeps only slots 0 to 8.
			int slot = tag.getByte("Slot") & 255;

			if (slot >= 0 && slot < slots.length) {
				slots[slot] = ItemStack.loadItemStackFromNBT(tag);
			}
		}

		if (nbt.hasKey("CustomName")) {
			customName = nbt.getString("CustomName");
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);

		NBTTagList list = new NBTTagList();

		for (int i = 0; i < slots.length; ++i) {
			if (slots[i] != null) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Slot", (byte) i);
				slots[i].writeToNBT(tag);
				list.appendTag(tag);
			}
		}

		nbt.setTag("Items", list);

		if (this.hasCustomName()) {
			nbt.setString("CustomName", customName);
		}
	}

	public int getMaxStackSize() {
		return 64;
	}

	/**
	 * Use is refused once the player's squared distance from the block centre exceeds 64.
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
		return true;
	}
}
