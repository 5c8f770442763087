package unnamed;

final class PlantItemCategory extends CreativeTab {

  PlantItemCategory(int id, String name) {
    super(id, name);
  }

  /**
   * The icon is the rose block's id, not an item id.
   */
  @Override
  public int getIconItemId() {
    return Block.roseBlock.blockId;
  }
}
