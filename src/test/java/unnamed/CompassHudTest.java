package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;

/** The compass needle and the clock hand: their targets, smoothing and frames. */
class CompassHudTest {

    private static Texture blank(int size) {
        return new Texture("frame", 2, size, size, GL11.GL_CLAMP, GL11.GL_RGBA, GL11.GL_NEAREST, GL11.GL_NEAREST, null);
    }

    /** A sprite of the given name with that many 16x16 frames on a 64x64 map of its own. */
    private static TextureSprite sprite(String name, int frames) {
        List list = new ArrayList();
        for (int i = 0; i < frames; i++) {
            list.add(blank(16));
        }
        TextureSprite sprite = TextureSprite.create(name);
        sprite.setup(blank(64), list, 16, 16, 16, 16, false);
        return sprite;
    }

    private static World worldWith(final float celestialAngle, final boolean surface) {
        World world = new World() {
            @Override
            public float getCelestialAngle(float partialTicks) {
                return celestialAngle;
            }
        };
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
        mc.renderEngine.textureMapItems.getAtlas();
        CompassHud compass = (CompassHud) mc.renderEngine.textureMapItems.getSprite("compass");
        assertInstanceOf(IdleCompassHud.class, mc.renderEngine.textureMapItems.getSprite("clock"));
        double x = mc.player.posX, y = mc.player.posY, z = mc.player.posZ;
        float yaw = mc.player.rotationYaw;
        try {
            // Ten blocks west (-x) of the spawn with yaw 90: the target is 0.
            mc.player.setPosition(mc.world.getSpawnPoint().x - 10.0D, y, mc.world.getSpawnPoint().z);
            mc.player.rotationYaw = mc.player.prevRotationYaw = 90.0F;
            compass.smoothedAngle = 2.0D;
            compass.angularVelocity = 0.0D;
            mc.runTick();
            assertEquals(2.0D - 0.08D, compass.smoothedAngle, 1e-6, "a step of at most 1, a tenth of it, kept at 80%");
        } finally {
            mc.player.setPosition(x, y, z);
            mc.player.rotationYaw = mc.player.prevRotationYaw = yaw;
        }
    }

    @Test
    void anImmediateUpdateSetsTheTargetAndPicksItsFrame() {
        CompassHud compass = (CompassHud) sprite("compass", 32);
        World world = worldWith(0.0F, true);
        // Spawn ten blocks to the east (+x), yaw 0: a quarter turn.
        compass.updateAngle(world, world.getSpawnPoint().x - 10.0D, world.getSpawnPoint().z, 0.0D, false, true);
        assertEquals(Math.PI / 2.0D, compass.smoothedAngle, 1e-9);
        assertEquals(8, compass.frameIndex);
        compass.updateAngle(world, world.getSpawnPoint().x - 10.0D, world.getSpawnPoint().z, 540.0D, false, true);
        assertEquals(-Math.PI / 2.0D, compass.smoothedAngle, 1e-9, "the yaw counts modulo 360");
        assertEquals(24, compass.frameIndex, "a negative angle wraps onto the frames");
    }

    @Test
    void theNeedleTurnsTheShortWayAndSpinsAwayFromTheSurface() {
        CompassHud compass = (CompassHud) sprite("compass", 32);
        compass.smoothedAngle = 4.0D;
        compass.updateAngle(null, 0.0D, 0.0D, 0.0D, true, false);
        assertEquals(4.08D, compass.smoothedAngle, 1e-9, "from 4 to 0 the short way is up through 2 pi");
        for (int i = 0; i < 5; i++) {
            compass.updateAngle(worldWith(0.0F, false), 0.0D, 0.0D, 0.0D, false, true);
            assertTrue(compass.smoothedAngle >= 0.0D && compass.smoothedAngle < 2.0D * Math.PI);
        }
    }

    @Test
    void theClockFollowsTheSunInTurnsTheShortWay() {
        Minecraft mc = TestGame.get();
        World world = mc.world;
        try {
            TextureSprite clock = sprite("clock", 64);
            mc.world = worldWith(0.25F, true);
            clock.tick();
            assertEquals(1, clock.frameIndex, "a turn of 0.02 toward a quarter");
            clock = sprite("clock", 64);
            mc.world = worldWith(0.9F, true);
            clock.tick();
            assertEquals(63, clock.frameIndex, "0.9 turns ahead is 0.1 behind");
        } finally {
            mc.world = world;
        }
    }
}
