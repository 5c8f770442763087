/*
 * Base for map items: it reports itself as a map and, unless overridden, sends no update packet.
 */
package unnamed;

public class MapBaseItem extends Item {

   protected MapBaseItem(int id) {
      super(id);
   }

   @Override
   public boolean isMapItem() {
      return true;
   }

   public Packet createUpdatePacket(ItemStack stack, World world, EntityPlayer player) {
      return null;
   }
}
