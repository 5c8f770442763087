/*
 * Draws the effects shared by every entity renderer: after a subclass has drawn the entity through
 * renderEntity, render adds a ground shadow and a fire overlay. Both effects read the render
 * manager given to setRenderManager, which supplies the texture manager, world, settings, view yaw
 * and distance, so it must be set before any drawing call. renderShadow scans the block cells
 * under the entity and hands each one to renderShadowOnBlock, which adds one textured quad to the
 * shared Tessellator batch. Static helpers draw an axis-aligned box as six quads.
 */
package unnamed;

import static org.lwjgl.opengl.GL11.*;

public abstract class EntityRenderer {
   /**
    * Shared manager assigned by setRenderManager; every texture bind, world lookup and settings
    * check goes through it.
    */
   protected RenderManager renderManager;
   private ModelBase shadowModel = new ShadowModel();
   protected BlockRenderer boxRenderer = new BlockRenderer();
   /**
    * Base shadow radius in world units; the default of zero turns the shadow off in render.
    */
   protected float shadowSize = 0.0F;
   /**
    * Multiplies the distance fade computed in render, so 1 leaves the fade unchanged.
    */
   protected float shadowOpacity = 1.0F;

   public abstract void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks);

   protected void bindTexture(String texture) {
      renderManager.textureManager.bindTexture(texture);
   }

   /**
    * Binds the texture the manager caches for url, with fallback, and reports whether it did. A
    * negative id means nothing is bound, and the false result lets the caller choose another path.
    */
   protected boolean bindCachedTexture(String url, String fallback) {
      TextureManager textureManager = renderManager.textureManager;
      int textureId = textureManager.getCachedTexture(url, fallback);
      if(textureId >= 0) {
         glBindTexture(GL_TEXTURE_2D, textureId);
         textureManager.restoreTextureState();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Draws the burning overlay as a stack of quads turned by the manager's view yaw. Lighting is
    * off while drawing and is switched on at the end, whatever it was before.
    */
   private void renderFire(Entity entity, double x, double y, double z, float partialTicks) {
      glDisable(GL_LIGHTING);
      Icon fireIcon = Block.fireBlock.getIconFromSide(0);
      Icon fireIcon1 = Block.fireBlock.getIconFromSide(1);
      glPushMatrix();
      glTranslatef((float)x, (float)y, (float)z);
      // The overlay is scaled to 1.4 times the entity width, so heights below are in units of that
      // scale; e.g. width 0.6 gives scale 0.84, a height of 1.8 becomes about 2.14 units, and five
      // quads of 0.45 each cover it.
      float scale = entity.width * 1.4F;
      glScalef(scale, scale, scale);
      bindTexture("/terrain.png");
      Tessellator tess = Tessellator.instance;
      float halfWidth = 0.5F;
      float xOffset = 0.0F;
      float remainingHeight = entity.height / scale;
      // Offset from the entity position down to the bottom of its bounding box; it is subtracted
      // from each quad's y so the first quad starts at the box bottom.
      float yDrop = (float)(entity.posY - entity.boundingBox.minY);
      glRotatef(-renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
      glTranslatef(0.0F, 0.0F, -0.3F + (float)((int)remainingHeight) * 0.02F);
      glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      float zOffset = 0.0F;
      int quadIndex = 0;
      // stack shrinking fire quads until the entity's height is covered
      for(tess.startDrawingQuads(); remainingHeight > 0.0F; quadIndex++) {
         // Even quads use the side-0 fire icon and odd quads the side-1 icon. The U swap below
         // mirrors quads 0, 1, 4, 5 and so on, so neighbouring layers differ.
         Icon icon = quadIndex % 2 == 0 ? fireIcon : fireIcon1;
         float minU = icon.getLeft();
         float minV = icon.getTop();
         float maxU = icon.getRight();
         float maxV = icon.getBottom();
         if(quadIndex / 2 % 2 == 0) {
            float swap = maxU;
            maxU = minU;
            minU = swap;
         }

         tess.addVertexWithUV(halfWidth - xOffset, 0.0F - yDrop, zOffset, maxU, maxV);
         tess.addVertexWithUV(-halfWidth - xOffset, 0.0F - yDrop, zOffset, minU, maxV);
         tess.addVertexWithUV(-halfWidth - xOffset, 1.4F - yDrop, zOffset, minU, minV);
         tess.addVertexWithUV(halfWidth - xOffset, 1.4F - yDrop, zOffset, maxU, minV);
         // Each later quad sits 0.45 higher, is 10% narrower and lies 0.03 further along z, so
         // overlapping layers do not share one depth.
         remainingHeight -= 0.45F;
         yDrop -= 0.45F;
         halfWidth *= 0.9F;
         zOffset += 0.03F;
      }

      // All quads go out in one draw, begun by startDrawingQuads in the loop header.
      tess.draw();
      glPopMatrix();
      glEnable(GL_LIGHTING);
   }

   /**
    * Draws the shadow texture over nearby block cells with alpha blending on and depth writes off,
    * so the shadow does not hide anything drawn later. Depth writes are restored at the end and
    * blending is left off.
    */
   private void renderShadow(Entity entity, double x, double y, double z, float opacity, float partialTicks) {
      glEnable(GL_BLEND);
      glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
      renderManager.textureManager.bindTexture("%clamp%/misc/shadow.png");
      World world = getWorld();
      glDepthMask(false);
      float radius = shadowSize;
      if(entity instanceof EntityLiving) {
         EntityLiving livingEntity = (EntityLiving)entity;
         // The radius grows with the living entity's scale and is halved for children; e.g.
         // shadowSize 0.7 for a child at scale 1 gives 0.35.
         radius *= livingEntity.getScale();
         if(livingEntity.isChild()) {
            radius *= 0.5F;
         }
      }

      double ix = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double)partialTicks;
      // Interpolated world position between the last tick and now. Here y is raised by half the
      // entity height, and that point is the top of the scanned cell range.
      double iy = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double)partialTicks + (double)entity.getHalfHeight();
      double iz = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double)partialTicks;
      // The cell range spans the radius around the entity in x and z but only downward in y, from
      // iy - radius to iy; e.g. ix 10.3 with radius 0.5 gives columns 9 and 10.
      int minx = MathHelper.floor(ix - (double)radius);
      int maxx = MathHelper.floor(ix + (double)radius);
      int miny = MathHelper.floor(iy - (double)radius);
      int maxy = MathHelper.floor(iy);
      int minz = MathHelper.floor(iz - (double)radius);
      int maxz = MathHelper.floor(iz + (double)radius);
      // Difference between camera-relative and world coordinates, added to block positions to
      // bring them into the same space as x, y and z.
      double dx = x - ix;
      double dy = y - iy;
      double dz = z - iz;
      Tessellator tess = Tessellator.instance;
      tess.startDrawingQuads();

      for(int bx = minx; bx <= maxx; ++bx) {
         for(int by = miny; by <= maxy; ++by) {
            for(int bz = minz; bz <= maxz; ++bz) {
               // A cell gets a shadow piece only when the block below it has a non-zero id and the
               // cell's own light value exceeds 3.
               int id = world.getBlockId(bx, by - 1, bz);
               if(id > 0 && world.getBlockLightValue(bx, by, bz) > 3) {
                  // With these arguments, the height difference used for alpha in
                  // renderShadowOnBlock works out to the interpolated world y plus half the entity
                  // height, minus the cell's y.
                  renderShadowOnBlock(Block.blocksList[id], x, y + (double)entity.getHalfHeight(), z, bx, by, bz, opacity, radius, dx, dy + (double)entity.getHalfHeight(), dz);
               }
            }
         }
      }

      // One draw for every shadow piece queued in the loops; an empty range draws nothing.
      tess.draw();
      glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      glDisable(GL_BLEND);
      glDepthMask(true);
   }

   private World getWorld() {
      return renderManager.world;
   }

   /**
    * Adds one quad for a single cell to the batch already started by renderShadow; it never starts
    * or draws the tessellator itself.
    */
   private void renderShadowOnBlock(Block block, double x, double y, double z, int ix, int iy, int iz, float opacity, float radius, double dx, double dy, double dz) {
      Tessellator tess = Tessellator.instance;
      // Blocks whose shouldRenderSides returns false get no shadow piece.
      if(!block.shouldRenderSides()) {
         return;
      }

      // Alpha drops by half the height difference between the entity's centre and this cell, is
      // then halved, and is scaled by the cell's brightness; e.g. opacity 1, difference 1 and
      // brightness 1 give (1 - 0.5) * 0.5 = 0.25. A negative result skips the cell, and values
      // above 1 are capped.
      double alpha = ((double)opacity - (y - ((double)iy + dy)) / 2.0D) * 0.5D * (double)getWorld().getLightBrightness(ix, iy, iz);
      if(alpha < 0.0D) {
         return;
      }

      if(alpha > 1.0D) {
         alpha = 1.0D;
      }

      tess.setColorRGBAFloat(1.0F, 1.0F, 1.0F, (float)alpha);
      double minx = (double)ix + block.getMinX() + dx;
      double maxx = (double)ix + block.getMaxX() + dx;
      // The 1/64 lift keeps the quad just off the plane at the cell's y plus the block's min y.
      double shadowY = (double)iy + block.getMinY() + dy + 1.0D / 64.0D;
      double minz = (double)iz + block.getMinZ() + dz;
      double maxz = (double)iz + block.getMaxZ() + dz;
      // Texture coordinates put the entity centre at 0.5 and points one radius away at 0 or 1;
      // e.g. radius 0.5 with minx 0.5 left of x gives lft = 0.5 / 2 / 0.5 + 0.5 = 1.
      float lft = (float)((x - minx) / 2.0D / (double)radius + 0.5D);
      float rt = (float)((x - maxx) / 2.0D / (double)radius + 0.5D);
      float top = (float)((z - minz) / 2.0D / (double)radius + 0.5D);
      float bot = (float)((z - maxz) / 2.0D / (double)radius + 0.5D);
      tess.addVertexWithUV(minx, shadowY, minz, lft, top);
      tess.addVertexWithUV(minx, shadowY, maxz, lft, bot);
      tess.addVertexWithUV(maxx, shadowY, maxz, rt, bot);
      tess.addVertexWithUV(maxx, shadowY, minz, rt, top);
   }

   /**
    * Draws the box's six faces as quads with outward normals, offset by x, y and z through the
    * tessellator translation. Texturing is off while drawing and is switched on afterwards.
    */
   public static void renderBoundingBoxLines(AxisAlignedBB bb, double x, double y, double z) {
      glDisable(GL_TEXTURE_2D);
      Tessellator tess = Tessellator.instance;
      glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      tess.startDrawingQuads();
      tess.setTranslation(x, y, z);
      tess.setNormal(0.0F, 0.0F, -1.0F);
      tess.addVertex(bb.minX, bb.maxY, bb.minZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.minZ);
      tess.addVertex(bb.maxX, bb.minY, bb.minZ);
      tess.addVertex(bb.minX, bb.minY, bb.minZ);
      tess.setNormal(0.0F, 0.0F, 1.0F);
      tess.addVertex(bb.minX, bb.minY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.minY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.minX, bb.maxY, bb.maxZ);
      tess.setNormal(0.0F, -1.0F, 0.0F);
      tess.addVertex(bb.minX, bb.minY, bb.minZ);
      tess.addVertex(bb.maxX, bb.minY, bb.minZ);
      tess.addVertex(bb.maxX, bb.minY, bb.maxZ);
      tess.addVertex(bb.minX, bb.minY, bb.maxZ);
      tess.setNormal(0.0F, 1.0F, 0.0F);
      tess.addVertex(bb.minX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.minZ);
      tess.addVertex(bb.minX, bb.maxY, bb.minZ);
      tess.setNormal(-1.0F, 0.0F, 0.0F);
      tess.addVertex(bb.minX, bb.minY, bb.maxZ);
      tess.addVertex(bb.minX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.minX, bb.maxY, bb.minZ);
      tess.addVertex(bb.minX, bb.minY, bb.minZ);
      tess.setNormal(1.0F, 0.0F, 0.0F);
      tess.addVertex(bb.maxX, bb.minY, bb.minZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.minZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.minY, bb.maxZ);
      // The translation is reset before draw, so later users of the shared tessellator start from
      // zero offset.
      tess.setTranslation(0.0D, 0.0D, 0.0D);
      tess.draw();
      glEnable(GL_TEXTURE_2D);
   }

   /**
    * Draws the same six faces without normals, offset or any state change, so the caller must set
    * colour, texture and matrix.
    */
   public static void renderBoundingBox(AxisAlignedBB bb) {
      Tessellator tess = Tessellator.instance;
      tess.startDrawingQuads();
      tess.addVertex(bb.minX, bb.maxY, bb.minZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.minZ);
      tess.addVertex(bb.maxX, bb.minY, bb.minZ);
      tess.addVertex(bb.minX, bb.minY, bb.minZ);
      tess.addVertex(bb.minX, bb.minY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.minY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.minX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.minX, bb.minY, bb.minZ);
      tess.addVertex(bb.maxX, bb.minY, bb.minZ);
      tess.addVertex(bb.maxX, bb.minY, bb.maxZ);
      tess.addVertex(bb.minX, bb.minY, bb.maxZ);
      tess.addVertex(bb.minX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.minZ);
      tess.addVertex(bb.minX, bb.maxY, bb.minZ);
      tess.addVertex(bb.minX, bb.minY, bb.maxZ);
      tess.addVertex(bb.minX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.minX, bb.maxY, bb.minZ);
      tess.addVertex(bb.minX, bb.minY, bb.minZ);
      tess.addVertex(bb.maxX, bb.minY, bb.minZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.minZ);
      tess.addVertex(bb.maxX, bb.maxY, bb.maxZ);
      tess.addVertex(bb.maxX, bb.minY, bb.maxZ);
      tess.draw();
   }

   public void setRenderManager(RenderManager rm) {
      renderManager = rm;
   }

   /**
    * Post-pass run after renderEntity. It draws the shadow when settings enable shadows,
    * shadowSize is positive and the entity is visible, then draws fire if the entity is burning.
    */
   public void render(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      if(renderManager.gameSettings.entityShadows && shadowSize > 0.0F && !entity.isInvisible()) {
         // shadows fade out with the squared distance to the viewer
         float shadowAlpha = (float)((1.0D - renderManager.distanceSq(entity.posX, entity.posY, entity.posZ) / 256.0D) * (double)shadowOpacity);
         // Alpha is 1 minus the squared distance over 256, times shadowOpacity; e.g. a squared
         // distance of 64 gives 0.75, and from 16 or more away the result is 0 or less, so no
         // shadow is drawn.
         if(shadowAlpha > 0.0F) {
            renderShadow(entity, x, y, z, shadowAlpha, partialTicks);
         }
      }

      if(entity.isBurningNow()) {
         renderFire(entity, x, y, z, partialTicks);
      }

   }

   public FontRenderer getFontRenderer() {
      return renderManager.getFontRenderer();
   }

   /**
    * Empty by default; RenderManager forwards reloads to every registered renderer, so subclasses
    * can override this to react.
    */
   public void onResourceManagerReload(IconRegister iconRegister) {
   }
}
