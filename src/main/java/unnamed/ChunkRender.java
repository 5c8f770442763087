/*
 * Builds and caches OpenGL display lists for one 16-block cube of the world. List base+0 and
 * base+1 hold the two render layers, and base+2 holds an outline of the cube's padded bounds.
 * setPosition moves the cube and flags it for rebuild, and rebuild then reads blocks through a
 * padded ChunkCache, compiles each non-empty layer and reconciles the shared render queue with the
 * block entities it found. checkVisibility must run before getDisplayList, which returns -1 for a
 * cube outside the frustum or for a layer with no geometry. Coordinates are split into a position
 * within a 1024-block window and the offset of that window.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.lwjgl.opengl.GL11;

public class ChunkRender {
   public World world;
   /**
    * Display list ids run consecutively from this base: base+layer for each of the two layers, and
    * base+2 for the outline.
    */
   private int displayListBase = -1;
   private static Tessellator tessellator = Tessellator.instance;
   /**
    * Shared by every instance; it counts only the rebuilds whose cache held blocks.
    */
   public static int rebuildCount = 0;
   public int chunkX;
   public int chunkY;
   public int chunkZ;
   public int offsetX;
   public int offsetY;
   public int offsetZ;
   public int localX;
   public int localY;
   public int localZ;
   public boolean inFrustum = false;
   /**
    * One flag per render layer; true means that layer's list holds nothing to draw.
    */
   public boolean[] layerEmpty = new boolean[2];
   public int centerX;
   public int centerY;
   public int centerZ;
   public int listCount;
   public int listIndex;
   public boolean ready = true;
   public boolean updatePending;
   public AxisAlignedBB boundingBox;
   public boolean needsRebuild;
   public boolean hasSpecialRender;
   private boolean initialized = false;
   /**
    * Block entities with a renderer found in the last rebuild; rebuild compares them with the
    * previous set to update renderQueue.
    */
   public List tileEntities = new ArrayList();
   private List renderQueue;
   private int drawCount;

   public ChunkRender(World world, List renderQueue, int chunkX, int chunkY, int chunkZ, int displayListBase) {
      this.world = world;
      this.renderQueue = renderQueue;
      this.displayListBase = displayListBase;
      // A sentinel so the change check in setPosition passes on this first call unless chunkX is
      // itself -999. needsRebuild is cleared afterwards, so a new instance waits for markDirty
      // before it is built.
      this.chunkX = -999;
      this.setPosition(chunkX, chunkY, chunkZ);
      this.needsRebuild = false;
   }

   public void setPosition(int x, int y, int z) {
      // Unchanged coordinates do nothing, so repeated calls neither clear the layers nor recompile
      // the outline.
      if(x != this.chunkX || y != this.chunkY || z != this.chunkZ) {
         this.resetDirty();
         this.chunkX = x;
         this.chunkY = y;
         this.chunkZ = z;
         this.centerX = x + 8;
         this.centerY = y + 8;
         this.centerZ = z + 8;
         // The mask keeps x within a 1024-block window: x = 1040 gives localX 16 and offsetX 1024,
         // and x = -16 gives localX 1008 and offsetX -1024. Y is not wrapped, so offsetY is always
         // 0.
         this.localX = x & 1023;
         this.localY = y;
         this.localZ = z & 1023;
         this.offsetX = x - this.localX;
         this.offsetY = y - this.localY;
         this.offsetZ = z - this.localZ;
         float margin = 6.0F;
         // The frustum test box is the 16-block cube grown by the margin on every side, so x = 32
         // spans 26 to 54.
         this.boundingBox = AxisAlignedBB.getBoundingBox(x - margin, y - margin, z - margin, x + 16 + margin, y + 16 + margin, z + 16 + margin);
         GL11.glNewList(this.displayListBase + 2, GL11.GL_COMPILE);
         // The outline is compiled in local coordinates, the same space the layer lists are
         // translated into.
         EntityRenderer.renderBoundingBox(AxisAlignedBB.getAABBPool().getAABB(this.localX - margin, this.localY - margin, this.localZ - margin, this.localX + 16 + margin, this.localY + 16 + margin, this.localZ + 16 + margin));
         GL11.glEndList();
         this.markDirty();
      }
   }

   private void translateToLocal() {
      GL11.glTranslatef((float)this.localX, (float)this.localY, (float)this.localZ);
   }

   /**
    * Runs only when needsRebuild is set. A layer stays flagged in layerEmpty unless its
    * pass emitted geometry, so getDisplayList returns -1 for empty layers.
    */
   public void rebuild() {
      if(this.needsRebuild) {
         this.needsRebuild = false;
         int minX = this.chunkX;
         int minY = this.chunkY;
         int minZ = this.chunkZ;
         int maxX = this.chunkX + 16;
         int maxY = this.chunkY + 16;
         int maxZ = this.chunkZ + 16;

         for(int layer = 0; layer < 2; ++layer) {
            this.layerEmpty[layer] = true;
         }

         // A shared static flag, cleared here and copied into hasSpecialRender after the passes,
         // so anything that sets it during them is kept.
         ChunkFlags.specialRender = false;
         // The previous block entity set is saved before clearing, so the difference can be pushed
         // to renderQueue at the end.
         HashSet oldTileEntities = new HashSet();
         oldTileEntities.addAll(this.tileEntities);
         this.tileEntities.clear();
         // The cache covers one extra block past each face of the cube.
         byte padding = 1;
         BlockAccess cache = new ChunkCache(this.world, minX - padding, minY - padding, minZ - padding, maxX + padding, maxY + padding, maxZ + padding, padding);
         // An empty cache skips all passes, which leaves both layers flagged empty and
         // tileEntities cleared, so every old entry is removed from renderQueue below.
         if(!cache.isEmpty()) {
            ++rebuildCount;
            BlockRenderer blockRenderer = new BlockRenderer(cache);
            this.drawCount = 0;

            // Pass 1 runs only when pass 0 met a block whose render pass differs; otherwise the
            // loop breaks after pass 0.
            for(int pass = 0; pass < 2; ++pass) {
               boolean hasNextPass = false;
               boolean rendered = false;
               boolean started = false;

               for(int y = minY; y < maxY; ++y) {
                  for(int z = minZ; z < maxZ; ++z) {
                     for(int x = minX; x < maxX; ++x) {
                        int blockId = cache.getBlockId(x, y, z);
                        if(blockId > 0) {
                           // The list is opened lazily at the first non-air block, so a pass over
                           // pure air compiles nothing.
                           if(!started) {
                              started = true;
                              GL11.glNewList(this.displayListBase + pass, GL11.GL_COMPILE);
                              GL11.glPushMatrix();
                              this.translateToLocal();
                              // The translate, scale, translate sequence scales about the cube
                              // centre (8,8,8) by one part in a million.
                              float scale = 1.000001F;
                              GL11.glTranslatef(-8.0F, -8.0F, -8.0F);
                              GL11.glScalef(scale, scale, scale);
                              GL11.glTranslatef(8.0F, 8.0F, 8.0F);
                              tessellator.startDrawing();
                              // The tessellator offset makes vertex coordinates relative to the
                              // cube corner, so they fall between 0 and 16 before the local
                              // translation applies.
                              tessellator.setTranslation((double)(-this.chunkX), (double)(-this.chunkY), (double)(-this.chunkZ));
                           }

                           Block block = Block.blocksList[blockId];
                           if(block != null) {
                              // Block entities are collected only in pass 0, so none is added
                              // twice when pass 1 runs.
                              if(pass == 0 && block.hasTileEntity()) {
                                 TileEntity tileEntity = cache.getTileEntity(x, y, z);
                                 if(TileEntityRenderDispatcher.INSTANCE.hasRenderer(tileEntity)) {
                                    this.tileEntities.add(tileEntity);
                                 }
                              }

                              int renderPass = block.getRenderPass();
                              // A block that belongs to another pass is skipped now but forces the
                              // next pass; since pass 1 is the last, this matters only in pass 0.
                              if(renderPass != pass) {
                                 hasNextPass = true;
                              } else if(renderPass == pass) {
                                 rendered |= blockRenderer.renderBlock(block, x, y, z);
                              }
                           }
                        }
                     }
                  }
               }

               if(started) {
                  // draw returns a count that accumulates across both passes into drawCount. The
                  // translation is reset afterwards because the tessellator is a shared static
                  // instance.
                  this.drawCount += tessellator.draw();
                  GL11.glPopMatrix();
                  GL11.glEndList();
                  tessellator.setTranslation(0.0D, 0.0D, 0.0D);
               } else {
                  rendered = false;
               }

               if(rendered) {
                  this.layerEmpty[pass] = false;
               }

               if(!hasNextPass) {
                  break;
               }
            }
         }

         // Example: an old set {A, B} and a new set {B, C} add C to renderQueue and remove A,
         // leaving B untouched.
         HashSet newTileEntities = new HashSet();
         newTileEntities.addAll(this.tileEntities);
         newTileEntities.removeAll(oldTileEntities);
         this.renderQueue.addAll(newTileEntities);
         oldTileEntities.removeAll(this.tileEntities);
         this.renderQueue.removeAll(oldTileEntities);
         this.hasSpecialRender = ChunkFlags.specialRender;
         // From here on, isEmpty reports on the layer flags.
         this.initialized = true;
      }
   }

   /**
    * The squared distance avoids a square root; it is measured to the cube centre, which is the
    * corner plus 8 on each axis.
    */
   public float distanceSquared(Entity entity) {
      float dx = (float)(entity.posX - (double)this.centerX);
      float dy = (float)(entity.posY - (double)this.centerY);
      float dz = (float)(entity.posZ - (double)this.centerZ);
      return dx * dx + dy * dy + dz * dz;
   }

   /**
    * Clears visibility and the layer flags but does not set needsRebuild; setPosition calls
    * markDirty right after it.
    */
   public void resetDirty() {
      for(int layer = 0; layer < 2; ++layer) {
         this.layerEmpty[layer] = true;
      }

      this.inFrustum = false;
      this.initialized = false;
   }

   public void release() {
      this.resetDirty();
      this.world = null;
   }

   public int getDisplayList(int renderLayer) {
      if(!this.inFrustum) {
         return -1;
      } else {
         return !this.layerEmpty[renderLayer]?this.displayListBase + renderLayer:-1;
      }
   }

   public void checkVisibility(Culler frustumCuller) {
      this.inFrustum = frustumCuller.isBoundingBoxVisible(this.boundingBox);
   }

   public void renderList() {
      GL11.glCallList(this.displayListBase + 2);
   }

   public boolean isEmpty() {
      // Before the first rebuild since the last reset this returns false, so an unbuilt cube is
      // never reported as empty.
      return !this.initialized?false:this.layerEmpty[0] && this.layerEmpty[1];
   }

   public void markDirty() {
      this.needsRebuild = true;
   }
}
