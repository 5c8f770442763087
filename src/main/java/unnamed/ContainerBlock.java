package unnamed;

public class ContainerBlock extends Item {

   protected ContainerBlock(int id) {
      super(id);
   }

   @Override
   public boolean isMapItem() {
      return true;
   }

   public Packet createUpdatePacket(ItemStack stack, World world, EntityPlayer player) {
      // The default of null means no update packet is produced.
      return null;
   }
}
