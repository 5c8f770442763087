/*
 * Callback that ItemContainer calls, passing itself, after its contents change.
 */
package unnamed;

public interface ItemContainerListener {

    void onContainerChanged(ItemContainer itemContainer);
}
