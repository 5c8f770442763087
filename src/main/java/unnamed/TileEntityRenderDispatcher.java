/*
 * Renders tile entities through one shared dispatcher that maps tile entity classes to renderers.
 * setup must run before renderEntity, since it records the world, textures, font and the viewer's
 * interpolated position that renderEntity reads. renderEntity then culls by distance, sets the
 * lightmap coordinates and colour, and hands camera-relative coordinates to renderTileEntity,
 * which looks up the renderer and wraps any failure in a crash report.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.lwjgl.opengl.GL11;

public class TileEntityRenderDispatcher {
	private Map renderers = new HashMap();
	public static TileEntityRenderDispatcher INSTANCE = new TileEntityRenderDispatcher();
    private FontRenderer fontRenderer;
	public static double cameraX;
	public static double cameraY;
	public static double cameraZ;
	public TextureManager textureManager;
	public World world;
	public EntityLiving entity;
	public float interpolatedPitch;
	public float interpolatedYaw;
	public double interpolatedX;
	public double interpolatedY;
	public double interpolatedZ;

	private TileEntityRenderDispatcher() {
		this.renderers.put(TileEntitySign.class, new TileEntitySignRenderer());
		this.renderers.put(TileEntityMobSpawner.class, new TileEntityMobSpawnerRenderer());
		this.renderers.put(TileEntityPiston.class, new TileEntityPistonRenderer());
		this.renderers.put(TileEntityChestLike.class, new TileEntityChestRenderer());
		this.renderers.put(TileEntityEnderChest.class, new TileEntityEnderChestRenderer());
		this.renderers.put(TileEntityEnchantmentTable.class, new TileEntityEnchantmentTableRenderer());
		this.renderers.put(TileEntityEndPortal.class, new TileEntityEndPortalRenderer());
		this.renderers.put(BeaconEntity.class, new BeamRenderer());
		this.renderers.put(TileEntitySkull.class, new TileEntitySkullRenderer());
		
		// Each built-in renderer is given this dispatcher as its context.
		for(Renderer renderer : (Collection<Renderer>)this.renderers.values()) {
			renderer.setContext(this);
		}
	}

	public Renderer getRenderer(Class clazz) {
		Renderer renderer = (Renderer)this.renderers.get(clazz);
		// A class without its own entry takes the renderer of the nearest registered superclass,
		// stopping at TileEntity, and the result is stored under that class so a found renderer is
		// returned directly by later lookups.
		if(renderer == null && clazz != TileEntity.class) {
			renderer = getRenderer(clazz.getSuperclass());
			this.renderers.put(clazz, renderer);
		}

		return renderer;
	}

	public boolean hasRenderer(TileEntity entity) {
		return getRendererFor(entity) != null;
	}

	public Renderer getRendererFor(TileEntity entity) {
		return entity == null ? null : getRenderer(entity.getClass());
	}

	public void setup(World world, TextureManager textureManager, FontRenderer fontRenderer, EntityLiving entity, float ticks) {
		if(this.world != world) {
			setWorld(world);
		}

		this.textureManager = textureManager;
		this.entity = entity;
		this.fontRenderer = fontRenderer;
		// Interpolates between the last and current tick by the partial tick: previous pitch 10,
		// current 12 and ticks 0.5 give 11.
		this.interpolatedPitch = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch)
				* ticks;
		this.interpolatedYaw = entity.prevRotationYaw + (entity.rotationYaw - entity.prevRotationYaw)
				* ticks;
		this.interpolatedX = entity.lastTickPosX + (entity.posX - entity.lastTickPosX)
				* ticks;
		this.interpolatedY = entity.lastTickPosY + (entity.posY - entity.lastTickPosY)
				* ticks;
		this.interpolatedZ = entity.lastTickPosZ + (entity.posZ - entity.lastTickPosZ)
				* ticks;
	}

	public void renderEntity(TileEntity entity, float ticks) {
		if(entity.getDistanceFrom(this.interpolatedX, this.interpolatedY,
				this.interpolatedZ) < entity.getMaxRenderDistanceSquared()) {
			int brightness = this.world.getLightBrightnessForSkyBlocks(entity.xCoord, entity.yCoord,
					entity.zCoord, 0);
			// Split the packed brightness into the two lightmap coordinates
			int lightU = brightness % 65536;
			int lightV = brightness / 65536;
			MultitextureUtil.setTexCoord(
					MultitextureUtil.textureUnit1, lightU / 1.0F,
					lightV / 1.0F);
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Subtracting the static camera position gives coordinates relative to the camera.
			renderTileEntity(entity,
					entity.xCoord - cameraX,
					entity.yCoord - cameraY,
					entity.zCoord - cameraZ, ticks);
		}
	}

	public void renderTileEntity(TileEntity entity, double x, double y,
			double z, float ticks) {
		Renderer renderer = getRendererFor(entity);
		if(renderer != null) {
			try {
				renderer.render(entity, x, y, z, ticks);
			} catch(Throwable throwable) {
				// Any throwable from a renderer is rethrown as a ReportedException carrying the
				// entity's details.
				CrashReport crashReport = CrashReport.makeCrashReport(throwable,
						"Rendering Tile Entity");
				CrashReportCategory section = crashReport.makeCategory("Tile Entity Details");
				entity.addInfoToCrashReport(section);
				throw new ReportedException(crashReport);
			}
		}
	}

	public void setWorld(World world) {
		this.world = world;
		Iterator i = this.renderers.values().iterator();

		while(i.hasNext()) {
			Renderer renderer = (Renderer)i.next();
			// The map also holds cached lookup entries, which can be null, so those are skipped; a
			// renderer cached under several classes is notified once per entry.
			if(renderer != null) {
				renderer.onWorldChange(world);
			}
		}
	}

	public FontRenderer getFontRenderer() {
		return this.fontRenderer;
	}
}
