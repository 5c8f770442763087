package unnamed;

public class ContainerBlock extends BaseBlock {

   protected ContainerBlock(int id) {
      super(id);
   }

   @Override
   public boolean isMapItem() {
      return true;
   }

   public Packet createUpdatePacket(ItemStack stack, World world, Player player) {
      // The default of null means no update packet is produced.
      return null;
   }
}
