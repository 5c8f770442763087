/*
 * Creative tab whose icon id comes from the golden rail block.
 */
package unnamed;

final class ItemGroupTransportation extends CreativeTab {

  ItemGroupTransportation(int id, String name) {
    super(id, name);
  }

  @Override
  public int getIconItemId() {
    return Block.goldenRailBlock.blockId;
  }
}
