/*
 * Tests for the compass needle and clock hand sprites, covering how each picks a target angle,
 * smooths toward it and maps it to an animation frame. The helpers build sprites from blank 16x16
 * textures, and stub worlds whose sun angle and surface flag are fixed. Some tests drive the
 * shared game from TestGame through a tick. Others call updateAngle or tick on a sprite directly.
 * Any test that moves the player, changes the world or edits the item map puts it back in a
 * finally block, because later tests reuse the same game.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;

/** The compass needle and the clock hand: their targets, smoothing and frames. */
class CompassHudTest {

    /**
     * A square texture with no image behind it, used only to fill frame lists and stand in as an
     * atlas.
     */
    private static Texture blank(int size) {
        return new Texture("frame", 2, size, size, GL11.GL_CLAMP, GL11.GL_RGBA, GL11.GL_NEAREST, GL11.GL_NEAREST, null);
    }

    /** A sprite of the given name with that many 16x16 frames on a 64x64 map of its own. */
    private static TextureSprite sprite(String name, int frames) {
        // One blank texture per frame, so the sprite's frame count is the list's size.
        List list = new ArrayList();
        for (int i = 0; i < frames; i++) {
            list.add(blank(16));
        }
        TextureSprite sprite = TextureSprite.create(name);
        sprite.setup(blank(64), list, 16, 16, 16, 16, false);
        return sprite;
    }

    /**
     * Ignores partialTicks and always returns the given sun angle, so a clock reading it has a
     * known target.
     */
    private static World worldWith(final float celestialAngle, final boolean surface) {
        World world = new World() {
            @Override
            public float getCelestialAngle(float partialTicks) {
                return celestialAngle;
            }
        };
        // The provider decides whether the compass treats the world as a surface world or spins.
        world.provider = new WorldProvider() {
            @Override
            public boolean isSurfaceWorld() {
                return surface;
            }
        };
        return world;
    }

    @Test
    void theRunningCompassTurnsTowardTheSpawnEachTick() {
        Minecraft mc = TestGame.get();
        // Getting the atlas first builds the item map again if an earlier test cleared it, as the
        // hotbar test does.
        mc.renderEngine.textureMapItems.getAtlas();
        CompassSprite compass = (CompassSprite) mc.renderEngine.textureMapItems.create("compass");
        assertInstanceOf(ClockSprite.class, mc.renderEngine.textureMapItems.create("clock"));
        double x = mc.player.posX, y = mc.player.posY, z = mc.player.posZ;
        float yaw = mc.player.rotationYaw;
        try {
            // Ten blocks west (-x) of the spawn with yaw 90: the target is 0.
            mc.player.setPosition(mc.world.getSpawnPoint().x - 10.0D, y, mc.world.getSpawnPoint().z);
            mc.player.rotationYaw = mc.player.prevRotationYaw = 90.0F;
            // With no leftover velocity, the tick adds only this step: the difference from 2 to 0
            // is -2, clamped to -1, a tenth is -0.1, and 80% of that is -0.08.
            compass.smoothedAngle = 2.0D;
            compass.angularVelocity = 0.0D;
            mc.runTick();
            assertEquals(2.0D - 0.08D, compass.smoothedAngle, 1e-6, "a step of at most 1, a tenth of it, kept at 80%");
        } finally {
            // The player belongs to the shared game, so its position and yaw are restored even
            // when the assertion fails.
            mc.player.setPosition(x, y, z);
            mc.player.rotationYaw = mc.player.prevRotationYaw = yaw;
        }
    }

