package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the host game's world renderer. The blocks near the player are drawn through
 * ChunkRender (16-block cubes, rebuilt when a region is marked for update or the renderers are
 * reloaded) with the block atlas bound; only the lists of render pass 0 are called
 * (Block.getRenderPass, where XRay's rule lives), the translucent pass is left out. Then the
 * world's entities are drawn through RenderManager, the chunks' tile entities through
 * TileEntityRenderDispatcher and the particles through the EffectRenderer. As the world's
 * listener it marks changed blocks and turns spawned particles into SmokeParticles.
 */
public class RenderGlobal implements WorldListener {

    private static final int RANGE = 24;
    private final Minecraft mc;
    private World world;
    private boolean dirty = true;
    /** The chunk renders by their origin, and the tile entities they found (their render queue). */
    private final Map<Long, ChunkRender> chunks = new HashMap<Long, ChunkRender>();
    private final List tileEntities = new ArrayList();
    private final List<Integer> displayLists = new ArrayList<Integer>();
    private final Culler culler = new Culler();

    public RenderGlobal(Minecraft mc) {
        this.mc = mc;
        MultitextureUtil.detectSupport();
    }

    public void setWorld(World world) {
        if (this.world != null) {
            this.world.worldListeners.remove(this);
        }
        for (int base : displayLists) {
            GLResourceManager.deleteDisplayList(base);
        }
        displayLists.clear();
        chunks.clear();
        tileEntities.clear();
        this.world = world;
        world.addWorldListener(this);
        RenderManager.instance.setWorld(world);
        dirty = true;
    }

    /** Throws every cached chunk away: the next frame draws the world anew. */
    public void loadRenderers() {
        for (ChunkRender chunk : chunks.values()) {
            chunk.markDirty();
        }
        dirty = true;
    }

    /** Marks the chunks that hold blocks of the box for drawing anew. */
    public void markBlocksForUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        for (ChunkRender chunk : chunks.values()) {
            if (chunk.chunkX <= maxX && chunk.chunkX + 15 >= minX && chunk.chunkY <= maxY && chunk.chunkY + 15 >= minY
                    && chunk.chunkZ <= maxZ && chunk.chunkZ + 15 >= minZ) {
                chunk.markDirty();
                dirty = true;
            }
        }
    }

    @Override
    public void blockUpdate(int x, int y, int z) {
        markBlocksForUpdate(x - 1, y - 1, z - 1, x + 1, y + 1, z + 1);
    }

    /** Every particle name becomes this tree's one particle kind. */
    @Override
    public void spawnParticle(String particle, double x, double y, double z, double velX, double velY, double velZ) {
        mc.effectRenderer.addEffect(new SmokeParticle(world, x, y, z));
    }

    public boolean isDirty() {
        return dirty;
    }

    public void renderWorld(EntityPlayer viewer, float partialTicks) {
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        float aspect = (float) mc.displayWidth / (float) mc.displayHeight;
        GL11.glFrustum(-0.05D * aspect, 0.05D * aspect, -0.05D, 0.05D, 0.05D, 512.0D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glRotatef(viewer.rotationPitch, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(viewer.rotationYaw + 180.0F, 0.0F, 1.0F, 0.0F);
        double eyeX = viewer.prevPosX + (viewer.posX - viewer.prevPosX) * partialTicks;
        double eyeY = viewer.prevPosY + (viewer.posY - viewer.prevPosY) * partialTicks + 1.62D;
        double eyeZ = viewer.prevPosZ + (viewer.posZ - viewer.prevPosZ) * partialTicks;
        GL11.glTranslated(-eyeX, -eyeY, -eyeZ);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        mc.renderEngine.textureMapBlocks.bind();
        int cx = MathHelper.floor(viewer.posX) >> 4, cz = MathHelper.floor(viewer.posZ) >> 4;
        // RANGE 24 gives reach 1, so a fixed 3 by 3 chunk column of heights 0 to 127; the game
        // follows the render distance option.
        int reach = RANGE >> 4;
        for (int x = cx - reach; x <= cx + reach; x++) {
            for (int z = cz - reach; z <= cz + reach; z++) {
                for (int y = 0; y < 8; y++) {
                    long key = World.key(x, y, z);
                    ChunkRender chunk = chunks.get(key);
                    if (chunk == null) {
                        int base = GLResourceManager.genDisplayLists(3);
                        displayLists.add(base);
                        chunk = new ChunkRender(world, tileEntities, x << 4, y << 4, z << 4, base);
                        chunk.markDirty();
                        chunks.put(key, chunk);
                    }
                    chunk.rebuild();
                    chunk.checkVisibility(culler);
                    int list = chunk.getDisplayList(0);
                    if (list >= 0) {
                        GL11.glPushMatrix();
                        GL11.glTranslatef(chunk.offsetX, chunk.offsetY, chunk.offsetZ);
                        GL11.glCallList(list);
                        GL11.glPopMatrix();
                    }
                }
            }
        }
        dirty = false;
        renderEntities(viewer, partialTicks);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_CULL_FACE);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * The entities (all but the viewer in first person) through RenderManager, the chunks' tile
     * entities through TileEntityRenderDispatcher and the particles, all relative to the viewer's
     * position.
     */
    private void renderEntities(EntityPlayer viewer, float partialTicks) {
        RenderManager.renderPosX = TileEntityRenderDispatcher.cameraX = viewer.lastTickPosX + (viewer.posX - viewer.lastTickPosX) * partialTicks;
        RenderManager.renderPosY = TileEntityRenderDispatcher.cameraY = viewer.lastTickPosY + (viewer.posY - viewer.lastTickPosY) * partialTicks;
        RenderManager.renderPosZ = TileEntityRenderDispatcher.cameraZ = viewer.lastTickPosZ + (viewer.posZ - viewer.lastTickPosZ) * partialTicks;
        GL11.glPushMatrix();
        GL11.glTranslated(RenderManager.renderPosX, RenderManager.renderPosY, RenderManager.renderPosZ);
        RenderManager.instance.prepare(world, mc.renderEngine, mc.fontRenderer, viewer, viewer, mc.gameSettings, partialTicks);
        for (Object o : new ArrayList(world.loadedEntityList)) {
            if (o != viewer || mc.gameSettings.thirdPersonView != 0) {
                RenderManager.instance.renderEntity((Entity) o, partialTicks);
            }
        }
        TileEntityRenderDispatcher.INSTANCE.setup(world, mc.renderEngine, mc.fontRenderer, viewer, partialTicks);
        for (Object o : new ArrayList(tileEntities)) {
            TileEntityRenderDispatcher.INSTANCE.renderEntity((TileEntity) o, partialTicks);
        }
        GL11.glDisable(GL11.GL_LIGHTING);
        mc.effectRenderer.renderParticles(viewer, partialTicks);
        GL11.glPopMatrix();
    }
}
