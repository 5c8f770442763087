/*
 * Creative-menu tabs register themselves by id in a shared twelve-entry array as the static fields
 * are built. Each tab fills a list by scanning the global item and enchantment tables. The id
 * fixes the tab's place: ids 0 to 5 sit on the top row, ids 6 to 11 below, and the column is the
 * id modulo 6. Subclasses pick the icon by overriding getIconItemId, and the chained setters
 * adjust the background, title and scrollbar when a tab is declared.
 */
package unnamed;

import java.util.List;

public class CreativeTab {

   /**
    * This array must be declared before the tab constants, because each tab constructor writes
    * into it during static initialization. An id of 12 or more would throw.
    */
   public static final CreativeTab[] tabs = new CreativeTab[12];
   public static final CreativeTab buildingBlocks = new ItemGroupBuildingBlocks(0, "buildingBlocks");
   public static final CreativeTab decorations = new ItemGroupDecorations(1, "decorations");
   public static final CreativeTab redstone = new ItemGroupRedstone(2, "redstone");
   public static final CreativeTab transportation = new ItemGroupTransportation(3, "transportation");
   public static final CreativeTab misc = new ItemGroupMisc(4, "misc");
   public static final CreativeTab search = (new ItemGroupSearch(5, "search")).setBackgroundImage("search.png");
   public static final CreativeTab food = new ItemGroupFood(6, "food");
   public static final CreativeTab tools = new DiggerItemCategory(7, "tools");
   public static final CreativeTab combat = new ArmorItemCategory(8, "combat");
   public static final CreativeTab brewing = new ItemGroupBrewing(9, "brewing");
   public static final CreativeTab materials = new ItemGroupMaterials(10, "materials");
   public static final CreativeTab inventory = (new InventoryItemCategory(11, "inventory")).setBackgroundImage("survival_inv.png").setNoTitle().setNoScrollbar();
   private final int id;
   private final String tabLabel;
   private String backgroundImage = "list_items.png";
   private boolean drawTitle = true;
   private boolean showScrollbar = true;


   public CreativeTab(int id, String tabLabel) {
      this.id = id;
      this.tabLabel = tabLabel;
      // A second tab with the same id replaces the first one in the array.
      tabs[id] = this;
   }

   public int getId() {
      return this.id;
   }

   public String getTabLabel() {
      return this.tabLabel;
   }

   public String getTranslatedTabLabel() {
      return I18n.getInstance().translate("itemGroup." + this.getTabLabel());
   }

   public Item getIconItem() {
      return Item.itemsById[this.getIconItemId()];
   }

   /**
    * This is the default icon id, and getIconItem indexes Item.itemsById with it.
    */
   public int getIconItemId() {
      return 1;
   }

   public String getBackgroundImage() {
      return this.backgroundImage;
   }

   public CreativeTab setBackgroundImage(String backgroundImage) {
      this.backgroundImage = backgroundImage;
      return this;
   }

   public boolean hasScrollbar() {
      return this.showScrollbar;
   }

   public CreativeTab setNoScrollbar() {
      this.showScrollbar = false;
      return this;
   }

   public boolean shouldDrawTitle() {
      return this.drawTitle;
   }

   public CreativeTab setNoTitle() {
      this.drawTitle = false;
      return this;
   }

   public int getColumn() {
      // For example, id 8 gives column 2 on the lower row.
      return this.id % 6;
   }

   public boolean isTopRow() {
      return this.id < 6;
   }

   public void addItemsToList(List list) {
      Item[] items = Item.itemsById;
      int count = items.length;

      for(int i = 0; i < count; ++i) {
         Item item = items[i];
         if(item != null && item.getCreativeTab() == this) {
            // The item itself decides which stacks it adds for this tab, such as its damage
            // variants.
            item.getSubItems(item.itemId, this, list);
         }
      }

   }

   public void addEnchantmentsFor(List list, EnchantmentTarget ... types) {
      Enchantment[] enchantments = Enchantment.enchantmentsList;
      int count = enchantments.length;

      for(int i = 0; i < count; ++i) {
         Enchantment enchantment = enchantments[i];
         if(enchantment != null && enchantment.type != null) {
            boolean matches = false;

            // The loop stops at the first matching type. If no types are given, nothing is added.
            for(int j = 0; j < types.length && !matches; ++j) {
               if(enchantment.type == types[j]) {
                  matches = true;
               }
            }

            if(matches) {
               // Each matching enchantment yields one book at its highest level.
               list.add(Item.enchantedBook.createEnchantedStack(new EnchantmentData(enchantment, enchantment.getMaxLevel())));
            }
         }
      }

   }
}
