package unnamed;

/** Stand-in for the host game's ISidedInventory: an inventory whose slots depend on the side used. */
public interface ISidedInventory extends ItemStorage {
    int[] getSlotRange(int side);

    boolean canInsert(int index, ItemStack stack, int side);

    boolean canExtract(int index, ItemStack stack, int side);
}
