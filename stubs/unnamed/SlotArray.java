package unnamed;

/** Stand-in helper: plain array-backed ItemStorage shared by the hopper, container-cart, ender-chest and furnace stand-ins. */
final class SlotArray {
    final ItemStack[] slots;

    SlotArray(int size) { slots = new ItemStack[size]; }

    ItemStack take(int i, int count) {
        ItemStack s = slots[i];
        if (s == null) return null;
        if (s.stackSize <= count) { slots[i] = null; return s; }
        ItemStack part = s.copy();
        part.stackSize = count;
        s.stackSize -= count;
        return part;
    }

    ItemStack remove(int i) { ItemStack s = slots[i]; slots[i] = null; return s; }

    /** Puts the stack into the first slot that holds the same item or is empty; false if none. */
    boolean insert(ItemStack stack, int max) {
        for (int i = 0; i < slots.length; i++) {
            ItemStack s = slots[i];
            if (s != null && s.itemId == stack.itemId && s.getItemDamage() == stack.getItemDamage() && s.stackSize + stack.stackSize <= max) {
                s.stackSize += stack.stackSize;
                return true;
            }
        }
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) { slots[i] = stack; return true; }
        }
        return false;
    }
}