    @Test
    void anImmediateUpdateSetsTheTargetAndPicksItsFrame() {
        CompassSprite compass = (CompassSprite) sprite("compass", 32);
        World world = worldWith(0.0F, true);
        // Spawn ten blocks to the east (+x), yaw 0: a quarter turn.
        compass.updateAngle(world, world.getSpawnPoint().x - 10.0D, world.getSpawnPoint().z, 0.0D, false, true);
        // A quarter turn on 32 frames is 0.25 * 32 = frame 8.
        assertEquals(Math.PI / 2.0D, compass.smoothedAngle, 1e-9);
        assertEquals(8, compass.frameIndex);
        compass.updateAngle(world, world.getSpawnPoint().x - 10.0D, world.getSpawnPoint().z, 540.0D, false, true);
        // Yaw 540 is 180 modulo 360, so the target flips to -pi/2. That is -0.25 * 32 = -8 frames,
        // and adding 32 wraps it to frame 24.
        assertEquals(-Math.PI / 2.0D, compass.smoothedAngle, 1e-9, "the yaw counts modulo 360");
        assertEquals(24, compass.frameIndex, "a negative angle wraps onto the frames");
    }

    @Test
    void theNeedleTurnsTheShortWayAndSpinsAwayFromTheSurface() {
        CompassSprite compass = (CompassSprite) sprite("compass", 32);
        compass.smoothedAngle = 4.0D;
        // No world is needed with this flag, and the target is 0. From 4, the difference of -4
        // wraps to 2 pi - 4, about 2.28. That is clamped to 1, and a tenth kept at 80% gives
        // +0.08.
        compass.updateAngle(null, 0.0D, 0.0D, 0.0D, true, false);
        assertEquals(4.08D, compass.smoothedAngle, 1e-9, "from 4 to 0 the short way is up through 2 pi");
        // A fresh non-surface world on each of five updates; whatever angle the needle jumps to
        // must stay within one turn.
        for (int i = 0; i < 5; i++) {
            compass.updateAngle(worldWith(0.0F, false), 0.0D, 0.0D, 0.0D, false, true);
            assertTrue(compass.smoothedAngle >= 0.0D && compass.smoothedAngle < 2.0D * Math.PI);
        }
    }

    @Test
    void theClockFollowsTheSunInTurnsTheShortWay() {
        // Clock.tick reads the sun from mc.world, so the stub replaces the shared world and the
        // finally block puts it back.
        Minecraft mc = TestGame.get();
        World world = mc.world;
        try {
            TextureSprite clock = sprite("clock", 64);
            mc.world = worldWith(0.25F, true);
            // From a fresh sprite at zero, a quarter turn times a tenth times 80% is 0.02 of a
            // turn. On 64 frames that is 1.28, so frame 1.
            clock.tick();
            assertEquals(1, clock.frameIndex, "a turn of 0.02 toward a quarter");
            // A new sprite, so the second case starts from zero again, not from the first tick's
            // 0.02.
            clock = sprite("clock", 64);
            mc.world = worldWith(0.9F, true);
            // 0.9 ahead is taken as 0.1 behind, which gives -0.008 of a turn, just below zero, so
            // the frame wraps to the last of 64.
            clock.tick();
            assertEquals(63, clock.frameIndex, "0.9 turns ahead is 0.1 behind");
        } finally {
            mc.world = world;
        }
    }

    /** A 16x16 frame of one colour. */
    private static Texture filled(int argb) {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // 256 pixels walked row by row: x is i % 16 and y is i / 16.
        for (int i = 0; i < 256; i++) {
            image.setRGB(i % 16, i / 16, argb);
        }
        return new Texture("frame", 2, 16, 16, GL11.GL_CLAMP, GL11.GL_RGBA, GL11.GL_NEAREST, GL11.GL_NEAREST, image);
    }

