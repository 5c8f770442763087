package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the host game's Village: a set of doors, their centre and radius, and a villager count. */
public class Village {
    private World world;
    private final List<VillageDoor> doors = new ArrayList<>();
    private BlockPos center = new BlockPos(0, 0, 0);
    private int radius;
    private int villagerCount;
    private int tick;

    public Village() {}
    public Village(World world) { this.world = world; }

    public void setWorld(World world) { this.world = world; }

    /** Drops doors not seen for 1200 ticks that are no longer doors, then recounts villagers every 20 ticks. */
    public void tick(int tick) {
        this.tick = tick;
        boolean changed = false;
        for (Iterator<VillageDoor> it = doors.iterator(); it.hasNext();) {
            VillageDoor d = it.next();
            if (tick - d.lastSeenTick > 1200 && (world == null || world.getBlockId(d.x, d.y, d.z) != Block.woodDoorBlock.blockId)) {
                it.remove();
                changed = true;
            }
        }
        if (changed) updateCenter();
        if (tick % 20 == 0 && world != null) {
            AxisAlignedBB box = AxisAlignedBB.getBoundingBox(center.x - radius, center.y - 4, center.z - radius, center.x + radius, center.y + 4, center.z + radius);
            villagerCount = world.getEntitiesWithinAABB(EntityVillager.class, box).size();
        }
    }

    public void addDoor(VillageDoor door) {
        doors.add(door);
        updateCenter();
    }

    /** Centre is the mean door position; radius reaches the farthest door, at least 32. */
    private void updateCenter() {
        if (doors.isEmpty()) { radius = 0; return; }
        long x = 0, y = 0, z = 0;
        for (VillageDoor d : doors) { x += d.x; y += d.y; z += d.z; }
        int n = doors.size();
        center = new BlockPos((int) (x / n), (int) (y / n), (int) (z / n));
        int max = 0;
        for (VillageDoor d : doors) max = Math.max(max, d.distanceSq(center.x, center.y, center.z));
        radius = Math.max(32, (int) Math.sqrt(max) + 1);
    }

    public List<VillageDoor> getDoors() { return doors; }
    public int getDoorCount() { return doors.size(); }
    public BlockPos getCenter() { return center; }
    public int getVillageRadius() { return radius; }
    public int getVillagerCount() { return villagerCount; }
    /** Every door is a village block in the stand-in. */
    public int getNumVillageBlocks() { return doors.size(); }
    /**
     * Always true here, unlike the host game, where breeding stops once a village has too many
     * villagers for its doors.
     */
    public boolean isBreedable() { return true; }
    public boolean isAnnihilated() { return doors.isEmpty(); }

    public boolean isInside(int x, int y, int z) {
        return center.getDistanceSquared(x, y, z) < (float) (radius * radius);
    }

    public VillageDoor getDoorAt(int x, int y, int z) {
        for (VillageDoor d : doors) {
            if (d.x == x && d.z == z && Math.abs(d.y - y) <= 1) return d;
        }
        return null;
    }

    public VillageDoor getNearestDoor(int x, int y, int z) {
        VillageDoor best = null;
        int bestDist = Integer.MAX_VALUE;
        for (VillageDoor d : doors) {
            int dist = d.distanceSq(x, y, z);
            if (dist < bestDist) { best = d; bestDist = dist; }
        }
        return best;
    }

    public void readFromNBT(NBTTagCompound tag) {
        villagerCount = tag.getInteger("PopSize");
        tick = tag.getInteger("Tick");
        NBTTagList list = tag.getTagList("Doors");
        for (int i = 0; i < list.tagCount(); i++) {
            NBTTagCompound d = (NBTTagCompound) list.tagAt(i);
            doors.add(new VillageDoor(d.getInteger("X"), d.getInteger("Y"), d.getInteger("Z"), d.getInteger("IDX"), d.getInteger("IDZ"), d.getInteger("TS")));
        }
        updateCenter();
    }

    public void writeToNBT(NBTTagCompound tag) {
        tag.setInteger("PopSize", villagerCount);
        tag.setInteger("Tick", tick);
        NBTTagList list = new NBTTagList("Doors");
        for (VillageDoor d : doors) {
            NBTTagCompound t = new NBTTagCompound("Door");
            t.setInteger("X", d.x);
            t.setInteger("Y", d.y);
            t.setInteger("Z", d.z);
            t.setInteger("IDX", d.insideDirectionX);
            t.setInteger("IDZ", d.insideDirectionZ);
            t.setInteger("TS", d.lastSeenTick);
            list.appendTag(t);
        }
        tag.setTag("Doors", list);
    }
}
