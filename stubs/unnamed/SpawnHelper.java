package unnamed;

/** Stand-in for the host game's SpawnHelper. */
public class SpawnHelper {
    /** Water creatures need water; others need a solid block below and two free blocks that are not liquid. */
    public static boolean canSpawnAt(CreatureType type, World world, int x, int y, int z) {
        if (type.getMaterial() == Material.water) {
            return world.getBlockMaterial(x, y, z).isLiquid() && !world.isBlockNormalCube(x, y + 1, z);
        }
        // Unlike the host game, a bedrock floor does not stop a spawn in this stub.
        return world.isBlockNormalCube(x, y - 1, z) && !world.isBlockNormalCube(x, y, z)
                && !world.getBlockMaterial(x, y, z).isLiquid() && !world.isBlockNormalCube(x, y + 1, z);
    }
}
