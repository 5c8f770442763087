/*
 * Adds per-side slot lists and insert and extract checks for a side.
 */
package unnamed;

public interface SlotStorage extends ItemStorage {

    int[] getSlotRange(int side);

    boolean canInsert(int slot, ItemStack stack, int side);

    boolean canExtract(int slot, ItemStack stack, int side);
}
