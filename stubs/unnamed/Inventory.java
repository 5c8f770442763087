package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the host game's Inventory. */
public class Inventory implements ItemStorage {
    /** Slots 0-8 are the hotbar, 9-35 the main storage. */
    public ItemStack[] mainInventory = new ItemStack[36];
    /** Slot 0 is the boots, 3 the helmet; inventory indices 36-39. */
    public ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;
    public EntityPlayer player;
    private ItemStack cursorStack;

    public Inventory(EntityPlayer player) {
        this.player = player;
    }

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }

    public ItemStack getCursorStack() {
        return cursorStack;
    }

    public void setCursorStack(ItemStack stack) {
        cursorStack = stack;
    }

    public List getMainInventory() {
        return Arrays.asList(mainInventory);
    }

    public List getArmorInventory() {
        return Arrays.asList(armorInventory);
    }

    /** Fills matching stacks first, then empty slots; true when all of the stack was stored. */
    public boolean addItemStackToInventory(ItemStack stack) {
        if (stack == null || stack.stackSize <= 0) {
            return false;
        }
        for (int i = 0; i < mainInventory.length && stack.stackSize > 0; i++) {
            ItemStack s = mainInventory[i];
            if (s != null && s.isSameItem(stack)) {
                int n = Math.min(stack.stackSize, Math.min(s.getMaxStackSize(), getMaxStackSize()) - s.stackSize);
                if (n > 0) {
                    s.stackSize += n;
                    stack.stackSize -= n;
                }
            }
        }
        for (int i = 0; i < mainInventory.length && stack.stackSize > 0; i++) {
            if (mainInventory[i] == null) {
                mainInventory[i] = stack.copy();
                stack.stackSize = 0;
            }
        }
        return stack.stackSize == 0;
    }

    /**
     * Always true here; the game lets the held item decide when a block needs a tool.
     */
    public boolean canHarvestBlock(Block block) {
        return true;
    }

    /**
     * Fixed 1 here; the game uses the held item's speed against the block.
     */
    public float getStrVsBlock(Block block) {
        return 1.0F;
    }

    /**
     * Fixed 1 here; the game uses the held item's damage.
     */
    public int getDamageVsEntity(Entity entity) {
        return 1;
    }

    public int getArmorValue() {
        int value = 0;
        for (ItemStack s : armorInventory) {
            if (s != null && s.getItem() instanceof ItemArmor) {
                value += ((ItemArmor) s.getItem()).damageReduceAmount;
            }
        }
        return value;
    }

    /** Plain: armour does not wear out. */
    public void damageArmor(int damage) {
    }

    /** Ticks the held items; plain: nothing to do. */
    public void updateInventory() {
    }

    public void dropAllItems() {
        for (ItemStack[] a : new ItemStack[][] {mainInventory, armorInventory}) {
            for (int i = 0; i < a.length; i++) {
                if (a[i] != null) {
                    player.dropItem(a[i]);
                    a[i] = null;
                }
            }
        }
    }

    public void copyInventory(Inventory other) {
        for (int i = 0; i < mainInventory.length; i++) {
            mainInventory[i] = ItemStack.copyItemStack(other.mainInventory[i]);
        }
        for (int i = 0; i < armorInventory.length; i++) {
            armorInventory[i] = ItemStack.copyItemStack(other.armorInventory[i]);
        }
        currentItem = other.currentItem;
    }

    /** One compound per stack, with its inventory index under "Slot" (armour at 100-103). */
    public NBTTagList writeToNBT(NBTTagList list) {
        for (int i = 0; i < mainInventory.length + armorInventory.length; i++) {
            ItemStack s = getSlot(i);
            if (s != null) {
                NBTTagCompound tag = new NBTTagCompound();
                tag.setByte("Slot", (byte) (i < 36 ? i : i - 36 + 100));
                s.writeToNBT(tag);
                list.appendTag(tag);
            }
        }
        return list;
    }

    public void readFromNBT(NBTTagList list) {
        Arrays.fill(mainInventory, null);
        Arrays.fill(armorInventory, null);
        for (int i = 0; i < list.tagCount(); i++) {
            NBTTagCompound tag = (NBTTagCompound) list.tagAt(i);
            int slot = tag.getByte("Slot") & 255;
            ItemStack s = ItemStack.loadItemStackFromNBT(tag);
            if (s == null) {
                continue;
            }
            if (slot < mainInventory.length) {
                mainInventory[slot] = s;
            } else if (slot >= 100 && slot < 100 + armorInventory.length) {
                armorInventory[slot - 100] = s;
            }
        }
    }

    /** A short count, then per stack a short id (-1 for none), a byte size and a short damage. */
    public static List readItemList(DataInputStream in) throws IOException {
        int n = in.readShort();
        List list = new ArrayList(n);
        for (int i = 0; i < n; i++) {
            short id = in.readShort();
            if (id < 0) {
                list.add(null);
            } else {
                int size = in.readByte();
                int damage = in.readShort();
                list.add(new ItemStack(id, size, damage));
            }
        }
        return list;
    }

    public static void writeItemList(List items, DataOutputStream out) throws IOException {
        out.writeShort(items.size());
        for (Object o : items) {
            ItemStack s = (ItemStack) o;
            if (s == null) {
                out.writeShort(-1);
            } else {
                out.writeShort(s.itemId);
                out.writeByte(s.stackSize);
                out.writeShort(s.getItemDamage());
            }
        }
    }

    public int getSize() {
        return mainInventory.length + armorInventory.length;
    }

    public ItemStack getSlot(int i) {
        if (i < 0) {
            return null;
        }
        if (i < mainInventory.length) {
            return mainInventory[i];
        }
        i -= mainInventory.length;
        return i < armorInventory.length ? armorInventory[i] : null;
    }

    public ItemStack takeFromSlot(int i, int count) {
        ItemStack s = getSlot(i);
        if (s == null) {
            return null;
        }
        if (s.stackSize <= count) {
            setSlot(i, null);
            return s;
        }
        return s.splitStack(count);
    }

    public ItemStack removeSlot(int i) {
        ItemStack s = getSlot(i);
        setSlot(i, null);
        return s;
    }

    public void setSlot(int i, ItemStack stack) {
        if (i >= 0 && i < mainInventory.length) {
            mainInventory[i] = stack;
        } else if (i >= mainInventory.length && i < getSize()) {
            armorInventory[i - mainInventory.length] = stack;
        }
    }

    public String getName() {
        return "container.inventory";
    }

    public boolean hasCustomName() {
        return false;
    }

    public int getMaxStackSize() {
        return 64;
    }

    public void notifyListeners() {
    }

    public boolean canUse(EntityPlayer player) {
        return this.player == player;
    }

    public void open() {
    }

    public void close() {
    }

    public boolean isItemValid(int slot, ItemStack item) {
        return true;
    }
}
