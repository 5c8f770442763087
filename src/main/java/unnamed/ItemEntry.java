/*
 * Holds one selectable row: an item id to draw, a display name, and an icon path copied into the
 * text field.
 */
package unnamed;

class ItemEntry
{

    public int itemId;
    public String displayName;
    public String iconPath;

    public ItemEntry(int itemId, String displayName, String iconPath)
    {
        this.itemId = itemId;
        this.displayName = displayName;
        this.iconPath = iconPath;
    }
}
