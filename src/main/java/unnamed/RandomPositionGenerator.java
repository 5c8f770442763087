/*
 * Picks a random nearby block for a creature to walk to, optionally biased toward or away from a
 * point. The public methods turn that point into a direction held in one shared static vector and
 * pass it to findRandomTargetBlock. That method samples ten offsets and drops any whose horizontal
 * dot product with the direction is negative. It keeps home-bound creatures inside their home
 * range and returns the candidate with the highest path weight, or null if none qualified.
 */
package unnamed;

import java.util.Random;

public class RandomPositionGenerator {
    /**
     * Scratch vector reused by every call; its contents matter only during a single call.
     */
    private static Vec3 tempVec = Vec3.createVector(0.0, 0.0, 0.0);

    public static Vec3 findRandomTarget(EntityCreature entity, int xRange, int yRange) {
        return findRandomTargetBlock(entity, xRange, yRange, null);
    }

    public static Vec3 findRandomTargetTowards(EntityCreature entity, int xRange, int yRange, Vec3 target) {
        tempVec.xCoord = target.xCoord - entity.posX;
        tempVec.yCoord = target.yCoord - entity.posY;
        tempVec.zCoord = target.zCoord - entity.posZ;
        return findRandomTargetBlock(entity, xRange, yRange, tempVec);
    }

    public static Vec3 findRandomTargetAway(EntityCreature entity, int xRange, int yRange, Vec3 awayFrom) {
        tempVec.xCoord = entity.posX - awayFrom.xCoord;
        tempVec.yCoord = entity.posY - awayFrom.yCoord;
        tempVec.zCoord = entity.posZ - awayFrom.zCoord;
        return findRandomTargetBlock(entity, xRange, yRange, tempVec);
    }

    private static Vec3 findRandomTargetBlock(EntityCreature entity, int xRange, int yRange, Vec3 direction) {
        Random random = entity.getRandom();
        boolean found = false;
        int targetX = 0;
        int targetY = 0;
        int targetZ = 0;
        // Set far below any expected weight so that the first allowed candidate is taken.
        float bestWeight = -99999.0F;
        boolean restrictToHome;
        if (entity.hasHome()) {
            // Home restriction applies only while the creature stands within its home range
            // widened by xRange. For example, a maximum home distance of 16 and an xRange of 10
            // compare the squared distance plus 4 against 26² = 676.
            double homeDist = entity.getHomePosition().getDistanceSquared(
                    MathHelper.floor(entity.posX),
                    MathHelper.floor(entity.posY),
                    MathHelper.floor(entity.posZ)) + 4.0F;
            double maxDist = entity.getMaxHomeDistance() + xRange;
            restrictToHome = homeDist < maxDist * maxDist;
        } else {
            restrictToHome = false;
        }

        for (int attempt = 0; attempt < 10; ++attempt) {
            // Offsets run from -xRange to xRange-1. A range of 0 makes nextInt throw an
            // IllegalArgumentException.
            int dx = random.nextInt(2 * xRange) - xRange;
            int dy = random.nextInt(2 * yRange) - yRange;
            int dz = random.nextInt(2 * xRange) - xRange;
            // skip candidates that lie against the requested direction
            if (direction == null || !(dx * direction.xCoord + dz * direction.zCoord < 0.0)) {
                int x = dx + MathHelper.floor(entity.posX);
                int y = dy + MathHelper.floor(entity.posY);
                int z = dz + MathHelper.floor(entity.posZ);
                if (!restrictToHome || entity.isWithinHomeDistance(x, y, z)) {
                    float weight = entity.getBlockPathWeight(x, y, z);
                    if (weight > bestWeight) {
                        bestWeight = weight;
                        targetX = x;
                        targetY = y;
                        targetZ = z;
                        found = true;
                    }
                }
            }
        }

        if (found) {
            // The result comes from the world's vector pool rather than a new object.
            return entity.world.getWorldVec3Pool().getVecFromPool(targetX, targetY, targetZ);
        }
        return null;
    }
}
