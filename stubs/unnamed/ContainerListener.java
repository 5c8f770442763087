package unnamed;

import java.util.List;

/** Stand-in for the host game's ContainerListener. */
public interface ContainerListener {
    void onContainerItemsUpdated(Container container, List items);

    void onSlotChanged(Container container, int slot, ItemStack stack);

    void onProgressChanged(Container container, int id, int value);
}
