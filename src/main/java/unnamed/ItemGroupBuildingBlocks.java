package unnamed;

/**
 * The tab for building blocks
 */
final class ItemGroupBuildingBlocks extends CreativeTab {

   ItemGroupBuildingBlocks(int id, String label) {
      super(id, label);
   }

   /**
    * Returns the id of the item shown as the tab's icon.
    */
   @Override
   public int getIconItemId() {
      // getIconItem looks this id up in Item.itemsList.
      return Block.brickBlock.blockId;
   }
}
