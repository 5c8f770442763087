/*
 * Defines a see-through web block with no collision box that flags each colliding entity as in a
 * web and drops string when harvested.
 */
package unnamed;

import java.util.Random;

public class WebBlock extends Block {

   public WebBlock(int id) {
      super(id, Material.web);
      this.setCreativeTab(CreativeTab.decorations);
   }

   @Override
   public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
      // Entities inside it (Entity.doBlockCollisions) are marked as in a web.
      entity.setInWeb();
   }

   @Override
   public boolean isOpaqueCube() {
      return false;
   }

   @Override
   public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
      // With no collision box, entities pass into the web instead of stopping at its faces.
      return null;
   }

   @Override
   public int getRenderType() {
      return 1;
   }

   @Override
   public boolean shouldRenderSides() {
      return false;
   }

   @Override
   public int idDropped(int meta, Random random, int fortune) {
      return Item.string.itemId;
   }

   @Override
   protected boolean shouldDropItemOnHarvest() {
      return true;
   }
}
