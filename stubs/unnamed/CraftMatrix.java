package unnamed;

/**
 * Stand-in for the host game's CraftMatrix: the width x height crafting grid of a container; every
 * change tells the container (onInventoryChanged), which recomputes the result.
 */
public class CraftMatrix implements ItemStorage {
    private final ItemStack[] stacks;
    private final int width;
    private final int height;
    private final Container container;

    public CraftMatrix(Container container, int width, int height) {
        this.container = container;
        this.width = width;
        this.height = height;
        this.stacks = new ItemStack[width * height];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The stack at the grid cell, or null outside the grid. */
    public ItemStack getStackInRowAndColumn(int row, int column) {
        return row >= 0 && row < height && column >= 0 && column < width ? stacks[row * width + column] : null;
    }

    public int getSize() {
        return stacks.length;
    }

    public ItemStack getSlot(int i) {
        return i >= 0 && i < stacks.length ? stacks[i] : null;
    }

    public ItemStack takeFromSlot(int i, int count) {
        ItemStack s = getSlot(i);
        if (s == null) {
            return null;
        }
        ItemStack taken;
        if (s.stackSize <= count) {
            stacks[i] = null;
            taken = s;
        } else {
            taken = s.splitStack(count);
        }
        container.onInventoryChanged(this);
        return taken;
    }

    public ItemStack removeSlot(int i) {
        ItemStack s = getSlot(i);
        if (s != null) {
            stacks[i] = null;
        }
        return s;
    }

    public void setSlot(int i, ItemStack stack) {
        stacks[i] = stack;
        container.onInventoryChanged(this);
    }

    public String getName() {
        return "container.crafting";
    }

    public boolean hasCustomName() {
        return false;
    }

    public int getMaxStackSize() {
        return 64;
    }

    /**
     * Tells the container here, while the host game's crafting grid leaves this method empty.
     */
    public void notifyListeners() {
        container.onInventoryChanged(this);
    }

    public boolean canUse(EntityPlayer player) {
        return true;
    }

    public void open() {
    }

    public void close() {
    }

    public boolean isItemValid(int slot, ItemStack item) {
        return true;
    }
}
