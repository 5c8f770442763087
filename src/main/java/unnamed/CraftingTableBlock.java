/*
 * Wooden block that opens the workbench screen on right-click and shows separate top, front and
 * side textures.
 */
package unnamed;

public class CraftingTableBlock extends Block {

   private Icon topIcon;
   private Icon frontIcon;


   protected CraftingTableBlock(int id) {
      super(id, Material.wood);
      this.setCreativeTab(CreativeTab.decorations);
   }

   @Override
   public Icon getIconFromSideAndMeta(int side, int meta) {
      // Side 1 uses the top icon and side 0 borrows the plank texture. Sides 2 and 4 show the
      // front icon, and the remaining sides show the inherited side icon.
      return side == 1?this.topIcon:(side == 0?Block.woodPlanksBlock.getIconFromSide(side):(side != 2 && side != 4?this.icon:this.frontIcon));
   }

   @Override
   public void registerIcons(IconRegister fontFactory) {
      this.icon = fontFactory.create("workbench_side");
      this.topIcon = fontFactory.create("workbench_top");
      this.frontIcon = fontFactory.create("workbench_front");
   }

   @Override
   public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
      if(world.isRemote) {
         return true;
      } else {
         player.displayGUIWorkbench(x, y, z);
         return true;
      }
   }
}
