/*
 * Maps entity classes to renderer objects and runs each entity's per-frame render. The private
 * constructor fills the map once and points every renderer back at the single static instance, and
 * getRenderer resolves classes without an entry of their own by walking up the superclass chain.
 * Each frame, prepare stores the world, textures, settings and the rendered entity's interpolated
 * position and view angles, which renderers read through the public fields and distanceSq.
 * renderEntity then interpolates an entity, sets its lightmap coordinates and makes its position
 * camera-relative; doRenderEntity runs the renderer's passes and turns any failure into a crash
 * report.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class RenderManager {
   /**
    * Raw map from entity Class to EntityRenderer. It also caches superclass lookups, so one
    * renderer can sit under several keys.
    */
   private Map renderers = new HashMap();
   /**
    * Sole instance, since the constructor is private.
    */
   public static RenderManager instance = new RenderManager();
   private FontRenderer fontRenderer;
   /**
    * Camera position subtracted from interpolated entity positions in renderEntity; these fields
    * are never assigned in this class.
    */
   public static double renderPosX;
   public static double renderPosY;
   public static double renderPosZ;
   public TextureManager textureManager;
   public LoadingScreen loading;
   public World world;
   /**
    * Entity whose interpolated pose prepare stores in entityYaw, entityPitch and interpX, interpY
    * and interpZ.
    */
   public EntityLiving renderedEntity;
   public EntityLiving viewer;
   /**
    * Interpolated yaw of renderedEntity, or the bed direction while it sleeps;
    * EntityRenderer.renderFire turns its quads by the negated value.
    */
   public float entityYaw;
   public float entityPitch;
   public GameSettings gameSettings;
   /**
    * Interpolated position of renderedEntity from the last prepare call; distanceSq measures from
    * here.
    */
   public double interpX;
   public double interpY;
   public double interpZ;
   /**
    * When true, doRenderEntity draws each visible entity's hitbox before the entity itself.
    */
   public static boolean debugHitboxes = false;

   private RenderManager() {
      // An exact class key is used directly, regardless of any renderer registered for its
      // superclasses.
      renderers.put(Spider.class, new SpiderRenderer());
      renderers.put(CaveSpider.class, new SpiderRenderer());
      renderers.put(EntityBoat2.class, new Boat2Renderer(new ModelBoat(), new ModelBoat(0.5F), 0.7F));
      renderers.put(EntityPig.class, new PigRenderer(new ModelPig(), new ModelPigSaddle(), 0.7F));
      renderers.put(AnimalEntity.class, new AnimalRenderer(new ModelAnimal(), 0.7F));
      renderers.put(EntitySheep.class, new SheepRenderer(new ModelAnimal(), 0.7F));
      renderers.put(EntityWolf.class, new WolfRenderer(new ModelWolf(), new ModelWolf(), 0.5F));
      renderers.put(Chicken.class, new AnimatedRenderer(new ChickenModel(), 0.3F));
      renderers.put(EntityMooshroom.class, new MooshroomRenderer(new ModelCow(), 0.4F));
      renderers.put(EntitySkeleton.class, new SkeletonRenderer());
      renderers.put(EntityVillager.class, new VillagerRenderer());
      renderers.put(EntityPigZombie.class, new PigZombieRenderer());
      renderers.put(EntityCreeper.class, new CreeperRenderer());
      renderers.put(EntityEnderman.class, new EndermanRenderer());
      renderers.put(EntityBlaze.class, new BlazeRenderer());
      renderers.put(EntityCachedModel.class, new CachedModelRenderer());
      renderers.put(EntityBat.class, new VillagerZombieRenderer());
      renderers.put(EntityWitch.class, new WitchRenderer(new ModelWitch(16), new ModelWitch(0), 0.25F));
      renderers.put(LavaSlimeEntity.class, new LavaSlimeRenderer());
      renderers.put(EntityPlayer.class, new PlayerRenderer());
      renderers.put(Zombie.class, new ZombieRenderer(new ZombieModel(), 0.5F, 6.0F));
      renderers.put(GolemEntity.class, new GolemRenderer());
      renderers.put(QuadrupedEntity.class, new QuadrupedRenderer(new ModelQuadrupedBody(), 0.7F));
      renderers.put(EntitySlime.class, new SlimeRenderer());
      renderers.put(EntityHeldBlock.class, new HeldBlockRenderer());
      renderers.put(EntityLiving.class, new LivingEntityRenderer(new ShadowModel(), 0.5F));
      renderers.put(EntityPlayer.class, new BobbingRenderer());
      renderers.put(EnderDragon.class, new DragonRenderer());
      renderers.put(EnderCrystal.class, new EnderCrystalRenderer());
      renderers.put(EntityWither.class, new WitherRenderer());
      renderers.put(Entity.class, new BoundingBoxRenderer());
      renderers.put(EntitySmallFireball.class, new SmallFireballRenderer());
      renderers.put(EntityFireball.class, new FireballRenderer());
      renderers.put(EntityArrow.class, new ArrowRenderer());
      renderers.put(ThrownSnowball.class, new ThrownItemRenderer(Item.snowball));
      renderers.put(ThrownEnderPearl.class, new ThrownItemRenderer(Item.enderPearl));
      renderers.put(ThrownEgg.class, new ThrownItemRenderer(Item.egg));
      renderers.put(ThrownExpBottle.class, new ThrownItemRenderer(Item.expBottle));
      renderers.put(ThrownPotion.class, new ThrownItemRenderer(Item.potion, 16384));
      renderers.put(ThrownItem.class, new ThrownItemRenderer(Item.throwableItem));
      renderers.put(ThrownEyeOfEnder.class, new ThrownItemRenderer(Item.eyeOfEnder));
      renderers.put(ThrownExplosive.class, new ProjectileRenderer(2.0F));
      renderers.put(ProjectileTilePusher.class, new ProjectileRenderer(0.5F));
      renderers.put(EntityEyeOfEnder.class, new EyeOfEnderRenderer());
      renderers.put(EntityItem.class, new DroppedItemRenderer());
      renderers.put(EntityXPOrb.class, new XpOrbRenderer());
      renderers.put(PrimedTnt.class, new PrimedTntRenderer());
      renderers.put(FallingBlockEntity.class, new BlockEntityRenderer());
      renderers.put(EntityMinecartTnt.class, new MinecartTntRenderer());
      renderers.put(MinecartCommandBlock.class, new MinecartContentsRenderer());
      renderers.put(EntityMinecart.class, new MinecartRenderer());
      renderers.put(EntityBoat.class, new BoatRenderer());
      renderers.put(EntityFishHook.class, new FishHookRenderer());
      renderers.put(LightningBoltEntity.class, new LightningBoltRenderer());
      // Runs after every put, so each renderer can reach this manager. Entries cached later by
      // getRenderer reuse these same objects and need no wiring.
      Iterator iterator = renderers.values().iterator();

      while(iterator.hasNext()) {
         EntityRenderer renderer = (EntityRenderer)iterator.next();
         renderer.setRenderManager(this);
      }

   }

   /**
    * Returns the renderer for exactly this class or for its nearest registered superclass,
    * recursing up to Entity.class, which is registered here and so ends any entity chain. E.g. an
    * unregistered subclass of EntityArrow would resolve to ArrowRenderer and be stored under its
    * own class.
    */
   public EntityRenderer getRenderer(Class entityClass) {
      Object renderer = renderers.get(entityClass);
      // fall back to the superclass's renderer and cache it for this class
      if(renderer == null && entityClass != Entity.class) {
         renderer = getRenderer(entityClass.getSuperclass());
         // Caching the found renderer means the superclass walk happens only once per class.
         renderers.put(entityClass, renderer);
      }

      return (EntityRenderer)renderer;
   }

   public EntityRenderer getEntityRenderer(Entity entity) {
      return getRenderer(entity.getClass());
   }

   /**
    * Needs to run before the frame's entity rendering. Renderers read the stored world, textures
    * and settings, doRenderEntity draws nothing without a texture manager, and distanceSq uses the
    * position set at the end.
    */
   public void prepare(World world, TextureManager textureManager, FontRenderer fontRenderer, EntityLiving renderedEntity, EntityLiving viewer, GameSettings gameSettings, float delta) {
      this.world = world;
      this.textureManager = textureManager;
      this.gameSettings = gameSettings;
      this.renderedEntity = renderedEntity;
      this.viewer = viewer;
      this.fontRenderer = fontRenderer;
      // For a sleeping entity the view angles come from the bed. If the block at its feet is not a
      // bed, entityYaw and entityPitch keep the values from the previous call.
      if(renderedEntity.isPlayerSleeping()) {
         int bx = MathHelper.floor(renderedEntity.posX);
         int by = MathHelper.floor(renderedEntity.posY);
         int bz = MathHelper.floor(renderedEntity.posZ);
         int id = world.getBlockId(bx, by, bz);
         if(id == Block.bedBlock.blockId) {
            int meta = world.getBlockMetadata(bx, by, bz);
            // The low two metadata bits give a facing from 0 to 3, which becomes 180, 270, 360 or
            // 450 degrees; e.g. facing 1 gives 270.
            int facing = meta & 3;
            entityYaw = (float)(facing * 90 + 180);
            entityPitch = 0.0F;
         }
      } else {
         entityYaw = renderedEntity.prevRotationYaw + (renderedEntity.rotationYaw - renderedEntity.prevRotationYaw) * delta;
         entityPitch = renderedEntity.prevRotationPitch + (renderedEntity.rotationPitch - renderedEntity.prevRotationPitch) * delta;
      }

      // A setting value of 2 turns the yaw around by 180 degrees.
      if(gameSettings.thirdPersonView == 2) {
         entityYaw += 180.0F;
      }

      // Interpolated between the last tick and the current one; e.g. lastTickPosX 4, posX 6 and
      // delta 0.25 give 4.5.
      interpX = renderedEntity.lastTickPosX + (renderedEntity.posX - renderedEntity.lastTickPosX) * (double)delta;
      interpY = renderedEntity.lastTickPosY + (renderedEntity.posY - renderedEntity.lastTickPosY) * (double)delta;
      interpZ = renderedEntity.lastTickPosZ + (renderedEntity.posZ - renderedEntity.lastTickPosZ) * (double)delta;
   }

   /**
    * Per-frame entry for one entity: it interpolates position and yaw by delta, sets the lightmap
    * coordinates and passes camera-relative coordinates to doRenderEntity.
    */
   public void renderEntity(Entity entity, float delta) {
      // On the first tick the last-tick position is set to the current one, so interpolation
      // starts where the entity is rather than from whatever the last-tick fields held.
      if(entity.ticksExisted == 0) {
         entity.lastTickPosX = entity.posX;
         entity.lastTickPosY = entity.posY;
         entity.lastTickPosZ = entity.posZ;
      }

      double ix = entity.lastTickPosX + (entity.posX - entity.lastTickPosX) * (double)delta;
      double iy = entity.lastTickPosY + (entity.posY - entity.lastTickPosY) * (double)delta;
      double iz = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ) * (double)delta;
      float rotYaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw) * delta;
      int brightness = entity.getBrightnessForRender(delta);
      // Burning entities use this fixed packed brightness instead of their own.
      if(entity.isBurning()) {
         brightness = 15728880;
      }

      // split the packed brightness into the two lightmap coordinates
      int lightU = brightness % 65536;
      // The low part comes from % 65536 and the high part from / 65536, and both go to texture
      // unit 1; e.g. 15728880 gives 240 and 240.
      int lightV = brightness / 65536;
      MultitextureUtil.setTexCoord(MultitextureUtil.textureUnit1, lightU / 1.0F, lightV / 1.0F);
      // The colour is reset to white so a tint from earlier drawing does not carry over.
      GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
      doRenderEntity(entity, ix - renderPosX, iy - renderPosY, iz - renderPosZ, rotYaw, delta);
   }

   /**
    * Looks up the renderer and runs, in order, the optional hitbox, renderEntity and then render,
    * which adds shadow and fire. Nothing is drawn when no renderer is found or no texture manager
    * has been supplied.
    */
   public void doRenderEntity(Entity entity, double x, double y, double z, float rotYaw, float delta) {
      EntityRenderer renderer = null;

      try {
         renderer = getEntityRenderer(entity);
         if(renderer == null || textureManager == null) {
            return;
         }

         // Each stage wraps its failures in a ReportedException naming that stage; the outer catch
         // also receives these and wraps them again.
         if(debugHitboxes && !entity.isInvisible()) {
            try {
               renderEntityHitbox(entity, x, y, z, rotYaw, delta);
            } catch (Throwable e) {
               throw new ReportedException(CrashReport.makeCrashReport(e, "Rendering entity hitbox in world"));
            }
         }

         try {
            renderer.renderEntity(entity, x, y, z, rotYaw, delta);
         } catch (Throwable e) {
            throw new ReportedException(CrashReport.makeCrashReport(e, "Rendering entity in world"));
         }

         try {
            renderer.render(entity, x, y, z, rotYaw, delta);
         } catch (Throwable e) {
            throw new ReportedException(CrashReport.makeCrashReport(e, "Post-rendering entity in world"));
         }
      } catch (Throwable e) {
         // Catches any Throwable, including the stage reports above, and builds a report with the
         // entity, the assigned renderer (still null if the lookup itself failed), location,
         // rotation and delta before rethrowing.
         CrashReport crashreport = CrashReport.makeCrashReport(e, "Rendering entity in world");
         entity.addToCrashReport(crashreport.makeCategory("Entity being rendered"));
         CrashReportCategory category = crashreport.makeCategory("Renderer details");
         category.addCrashSection("Assigned renderer", renderer);
         category.addCrashSection("Location", CrashReportCategory.getCoordinateInfo(x, y, z));
         category.addCrashSection("Rotation", Float.valueOf(rotYaw));
         category.addCrashSection("Delta", Float.valueOf(delta));
         throw new ReportedException(crashreport);
      }
   }

   /**
    * Draws four white side faces with alpha 32 for a box entity.width wide and entity.height tall,
    * centred on x and z and standing on y; top and bottom are not drawn. Depth writes, texturing,
    * lighting and culling are off while drawing.
    */
   private void renderEntityHitbox(Entity entity, double x, double y, double z, float yaw, float delta) {
      GL11.glDepthMask(false);
      GL11.glDisable(GL11.GL_TEXTURE_2D);
      GL11.glDisable(GL11.GL_LIGHTING);
      GL11.glDisable(GL11.GL_CULL_FACE);
      GL11.glDisable(GL11.GL_BLEND);
      GL11.glPushMatrix();
      Tessellator tessellator = Tessellator.instance;
      tessellator.startDrawingQuads();
      tessellator.setColorRGBA(255, 255, 255, 32);
      double minx = (double)(-entity.width / 2.0F);
      double minz = (double)(-entity.width / 2.0F);
      double maxx = (double)(entity.width / 2.0F);
      double maxz = (double)(entity.width / 2.0F);
      double maxy = (double)entity.height;
      tessellator.addVertex(x + minx, y + maxy, z + minz);
      tessellator.addVertex(x + minx, y, z + minz);
      tessellator.addVertex(x + maxx, y, z + minz);
      tessellator.addVertex(x + maxx, y + maxy, z + minz);
      tessellator.addVertex(x + maxx, y + maxy, z + maxz);
      tessellator.addVertex(x + maxx, y, z + maxz);
      tessellator.addVertex(x + minx, y, z + maxz);
      tessellator.addVertex(x + minx, y + maxy, z + maxz);
      tessellator.addVertex(x + maxx, y + maxy, z + minz);
      tessellator.addVertex(x + maxx, y, z + minz);
      tessellator.addVertex(x + maxx, y, z + maxz);
      tessellator.addVertex(x + maxx, y + maxy, z + maxz);
      tessellator.addVertex(x + minx, y + maxy, z + maxz);
      tessellator.addVertex(x + minx, y, z + maxz);
      tessellator.addVertex(x + minx, y, z + minz);
      tessellator.addVertex(x + minx, y + maxy, z + minz);
      tessellator.draw();
      GL11.glPopMatrix();
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glEnable(GL11.GL_LIGHTING);
      GL11.glEnable(GL11.GL_CULL_FACE);
      // Afterwards texturing, lighting and culling are on and blending is off, no matter how they
      // were set before.
      GL11.glDisable(GL11.GL_BLEND);
      GL11.glDepthMask(true);
   }

   public void setWorld(World world) {
      this.world = world;
   }

   /**
    * Squared distance from the position stored by the last prepare call; e.g. a point offset by 3,
    * 4 and 0 gives 25. EntityRenderer.render fades shadows with this value.
    */
   public double distanceSq(double x, double y, double z) {
      double dx = x - interpX;
      double dy = y - interpY;
      double dz = z - interpZ;
      return dx * dx + dy * dy + dz * dz;
   }

   public FontRenderer getFontRenderer() {
      return fontRenderer;
   }

   /**
    * Calls the reload hook on every map value. Because getRenderer caches superclass renderers
    * under subclass keys, one renderer may appear several times and get the call more than once.
    */
   public void onResourceManagerReload(IconRegister iconRegister) {
      Iterator iterator = renderers.values().iterator();

      while(iterator.hasNext()) {
         EntityRenderer renderer = (EntityRenderer)iterator.next();
         renderer.onResourceManagerReload(iconRegister);
      }

   }
}
