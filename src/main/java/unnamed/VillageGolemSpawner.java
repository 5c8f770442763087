/*
 * Spawns golems at night around a populous village near a player, driven by repeated update calls.
 * Daytime resets spawnState to 0. Once per night, at a celestial angle of 0.5 to 0.501, the state
 * rolls to 1 (spawn) or 2 (done until daytime). In state 1, findVillageSite picks a village and a
 * site inside it and sets spawnsLeft to 20. Every third call, spawnGolem then places a golem near
 * the site, until spawnsLeft runs out and the state becomes 2. findSpawnPosition depends on the
 * village field that findVillageSite sets.
 */
package unnamed;

import java.util.Iterator;

public class VillageGolemSpawner {

    private World world;
    private boolean foundSite = false;
    /**
     * Starts at -1 until the first daytime update; 0 waits for the night roll, 1 spawns, and 2
     * ends spawning for the night.
     */
    private int spawnState = -1;
    private int spawnsLeft;
    private int cooldown;
    private Village village;
    private int siteX;
    private int siteY;
    private int siteZ;

    public VillageGolemSpawner(World world) {
        this.world = world;
    }

    public void update() {
        // Always false, so the night-time check below is the path taken
        boolean forceSpawning = false;

        if (forceSpawning) {
            if (spawnState == 2) {
                spawnsLeft = 100;
                return;
            }
        } else {
            if (world.isDaytime()) {
                spawnState = 0;
                return;
            }

            if (spawnState == 2) {
                return;
            }

            if (spawnState == 0) {
                float f = world.getCelestialAngle(0.0F);

                // Only calls inside this narrow angle window roll; outside it the state stays 0.
                if (f < 0.5D || f > 0.501D) {
                    return;
                }

                // One chance in 10 per night to spawn. foundSite is cleared so that a fresh site
                // is chosen.
                spawnState = world.rand.nextInt(10) == 0 ? 1 : 2;
                foundSite = false;

                if (spawnState == 2) {
                    return;
                }
            }
        }

        if (!foundSite) {
            if (!findVillageSite()) {
                return;
            }

            foundSite = true;
        }

        if (cooldown > 0) {
            cooldown--;
            return;
        }

        // The next two calls only count the cooldown down, so a spawn is attempted every third
        // call. spawnsLeft drops even when spawnGolem fails.
        cooldown = 2;

        if (spawnsLeft > 0) {
            spawnGolem();
            spawnsLeft--;
        } else {
            spawnState = 2;
        }
    }

    private boolean findVillageSite() {
        Iterator it = world.playerEntities.iterator();

        while (it.hasNext()) {
            EntityPlayer player = (EntityPlayer) it.next();
            village = world.villageCollection.getNearestVillage((int) player.posX, (int) player.posY, (int) player.posZ, 1);

            // A player qualifies only with a village within its radius plus 1 that has at least 10
            // doors, 20 villagers and 20 village blocks.
            if (village == null || village.getDoorCount() < 10 || village.getVillagerCount() < 20 || village.getNumVillageBlocks() < 20) {
                continue;
            }

            BlockPos pos = village.getCenter();
            float r = village.getVillageRadius();
            boolean insideOtherVillage = false;

            // Up to 10 tries for a site. x and z use independent random angles, so each offset
            // lies within 0.9 of the radius; radius 20 gives offsets from -18 to 18 after
            // truncation. A site inside another village is retried.
            for (int i = 0; i < 10; i++) {
                siteX = pos.x + (int) (MathHelper.cos(world.rand.nextFloat()  * (float) Math.PI * 2.0F) * r * 0.9D);
                siteY = pos.y;
                siteZ = pos.z + (int) (MathHelper.sin(world.rand.nextFloat() * (float) Math.PI * 2.0F) * r * 0.9D);
                insideOtherVillage = false;

                Iterator it2 = world.villageCollection.getVillages().iterator();
                while (it2.hasNext()) {
                    Village v = (Village) it2.next();

                    if (v != village && v.isInside(siteX, siteY, siteZ)) {
                        insideOtherVillage = true;
                        break;
                    }
                }

                if (!insideOtherVillage) {
                    break;
                }
            }

            // If every try lands in another village, the search ends without checking the
            // remaining players.
            if (insideOtherVillage) {
                return false;
            }

            // A site is kept only if a spawn spot near it exists now. A cooldown of 0 lets the
            // first spawn happen in this same update call.
            if (findSpawnPosition(siteX, siteY, siteZ) != null) {
                cooldown = 0;
                spawnsLeft = 20;
                return true;
            }
        }

        return false;
    }

    private boolean spawnGolem() {
        Vec3 position = findSpawnPosition(siteX, siteY, siteZ);

        if (position == null) {
            return false;
        }

        VillageGolem golem = null;
        
        try {
            golem = new VillageGolem(world);
            golem.initialize();
            golem.setPersistent(false);
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        golem.setLocationAndAngles(position.xCoord, position.yCoord, position.zCoord, world.rand.nextFloat() * 360.0F, 0.0F);
        world.spawnEntityInWorld(golem);

        BlockPos pos = village.getCenter();
        golem.onInitialSpawn(pos.x, pos.y, pos.z, village.getVillageRadius());

        return true;
    }

    /**
     * Tries 10 random spots around the site, with x and z offsets from -8 to 7 and y offsets from
     * -3 to 2. A spot must be inside the village and pass the monster spawn check. Its chunk is
     * loaded before returning, and null is returned when no spot qualifies.
     */
    private Vec3 findSpawnPosition(int x, int y, int z) {
        for (int i = 0; i < 10; i++) {
            int x2 = x + world.rand.nextInt(16) - 8;
            int y2 = y + world.rand.nextInt(6) - 3;
            int z2 = z + world.rand.nextInt(16) - 8;

            if (village.isInside(x2, y2, z2) && SpawnHelper.canSpawnAt(CreatureType.monster, world, x2, y2, z2)) {
                world.getChunkProvider().loadChunk(x2, y2, z2);
                return world.getWorldVec3Pool().getVecFromPool(x2, y2, z2);
            }
        }

        return null;
    }

}