    /** The colour drawn at the middle of a slot of the open container screen. */
    private static int slotColour(Minecraft mc, GuiContainer screen, InventorySlot slot) {
        // Draws a full frame so the back buffer holds the slot as the player would see it.
        mc.renderFrame(0.0F);
        int f = new GuiScaleCalculator(mc.gameSettings, mc.displayWidth, mc.displayHeight).getScaleFactor();
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        GL11.glReadBuffer(GL11.GL_BACK);
        // Adds 8 to reach the middle of the 16-pixel slot, and scales GUI units to screen pixels.
        // The y is flipped because GL rows count up from the bottom.
        GL11.glReadPixels((screen.guiLeft + slot.xPosition + 8) * f, mc.displayHeight - 1 - (screen.guiTop + slot.yPosition + 8) * f,
            1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        // Only red, green and blue are read, packed as 0xRRGGBB with no alpha.
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }

    @Test
    void aCompassInTheHotbarShowsTheNeedlesFrameFromTheItemsAtlas() throws ReflectiveOperationException {
        Minecraft mc = TestGame.get();
        TextureMap items = mc.renderEngine.textureMapItems;
        Texture atlas = items.getAtlas();
        CompassSprite compass = (CompassSprite) items.create("compass");
        // The item's icon and the needle are the same object, so frames set on the sprite reach
        // the slot.
        assertSame(compass, Item.compass.getIconFromDamage(0), "the compass item registers the needle's sprite");
        // Blank art has one frame: give the needle two in its place, blue for a half turn, red for none.
        compass.setup(atlas, Arrays.asList(filled(0xFFFF0000), filled(0xFF0000FF)), compass.x, compass.y, 16, 16, false);
        double x = mc.player.posX, y = mc.player.posY, z = mc.player.posZ;
        float yaw = mc.player.rotationYaw;
        BlockPos spawn = mc.world.getSpawnPoint();
        try {
            mc.player.inventory.mainInventory[0] = new ItemStack(Item.compass);
            mc.playerController.openInventory(mc.player);
            CreativeScreen screen = (CreativeScreen) mc.currentScreen;
            // The point clickTab in the container screens test gives for a last-column tab below
            // the panel: 14 in from its left edge and 16 below the panel.
            int tabX = screen.guiLeft + screen.xSize - 28 + 2 + 14, tabY = screen.guiTop + screen.ySize + 16;
            screen.mouseClicked(tabX, tabY, 0); // the inventory tab, with the hotbar
            screen.mouseReleased(tabX, tabY, 0);
            // Container slot 36 is the first hotbar slot, the one holding mainInventory[0].
            InventorySlot hotbar = screen.container.getSlot(36);
            assertSame(Item.compass, hotbar.getStack().getItem());

            // Half a turn on two frames is frame 1, the blue one.
            compass.updateAngle(mc.world, spawn.x + 10.0D, spawn.z, 90.0D, false, true); // spawn behind: a half turn
            // The immediate update can leave velocity behind. Zeroing it makes the next tick's
            // change exactly one step.
            compass.angularVelocity = 0.0D;
            assertEquals(0x0000FF, slotColour(mc, screen, hotbar));
            mc.player.setPosition(spawn.x - 10.0D, y, spawn.z); // spawn ahead
            mc.player.rotationYaw = mc.player.prevRotationYaw = 90.0F;
            mc.runTick();
            // The difference of -pi is clamped to -1, then a tenth at 80% gives -0.08. (pi - 0.08)
            // / 2 pi * 2 is about 0.97, which lands on frame 0, the red one.
            assertEquals(Math.PI - 0.08D, compass.smoothedAngle, 1e-6, "the tick turns the needle");
            assertEquals(0xFF0000, slotColour(mc, screen, hotbar), "and the slot shows its new frame");
        } finally {
            mc.displayGuiScreen(null);
            mc.player.inventory.mainInventory[0] = null;
            mc.player.setPosition(x, y, z);
            mc.player.rotationYaw = mc.player.prevRotationYaw = yaw;
            items.clear(); // stitched anew with the blank art on next use
            // The selected creative tab is a static field, so it outlives the screen. It is reset
            // to building blocks so the next creative screen starts on the same tab.
            Field tab = CreativeScreen.class.getDeclaredField("selectedTab");
            tab.setAccessible(true);
            tab.setInt(null, CreativeTab.buildingBlocks.getId());
        }
    }
}
