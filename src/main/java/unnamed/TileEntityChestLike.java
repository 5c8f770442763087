/*
 * Stores a chest's items, links it to same-type chests beside it and animates its lid.
 * checkForAdjacentChests caches the four horizontal neighbours that are a BlockChest of the same
 * chestType. It then asks each neighbour to confirm that its cached link points back, and clears
 * that neighbour's adjacentChecked flag otherwise, so the neighbour rescans. update runs the scan,
 * recounts nearby viewers on the server from time to time, and moves lidAngle between 0 and 1 with
 * sounds. open and close adjust numPlayersUsing and broadcast it as block event 1, which
 * receiveClientEvent applies.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class TileEntityChestLike extends TileEntity implements ItemStorage {

	private ItemStack[] chestContents = new ItemStack[36];

	/**
	 * Cleared whenever the neighbours may have changed; checkForAdjacentChests does nothing while
	 * it is true.
	 */
	public boolean adjacentChecked = false;

	public TileEntityChestLike adjacentChestZNeg;
	public TileEntityChestLike adjacentChestXPos;
	public TileEntityChestLike adjacentChestXNeg;
	public TileEntityChestLike adjacentChestZPos;

	public float lidAngle;
	public float prevLidAngle;

	/**
	 * Number of players with this chest open; it drives the lid animation and is recounted
	 * periodically on the server.
	 */
	public int numPlayersUsing;

	private int ticksSinceSync;

	/**
	 * -1 means the chest type is not yet resolved; see getChestType.
	 */
	private int cachedChestType = -1;

	private String customName;

	public int getSize() {
		return 27;
	}

	public ItemStack getSlot(int index) {
		return chestContents[index];
	}

	/**
	 * When amount covers the stack, the whole stack is handed over; otherwise splitStack takes
	 * amount off the slot. Example: with 10 items and amount 4, it returns 4 and leaves 6.
	 * Listeners are notified in both cases, and null is returned for an empty slot.
	 */
	public ItemStack takeFromSlot(int index, int amount) {
		if (chestContents[index] != null) {
			if (chestContents[index].stackSize <= amount) {
				ItemStack stack = chestContents[index];
				chestContents[index] = null;

				notifyListeners();

				return stack;
			}

			ItemStack stack = chestContents[index].splitStack(amount);

			if (chestContents[index].stackSize == 0) {
				chestContents[index] = null;
			}

			notifyListeners();

			return stack;
		}

		return null;
	}

	public ItemStack removeSlot(int index) {
		if (chestContents[index] != null) {
			ItemStack stack = chestContents[index];
			chestContents[index] = null;
			return stack;
		}

		return null;
	}

	/**
	 * An oversized stack is trimmed in place to 64, so the caller's stack object is changed.
	 */
	public void setSlot(int index, ItemStack stack) {
		chestContents[index] = stack;

		if (stack != null && stack.stackSize > getMaxStackSize()) {
			stack.stackSize = getMaxStackSize();
		}

		notifyListeners();
	}

	public String getName() {
		return this.hasCustomName() ? customName : "container.chest";
	}

	public boolean hasCustomName() {
		return customName != null && customName.length() > 0;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt) {
		super.readFromNBT(nbt);

		NBTTagList list = nbt.getTagList("Items");
		// Rebuilt at getSize() slots, so the bound check below skips saved entries at that index
		// or beyond.
		chestContents = new ItemStack[this.getSize()];

		if (nbt.hasKey("CustomName")) {
			customName = nbt.getString("CustomName");
		}

		for (int i = 0; i < list.tagCount(); ++i) {
			NBTTagCompound tag = (NBTTagCompound) list.tagAt(i);
			// Masking with 255 reads the byte as a value from 0 to 255.
			int slot = tag.getByte("Slot") & 255;

			if (slot >= 0 && slot < chestContents.length) {
				chestContents[slot] = ItemStack.loadItemStackFromNBT(tag);
			}
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt) {
		super.writeToNBT(nbt);

		NBTTagList list = new NBTTagList();

		for (int i = 0; i < chestContents.length; ++i) {
			if (chestContents[i] != null) {
				NBTTagCompound tag = new NBTTagCompound();
				tag.setByte("Slot", (byte) i);
				chestContents[i].writeToNBT(tag);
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

	public boolean canUse(EntityPlayer player) {
		if (worldObj.getTileEntity(xCoord, yCoord, zCoord) != this) {
			return false;
		} else if (player.getDistanceSq(xCoord + 0.5D, yCoord + 0.5D, zCoord + 0.5D) > 64.0D) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public void updateContainingBlockInfo() {
		super.updateContainingBlockInfo();
		adjacentChecked = false;
	}

	/**
	 * Called on a neighbour by a chest that has just rescanned. facing names which of this chest's
	 * links should point back to the caller: 0 for ZPos, 1 for XNeg, 2 for ZNeg, 3 for XPos. A
	 * mismatch, or an invalid caller, clears adjacentChecked so this chest rescans on its next
	 * update.
	 */
	private void invalidateIfMismatch(TileEntityChestLike chest, int facing) {
		if (chest.isInvalid()) {
			adjacentChecked = false;
		} else if (adjacentChecked) {
			switch (facing) {
			case 0:
				if (adjacentChestZPos != chest) {
					adjacentChecked = false;
				}
				break;
			case 1:
				if (adjacentChestXNeg != chest) {
					adjacentChecked = false;
				}
				break;
			case 2:
				if (adjacentChestZNeg != chest) {
					adjacentChecked = false;
				}
				break;
			case 3:
				if (adjacentChestXPos != chest) {
					adjacentChecked = false;
				}
			}
		}
	}

	public void checkForAdjacentChests() {
		if (adjacentChecked) return;

		// The flag is set first and all four links are cleared, so a neighbour that is no longer
		// present ends up null.
		adjacentChecked = true;
		adjacentChestZNeg = null;
		adjacentChestXPos = null;
		adjacentChestXNeg = null;
		adjacentChestZPos = null;

		if (isChestAt(xCoord - 1, yCoord, zCoord)) {
			adjacentChestXNeg = (TileEntityChestLike) worldObj.getTileEntity(xCoord - 1, yCoord, zCoord);
		}

		if (isChestAt(xCoord + 1, yCoord, zCoord)) {
			adjacentChestXPos = (TileEntityChestLike) worldObj.getTileEntity(xCoord + 1, yCoord, zCoord);
		}

		if (isChestAt(xCoord, yCoord, zCoord - 1)) {
			adjacentChestZNeg = (TileEntityChestLike) worldObj.getTileEntity(xCoord, yCoord, zCoord - 1);
		}

		if (isChestAt(xCoord, yCoord, zCoord + 1)) {
			adjacentChestZPos = (TileEntityChestLike) worldObj.getTileEntity(xCoord, yCoord, zCoord + 1);
		}

		// Each neighbour found checks its reverse link; for example, the chest at z-1 should hold
		// this chest as its ZPos link.
		if (adjacentChestZNeg != null) {
			adjacentChestZNeg.invalidateIfMismatch(this, 0);
		}

		if (adjacentChestZPos != null) {
			adjacentChestZPos.invalidateIfMismatch(this, 2);
		}

		if (adjacentChestXPos != null) {
			adjacentChestXPos.invalidateIfMismatch(this, 1);
		}

		if (adjacentChestXNeg != null) {
			adjacentChestXNeg.invalidateIfMismatch(this, 3);
		}
	}

	private boolean isChestAt(int x, int y, int z) {
		Block block = Block.blocksList[worldObj.getBlockId(x, y, z)];
		// Only a BlockChest with the same chestType counts as a neighbour.
		return block != null && block instanceof BlockChest ? ((BlockChest) block).chestType == getChestType() : false;
	}

	@Override
	public void update() {
		super.update();
		checkForAdjacentChests();

		++ticksSinceSync;
		float range;

		// Server-only recount every 200 ticks, offset by the coordinates so that chests do not all
		// recount on the same tick. It counts players in a box reaching 5 blocks past the block
		// whose open chest container shows this chest, either directly or inside a
		// CompositeInventory.
		if (!worldObj.isRemote && numPlayersUsing != 0 && (ticksSinceSync + xCoord + yCoord + zCoord) % 200 == 0) {
			numPlayersUsing = 0;
			range = 5.0F;
			List playerEntities = worldObj.getEntitiesWithinAABB(EntityPlayer.class, AxisAlignedBB.getAABBPool().getAABB(xCoord - range, yCoord - range, zCoord - range, xCoord + 1 + range, yCoord + 1 + range, zCoord + 1 + range));

			for (Iterator iter = playerEntities.iterator(); iter.hasNext();) {
				EntityPlayer player = (EntityPlayer) iter.next();

				if (player.openContainer instanceof ContainerChest) {
					ItemStorage inventory = ((ContainerChest) player.openContainer).getInventory();

					if (inventory == this || inventory instanceof CompositeInventory && ((CompositeInventory) inventory).contains(this)) {
						++numPlayersUsing;
					}
				}
			}
		}

		prevLidAngle = lidAngle;
		// The variable is reused as the per-tick lid step of 0.1, so a full open or close takes 10
		// ticks.
		range = 0.1F;
		double soundX;
		double soundZ;

		// The open sound plays on the tick the lid leaves 0, and only from a chest with no ZNeg or
		// XNeg neighbour, so a pair sounds once. It is shifted 0.5 toward a ZPos or XPos neighbour
		// so that it sits between the two chests.
		if (numPlayersUsing > 0 && lidAngle == 0.0F && adjacentChestZNeg == null && adjacentChestXNeg == null) {
			soundX = xCoord + 0.5D;
			soundZ = zCoord + 0.5D;

			if (adjacentChestZPos != null) {
				soundZ += 0.5D;
			}

			if (adjacentChestXPos != null) {
				soundX += 0.5D;
			}

			worldObj.playSoundEffect(soundX, yCoord + 0.5D, soundZ, "random.chestopen", 0.5F, worldObj.rand.nextFloat() * 0.1F + 0.9F);
		}

		if (numPlayersUsing == 0 && lidAngle > 0.0F || numPlayersUsing > 0 && lidAngle < 1.0F) {
			float oldLidAngle = lidAngle;

			if (numPlayersUsing > 0) {
				lidAngle += range;
			} else {
				lidAngle -= range;
			}

			if (lidAngle > 1.0F) {
				lidAngle = 1.0F;
			}

			float closeThreshold = 0.5F;

			// The close sound fires on the tick the lid falls through 0.5, for example from 0.5 to
			// 0.4, under the same one-per-pair rule.
			if (lidAngle < closeThreshold && oldLidAngle >= closeThreshold && adjacentChestZNeg == null && adjacentChestXNeg == null) {
				soundX = xCoord + 0.5D;
				soundZ = zCoord + 0.5D;

				if (adjacentChestZPos != null) {
					soundZ += 0.5D;
				}

				if (adjacentChestXPos != null) {
					soundX += 0.5D;
				}

				worldObj.playSoundEffect(soundX, yCoord + 0.5D, soundZ, "random.chestclosed", 0.5F, worldObj.rand.nextFloat() * 0.1F + 0.9F);
			}

			if (lidAngle < 0.0F) {
				lidAngle = 0.0F;
			}
		}
	}

	@Override
	public boolean receiveClientEvent(int id, int players) {
		// Event id 1 carries the player count sent by open and close; other ids go to the
		// superclass.
		if (id == 1) {
			numPlayersUsing = players;
			return true;
		} else {
			return super.receiveClientEvent(id, players);
		}
	}

	public void open() {
		// A negative count is reset before the increment, so the first open gives 1.
		if (numPlayersUsing < 0) {
			numPlayersUsing = 0;
		}

		++numPlayersUsing;
		// The new count is broadcast as block event 1, and neighbours at this position and below
		// are notified.
		worldObj.addBlockEvent(xCoord, yCoord, zCoord, getBlockType().blockId, 1, numPlayersUsing);
		worldObj.notifyBlocksOfNeighborChange(xCoord, yCoord, zCoord, getBlockType().blockId);
		worldObj.notifyBlocksOfNeighborChange(xCoord, yCoord - 1, zCoord, getBlockType().blockId);
	}

	public void close() {
		// Decrements only while the block is still a BlockChest.
		if (getBlockType() != null && getBlockType() instanceof BlockChest) {
			--numPlayersUsing;
			worldObj.addBlockEvent(xCoord, yCoord, zCoord, getBlockType().blockId, 1, numPlayersUsing);
			worldObj.notifyBlocksOfNeighborChange(xCoord, yCoord, zCoord, getBlockType().blockId);
			worldObj.notifyBlocksOfNeighborChange(xCoord, yCoord - 1, zCoord, getBlockType().blockId);
		}
	}

	public boolean isItemValid(int index, ItemStack stack) {
		return true;
	}

	@Override
	public void onLoad() {
		super.onLoad();
		// Clears adjacentChecked first so that checkForAdjacentChests actually rescans.
		updateContainingBlockInfo();
		checkForAdjacentChests();
	}

	public int getChestType() {
		if (cachedChestType == -1) {
			// Returns 0 without caching when there is no world or the block is not a BlockChest,
			// so a later call can still resolve and cache the real type.
			if (worldObj == null || !(getBlockType() instanceof BlockChest)) return 0;

			cachedChestType = ((BlockChest) getBlockType()).chestType;
		}

		return cachedChestType;
	}
}
