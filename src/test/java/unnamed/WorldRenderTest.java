/*
 * Renders frames of the shared game and reads the back buffer to see what gets drawn: an entity, a
 * chest through the tile entity dispatcher, a wet wolf, particles that die out, and a chest's
 * shape seen from straight below. Other checks cover renderer lookup through superclasses, crash
 * reports from a failing renderer, and ChunkRender's position split and display lists. Before each
 * check the HUD and any open screen are set aside and the view turned to a fixed look. Afterwards
 * all of that is put back, spawned entities are removed, the effect renderer is replaced and X-Ray
 * is turned off.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import hacks.XRay;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;

/** The world's drawing: blocks through ChunkRender, entities, tile entities and particles. */
class WorldRenderTest {

    private final Minecraft mc = TestGame.get();
    /**
     * Entities added through spawn, removed after each check.
     */
    private final List<Entity> spawned = new ArrayList<Entity>();
    private int px, py, pz;
    private float yaw, pitch;
    private GuiIngame hud;
    private ScreenBase screen;

    @BeforeEach
    void lookUpIntoTheSky() {
        // Only the 3D view is looked at: the HUD and any screen left open are put aside.
        hud = mc.ingameGUI;
        screen = mc.currentScreen;
        mc.ingameGUI = null;
        mc.currentScreen = null;
        yaw = mc.player.rotationYaw;
        pitch = mc.player.rotationPitch;
        // A fixed look, yaw 0 and pitch -30, so the frame doesn't depend on where the player last
        // looked; the player's block is recorded so entities and blocks go at set offsets from it.
        setLook(0.0F, -30.0F);
        px = MathHelper.floor(mc.player.posX);
        py = MathHelper.floor(mc.player.posY);
        pz = MathHelper.floor(mc.player.posZ);
    }

    @AfterEach
    void restore() {
        mc.ingameGUI = hud;
        mc.currentScreen = screen;
        setLook(yaw, pitch);
        for (Entity e : spawned) {
            mc.world.removeEntity(e);
        }
        mc.effectRenderer = new EffectRenderer();
        if (XRay.isEnabled()) {
            XRay.toggle();
        }
    }

    private void setLook(float newYaw, float newPitch) {
        // Current and previous angles are set alike, so any blending between them at partial tick
        // 0 gives the same look.
        mc.player.rotationYaw = mc.player.prevRotationYaw = newYaw;
        mc.player.rotationPitch = mc.player.prevRotationPitch = newPitch;
    }

