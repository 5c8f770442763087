package unnamed;

import java.util.Random;

/**
 * Stand-in for the host game's EnchantmentMenu: slot 0 the item on the table, then the player's
 * inventory. An item in the slot offers three plain levels (1, 2, 3); taking one costs the
 * player that many experience levels (free in creative) and clears the offers. No enchantment
 * is applied.
 */
public class EnchantmentMenu extends Container {
    public ItemStorage tableInventory = new SingleSlotInventory();
    public int[] enchantLevels = new int[3];
    /** Seed for the enchantment names shown next to the offers. */
    public long nameSeed;
    private final Random random = new Random();
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public EnchantmentMenu(Inventory playerInventory, World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        addSlot(new InventorySlot(tableInventory, 0, 25, 47) {
            @Override
            public void putStack(ItemStack stack) {
                super.putStack(stack);
                onInventoryChanged(tableInventory);
            }

            @Override
            public ItemStack takeStack(int amount) {
                ItemStack s = super.takeStack(amount);
                onInventoryChanged(tableInventory);
                return s;
            }
        });
        addPlayerSlots(playerInventory);
    }

    @Override
    public void onInventoryChanged(ItemStorage inventory) {
        if (inventory == tableInventory) {
            ItemStack stack = tableInventory.getSlot(0);
            nameSeed = random.nextLong();
            for (int i = 0; i < 3; i++) {
                enchantLevels[i] = stack == null ? 0 : i + 1;
            }
        }
        super.onInventoryChanged(inventory);
    }

    /** Takes offer `id`; true when it was available and paid for. */
    public boolean enchantItem(EntityPlayer player, int id) {
        int level = enchantLevels[id];
        if (level <= 0 || tableInventory.getSlot(0) == null) {
            return false;
        }
        if (!player.abilities.isCreativeMode) {
            if (player.experienceLevel < level) {
                return false;
            }
            player.experienceLevel -= level;
        }
        enchantLevels[0] = enchantLevels[1] = enchantLevels[2] = 0;
        return true;
    }

    @Override
    public void onContainerClosed(EntityPlayer player) {
        super.onContainerClosed(player);
        ItemStack stack = tableInventory.removeSlot(0);
        if (stack != null) {
            player.dropItem(stack);
        }
    }

    @Override
    public boolean canUseFor(EntityPlayer player) {
        // This stub checks only distance, while the host game's menu also closes once the block
        // there is no longer an enchanting table.
        return player.getDistanceSq(x + 0.5D, y + 0.5D, z + 0.5D) <= 64.0D;
    }

    @Override
    public ItemStack transferStackInSlot(EntityPlayer player, int index) {
        InventorySlot slot = getSlot(index);
        if (slot == null || !slot.hasStack()) {
            return null;
        }
        ItemStack stack = slot.getStack();
        ItemStack result = stack.copy();
        if (index == 0) {
            if (!mergeItemStack(stack, 1, 37, true)) {
                return null;
            }
        } else {
            if (getSlot(0).hasStack()) {
                return null;
            }
            getSlot(0).putStack(stack.splitStack(1));
        }
        if (stack.stackSize == 0) {
            slot.putStack(null);
        } else {
            slot.markInventoryDirty();
        }
        return result;
    }
}
