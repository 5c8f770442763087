package unnamed;

/** Stand-in for the host game's InventoryItemCategory: the creative tab of the survival inventory. */
public class InventoryItemCategory extends CreativeTab {
    public InventoryItemCategory(int id, String label) {
        super(id, label);
    }
}