    /** Pixels of a new frame's middle (the 3D view, clear of the HUD) that are not sky (0x729EFF). */
    private int drawnPixels() {
        mc.renderFrame(0.0F);
        // Reads a half-size window centred on the screen: for an 854 by 480 display that is 427 by
        // 240 pixels starting at (213, 120).
        int w = mc.displayWidth / 2, h = mc.displayHeight / 2;
        ByteBuffer rgb = BufferUtils.createByteBuffer(w * h * 3);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(w / 2, h / 2, w, h, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        int count = 0;
        for (int i = 0; i < w * h; i++) {
            // & 255 turns Java's signed bytes into 0 to 255.
            int r = rgb.get(i * 3) & 255, g = rgb.get(i * 3 + 1) & 255, b = rgb.get(i * 3 + 2) & 255;
            // Red and green may be off by 2 and blue must be at least 0xFD, so rounding in the sky
            // colour still counts as sky.
            if (Math.abs(r - 0x72) > 2 || Math.abs(g - 0x9E) > 2 || b < 0xFD) {
                count++;
            }
        }
        return count;
    }

    private <T extends Entity> T spawn(T entity, double dy, double dz) {
        entity.setPosition(px + 0.5D, py + dy, pz + dz + 0.5D);
        // Previous and last-tick positions are set to the new one so the entity is not drawn
        // moving in from elsewhere.
        entity.lastTickPosX = entity.prevPosX = entity.posX;
        entity.lastTickPosY = entity.prevPosY = entity.posY;
        entity.lastTickPosZ = entity.prevPosZ = entity.posZ;
        mc.world.spawnEntityInWorld(entity);
        spawned.add(entity);
        return entity;
    }

    @Test
    void anEntityAndATileEntityAreDrawnThroughTheRenderManagerAndTheDispatcher() {
        int before = drawnPixels();

        Chicken chicken = spawn(new Chicken(mc.world), 2.5D, 3.0D);
        assertInstanceOf(AnimatedRenderer.class, RenderManager.instance.getEntityRenderer(chicken));
        assertTrue(drawnPixels() > before, "the chicken is drawn");
        mc.world.removeEntity(chicken);
        // The count goes back to the same number once the chicken is removed, so every extra pixel
        // was the chicken's.
        assertEquals(before, drawnPixels());

        // X-Ray (no ids chosen) hides every block, the chest's cube too: what shows is its model.
        XRay.toggle();
        before = drawnPixels();
        mc.world.setBlock(px, py + 3, pz + 3, Block.chestBlock.blockId);
        try {
            assertInstanceOf(TileEntityChestRenderer.class, TileEntityRenderDispatcher.INSTANCE.getRendererFor(mc.world.getTileEntity(px, py + 3, pz + 3)));
            assertTrue(drawnPixels() > before, "the chest is drawn through the dispatcher");
        } finally {
            mc.world.setBlock(px, py + 3, pz + 3, 0);
        }
        assertEquals(before, drawnPixels(), "the chunk forgets the chest's tile entity once the block is gone");
    }

    @Test
    void aChestsLidAndLatchSitOnItsBaseSoRightBelowItOnlyTheBaseIsSeenCentred() {
        double x = mc.player.posX, z = mc.player.posZ;
        // The player is moved to the middle of the block, and all three position fields are set so
        // nothing is interpolated.
        mc.player.posX = mc.player.prevPosX = mc.player.lastTickPosX = px + 0.5D;
        mc.player.posZ = mc.player.prevPosZ = mc.player.lastTickPosZ = pz + 0.5D;
        // Pitch -90 looks along the column holding the chest, three blocks above the player's
        // block.
        setLook(0.0F, -90.0F);
        XRay.toggle();
        int w = mc.displayWidth, h = mc.displayHeight;
        ByteBuffer sky = frame(w, h);
        mc.world.setBlock(px, py + 3, pz, Block.chestBlock.blockId);
        try {
            ByteBuffer chest = frame(w, h);
            int minX = w, maxX = -1, minY = h, maxY = -1;
            // Walks all bytes, three per pixel, and widens the box of pixels where the two frames
            // differ; i / 3 % w is the column and i / 3 / w the row.
            for (int i = 0; i < w * h * 3; i++) {
                if (sky.get(i) != chest.get(i)) {
                    minX = Math.min(minX, i / 3 % w);
                    maxX = Math.max(maxX, i / 3 % w);
                    minY = Math.min(minY, i / 3 / w);
                    maxY = Math.max(maxY, i / 3 / w);
                }
            }
            assertTrue(maxX > minX, "the chest is drawn");
            // A box centred across the width has minX + maxX = w - 1, within 2: for w 854, columns
            // 400 to 453 give 853.
            assertEquals(w - 1, minX + maxX, 2, "as far left as right of the middle");
            assertEquals(h - 1, minY + maxY, 2, "as far up as down");
        } finally {
            mc.world.setBlock(px, py + 3, pz, 0);
            mc.player.posX = mc.player.prevPosX = mc.player.lastTickPosX = x;
            mc.player.posZ = mc.player.prevPosZ = mc.player.lastTickPosZ = z;
        }
    }

    private ByteBuffer frame(int w, int h) {
        mc.renderFrame(0.0F);
        ByteBuffer rgb = BufferUtils.createByteBuffer(w * h * 3);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(0, 0, w, h, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return rgb;
    }

    @Test
    void aShakingWolfIsDrawnAgainInItsOwnSkin() throws ReflectiveOperationException {
        EntityWolf wolf = spawn(new EntityWolf(mc.world), 2.5D, 3.0D);
        // The shaking flag is private, so it is set through reflection.
        Field shaking = EntityWolf.class.getDeclaredField("shaking");
        shaking.setAccessible(true);
        shaking.set(wolf, true);
        assertDoesNotThrow(this::drawnPixels, "the wet wolf is drawn");
        WolfRenderer renderer = (WolfRenderer) RenderManager.instance.getEntityRenderer(wolf);
        mc.renderEngine.restoreTextureState();
        // With the flag set, armor pass 0 returns 1, asking for a second draw, and leaves the
        // wolf's own skin bound.
        assertEquals(1, renderer.getArmorPass(wolf, 0, 0.0F));
        // The colour goes back to white so the darkening from that pass doesn't tint later
        // drawing.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        assertEquals(mc.renderEngine.getTexture(wolf.texture), GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D), "the wolf's own skin, darkened");
    }

    @Test
    void spawnedParticlesAreDrawnByTheEffectRendererAndDieWithTicks() {
        // A fresh effect renderer, so no particle from elsewhere is counted.
        mc.effectRenderer = new EffectRenderer();
        int before = drawnPixels();
        mc.world.spawnParticle("smoke", px + 0.5D, py + 3.5D, pz + 3.5D, 0.0D, 0.0D, 0.0D);
        assertTrue(drawnPixels() > before, "the smoke is drawn");
        // 45 ticks outlast the longest smoke life of 40.
        for (int i = 0; i < 45; i++) {
            mc.runTick();
        }
        assertEquals(before, drawnPixels(), "a smoke particle lives 8 to 40 ticks");
    }

    @Test
    void renderersAreLookedUpThroughTheSuperclassesAndCached() {
        // The anonymous subclass has no entry of its own, so the lookup climbs to EntityPig's.
        EntityPig pig = new EntityPig(mc.world) {
        };
        assertSame(RenderManager.instance.getRenderer(EntityPig.class), RenderManager.instance.getEntityRenderer(pig));
        assertInstanceOf(BoundingBoxRenderer.class, RenderManager.instance.getRenderer(SmokeParticle.class), "Entity's entry ends the walk");
        TileEntity plain = new TileEntity() {
        };
        assertFalse(TileEntityRenderDispatcher.INSTANCE.hasRenderer(plain));
        // A null tile entity is answered with false, not an exception.
        assertFalse(TileEntityRenderDispatcher.INSTANCE.hasRenderer(null));
        assertInstanceOf(TileEntityChestRenderer.class, TileEntityRenderDispatcher.INSTANCE.getRenderer(new TileEntityChestLike() {
        }.getClass()));
    }

    @Test
    void aFailingRendererEndsInACrashReportNamingTheEntity() {
        Entity broken = new SmokeParticle(mc.world, px, py + 3, pz + 3) {
            @Override
            public boolean isBurningNow() {
                throw new IllegalStateException("broken");
            }
        };
        // The render manager is given the world, engine, font, viewer and settings before any
        // entity is rendered through it.
        RenderManager.instance.prepare(mc.world, mc.renderEngine, mc.fontRenderer, mc.player, mc.player, mc.gameSettings, 0.0F);
        // The exception from isBurningNow comes out wrapped in a ReportedException whose report
        // carries sections on the entity and the renderer.
        ReportedException e = assertThrows(ReportedException.class, () -> RenderManager.instance.renderEntity(broken, 0.0F));
        assertEquals("Post-rendering entity in world", e.getCrashReport().getDescription(), "the inner report is kept and added to");
        assertEquals("broken", e.getCrashReport().getCrashCause().getMessage());
        assertTrue(e.getCrashReport().getCompleteReport().contains("Entity being rendered"));
        assertTrue(e.getCrashReport().getCompleteReport().contains("Renderer details"));
    }

    @Test
    void chunkRendersWrapTheirPositionAndKeepListsOnlyForPassesWithBlocks() {
        List queue = new ArrayList();
        // Three list names in a row starting at base, deleted in the finally block.
        int base = GL11.glGenLists(3);
        try {
            ChunkRender far = new ChunkRender(mc.world, queue, 1040, 0, -16, base);
            // Each coordinate splits into an offset and a local part: 1040 is 1024 + 16, and -16
            // is -1024 + 1008.
            assertEquals(16, far.localX);
            assertEquals(1024, far.offsetX);
            assertEquals(1008, far.localZ);
            assertEquals(-1024, far.offsetZ);
            assertFalse(far.needsRebuild, "a new chunk render waits for markDirty");

            ChunkRender empty = new ChunkRender(mc.world, queue, 4096, 0, 4096, base);
            // isEmpty stays false until a rebuild has looked at the blocks.
            assertFalse(empty.isEmpty(), "not rebuilt yet");
            empty.markDirty();
            empty.rebuild();
            assertTrue(empty.isEmpty());
            empty.checkVisibility(new Culler());
            // An empty chunk gets no display list, and getDisplayList answers -1.
            assertEquals(-1, empty.getDisplayList(0));

            mc.world.setBlock(4100, 5, 4100, Block.stoneBlock.blockId);
            // A stone block for pass 0, and a chest whose tile entity the rebuild finds.
            mc.world.setBlock(4101, 5, 4100, Block.chestBlock.blockId);
            ChunkRender full = new ChunkRender(mc.world, queue, 4096, 0, 4096, base);
            full.markDirty();
            full.rebuild();
            assertEquals(-1, full.getDisplayList(0), "no list before a visibility check");
            full.checkVisibility(new Culler());
            assertEquals(base, full.getDisplayList(0));
            assertEquals(-1, full.getDisplayList(1), "no block of pass 1");
            assertEquals(1, queue.size(), "the chest's tile entity joins the render queue");

            mc.world.setBlock(4101, 5, 4100, 0, 0, 0);
            full.markDirty();
            full.rebuild();
            assertTrue(queue.isEmpty(), "and leaves it when the rebuild no longer finds it");
        } finally {
            // The stone is cleared and the three lists freed even when a check fails.
            mc.world.setBlock(4100, 5, 4100, 0);
            GL11.glDeleteLists(base, 3);
        }
    }
}
