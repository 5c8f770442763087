/*
 * Builds small worlds with a wall, doors and villagers, ticks them, and checks what the village
 * collection finds: one village with its doors, centre and villagers; golems only at night and
 * only with enough doors and villagers; which doors count; and how far getNearestVillage reaches.
 * NightWorld's day switch and fixed roll make the night spawning happen within a few ticks on
 * every run.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

/** Villages found from villagers' doors, and the golems that spawn by them at night. */
class VillageTest {

    /** A world whose day can be switched off, and whose nightly one-in-ten golem roll always hits. */
    static class NightWorld extends World {
        boolean day = true;

        NightWorld() {
            // The Random is seeded with 7, and any nextInt(10) answers 0, so the one-in-ten roll
            // always hits, while other bounds draw from the seeded sequence and the rest of the
            // run stays repeatable.
            rand = new Random(7L) {
                @Override
                public int nextInt(int bound) {
                    return bound == 10 ? 0 : super.nextInt(bound);
                }
            };
        }

        @Override
        public boolean isDaytime() {
            return day;
        }

        @Override
        public float getCelestialAngle(float partialTicks) {
            // The angle follows the day flag, so code that reads the sun's angle instead of
            // isDaytime sees the same night.
            return day ? 0.0F : 0.5F;
        }
    }

    /**
     * A grass floor at y 63 from -48 to 48, a stone wall at z 1 to 3 and, in front of it at z 0,
     * the given number of wooden doors two blocks apart, facing along z.
     */
    static NightWorld village(int doors) {
        NightWorld world = new NightWorld();
        for (int x = -48; x <= 48; x++) {
            for (int z = -48; z <= 48; z++) {
                world.setBlock(x, 63, z, Block.grassBlock.blockId);
            }
        }
        for (int x = -20; x <= 20; x++) {
            for (int z = 1; z <= 3; z++) {
                world.setBlock(x, 64, z, Block.stoneBlock.blockId);
            }
        }
        // Doors stand at odd x from -19 up; twenty of them reach x 19, so they lie evenly about x
        // 0, the centre the first check expects.
        for (int i = 0; i < doors; i++) {
            world.setBlock(-19 + 2 * i, 64, 0, Block.woodDoorBlock.blockId, 1, 3);
        }
        return world;
    }

    static void addVillagers(World world, int count) {
        for (int i = 0; i < count; i++) {
            // Villagers stand at x -9.5 to 9.5 and z -3.5 to -5.5, in front of the doors on the
            // side away from the wall; forty of them fill each of the twenty x spots twice.
            MobTest.spawn(world, new EntityVillager(world), -9.5D + i % 20, -3.5D - i % 3);
        }
    }

    /**
     * The box covers the whole floor and every height from 0 to 128.
     */
    static List golems(World world) {
        return world.getEntitiesWithinAABB(VillageGolem.class, AxisAlignedBB.getBoundingBox(-64, 0, -64, 64, 128, 64));
    }

    @Test
    void villagersFindTheirDoorsAndAGolemSpawnsByTheVillageAtNight() {
        NightWorld world = village(20);
        addVillagers(world, 40);
        MobTest.spawn(world, new RemotePlayer(world, "Alex"), 0.5D, -6.5D);
        MobTest.tick(world, 200);
        List villages = world.villageCollection.getVillages();
        assertEquals(1, villages.size());
        Village village = (Village) villages.get(0);
        assertEquals(20, village.getDoorCount());
        assertEquals(0, village.getCenter().x);
        assertTrue(village.getVillagerCount() >= 20);
        assertTrue(golems(world).isEmpty(), "no golem by day");

        world.day = false;
        MobTest.tick(world, 10);
        List golems = golems(world);
        assertFalse(golems.isEmpty(), "golems spawn at night");
        VillageGolem golem = (VillageGolem) golems.get(0);
        assertTrue(village.isInside(MathHelper.floor(golem.posX), 64, MathHelper.floor(golem.posZ)));
        NBTTagCompound saved = new NBTTagCompound();
        golem.writeEntityToNBT(saved);
        assertFalse(saved.getBoolean("PlayerCreated"), "a spawned golem is not player-made");
        assertEquals(village.getCenter().x, golem.getHomePosition().x);
        // The spawned golem is tied to the village centre with a home range of 32.
        assertEquals(32.0F, golem.getMaxHomeDistance());
    }

    @Test
    void aVillageNeedsTenDoorsAndTwentyVillagersForGolems() {
        NightWorld small = village(9);
        addVillagers(small, 40);
        MobTest.spawn(small, new RemotePlayer(small, "Alex"), 0.5D, -6.5D);
        MobTest.tick(small, 100);
        small.day = false;
        MobTest.tick(small, 30);
        assertEquals(9, ((Village) small.villageCollection.getVillages().get(0)).getDoorCount());
        assertTrue(golems(small).isEmpty(), "nine doors are too few");

        // Enough doors but no villager to count: the site is never found.
        NightWorld empty = village(20);
        MobTest.spawn(empty, new RemotePlayer(empty, "Alex"), 0.5D, -6.5D);
        // The scan spot is queued by hand, three blocks in front of the wall's middle.
        empty.villageCollection.addPositionToScan(0, 64, -3);
        MobTest.tick(empty, 40);
        empty.day = false;
        MobTest.tick(empty, 30);
        // Doors at x -15 to 15, two apart, are the sixteen counted.
        assertEquals(16, ((Village) empty.villageCollection.getVillages().get(0)).getDoorCount(), "the doors within 16 of the queued spot");
        assertTrue(golems(empty).isEmpty(), "a village without villagers");
    }

    @Test
    void aDoorCountsOnlyWithMoreWallOnOneSideAndTheNearestVillageReachesItsRadius() {
        World world = MobTest.floor(2);
        world.setBlock(0, 64, 0, Block.woodDoorBlock.blockId, 1, 3);
        world.setBlock(0, 64, 1, Block.stoneBlock.blockId);
        world.setBlock(0, 64, -1, Block.stoneBlock.blockId);
        world.villageCollection.addPositionToScan(0, 64, 0);
        MobTest.tick(world, 2);
        // A stone block on each side of the door gives equal wall both ways, so no village forms.
        assertTrue(world.villageCollection.getVillages().isEmpty(), "as much wall on each side: no village door");

        world.setBlock(0, 64, -1, 0);
        // The spot is queued again so the door is looked at anew after the stone at z -1 is
        // removed.
        world.villageCollection.addPositionToScan(0, 64, 0);
        MobTest.tick(world, 2);
        Village village = (Village) world.villageCollection.getVillages().get(0);
        VillageDoor door = village.getDoors().get(0);
        assertEquals(-2, door.insideDirectionZ, "the inside is toward the wall");
        assertEquals(0, door.insideDirectionX);
        // Radius 32 plus a padding of 1 reaches 33 blocks from the centre, and no further.
        assertSame(village, world.villageCollection.getNearestVillage(33, 64, 0, 1));
        assertNull(world.villageCollection.getNearestVillage(34, 64, 0, 1));
        // With padding 0 the reach is the radius alone, 32, so x 33 falls outside.
        assertNull(world.villageCollection.getNearestVillage(33, 64, 0, 0));
    }
}
