package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the host game's world renderer. It draws each block of the world the player is in
 * as a flat-coloured cube through GL11, rebuilding its display list when a region is marked for
 * update or the renderers are reloaded. Blocks in render pass 0 are drawn (Block.getRenderPass,
 * where XRay's rule lives); the translucent pass is left out.
 */
public class RenderGlobal {

    private static final int RANGE = 24;
    private final Minecraft mc;
    private World world;
    private int displayList = -1;
    private boolean dirty = true;

    public RenderGlobal(Minecraft mc) {
        this.mc = mc;
    }

    public void setWorld(World world) {
        this.world = world;
        dirty = true;
    }

    /** Throws every cached chunk away: the next frame draws the world anew. */
    public void loadRenderers() {
        dirty = true;
    }

    /** Marks the blocks in the box for drawing anew. */
    public void markBlocksForUpdate(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        dirty = true;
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
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        if (dirty) {
            if (displayList < 0) {
                displayList = GL11.glGenLists(1);
            }
            GL11.glNewList(displayList, GL11.GL_COMPILE);
            GL11.glBegin(GL11.GL_QUADS);
            int cx = MathHelper.floor(viewer.posX), cz = MathHelper.floor(viewer.posZ);
            for (int x = cx - RANGE; x <= cx + RANGE; x++) {
                for (int z = cz - RANGE; z <= cz + RANGE; z++) {
                    for (int y = 0; y < 128; y++) {
                        Block block = Block.blocksList[world.getBlockId(x, y, z)];
                        if (block != null && block.getRenderPass() == 0) {
                            drawCube(x, y, z, block.blockId);
                        }
                    }
                }
            }
            GL11.glEnd();
            GL11.glEndList();
            dirty = false;
        }
        GL11.glCallList(displayList);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    /** A cube in a colour made from the block id. */
    private void drawCube(int x, int y, int z, int blockId) {
        float r = ((blockId * 67) % 200 + 55) / 255.0F;
        float g = ((blockId * 131) % 200 + 55) / 255.0F;
        float b = ((blockId * 29) % 200 + 55) / 255.0F;
        float[][] faces = {
            {0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0}, {0, 0, 0, 1, 0, 0, 1, 0, 1, 0, 0, 1},
            {0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1, 1}, {0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0, 0},
            {1, 0, 0, 1, 1, 0, 1, 1, 1, 1, 0, 1}, {0, 0, 0, 0, 0, 1, 0, 1, 1, 0, 1, 0}};
        for (int f = 0; f < faces.length; f++) {
            float shade = f == 0 ? 1.0F : f == 1 ? 0.5F : 0.8F;
            GL11.glColor3f(r * shade, g * shade, b * shade);
            for (int v = 0; v < 4; v++) {
                GL11.glVertex3f(x + faces[f][v * 3], y + faces[f][v * 3 + 1], z + faces[f][v * 3 + 2]);
            }
        }
    }
}
