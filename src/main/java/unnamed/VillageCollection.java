/*
 * Tracks villages as clusters of wooden doors, saved as world data named "villages". Callers queue
 * positions with addPositionToScan. Each tick advances every village, drops annihilated ones,
 * scans around one queued position for doors, and then attaches each newly found door to a nearby
 * village or starts a new village for it. Doors found by a scan wait in their own list until that
 * tick's assignment step. findDoorAt checks both that list and the existing villages, so a known
 * door is not added again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VillageCollection extends WorldSavedData {

    /**
     * Null after the String constructor until setWorld is called; door scanning and new villages
     * use it.
     */
    private World world;
    /**
     * Queue of BlockPos to scan, consumed from the front at one per tick.
     */
    private final List pendingPositions = new ArrayList();
    /**
     * Doors found by scanDoorBlock during the current tick; assignNewDoors empties it in the same
     * tick.
     */
    private final List newDoors = new ArrayList();
    private final List villages = new ArrayList();
    /**
     * Counter stamped into new doors and lastSeenTick, passed to every village each tick, and
     * saved as Tick.
     */
    private int ticks = 0;

    public VillageCollection(String name) {
        super(name);
    }

    public VillageCollection(World world) {
        super("villages");
        this.world = world;
        this.markDirty();
    }

    /**
     * Needed after readFromNBT, because loaded villages are built without a world; this hands the
     * world to each one.
     */
    public void setWorld(World world) {
        this.world = world;
        Iterator it = villages.iterator();
        while (it.hasNext()) {
            Village village = (Village) it.next();
            village.setWorld(world);
        }
    }

    public void addPositionToScan(int x, int y, int z) {
        // The cap is checked before adding, so the queue can reach 65 entries; later calls are
        // dropped until ticks drain it.
        if (pendingPositions.size() > 64) {
            return;
        }

        // Only exact-coordinate duplicates are ignored; neighbouring positions are each queued.
        if (!isPositionPending(x, y, z)) {
            pendingPositions.add(new BlockPos(x, y, z));
        }
    }

    public void tick() {
        ticks++;

        Iterator it = villages.iterator();
        while (it.hasNext()) {
            Village village = (Village) it.next();
            village.tick(ticks);
        }

        // Villages update first, and annihilated ones are removed before the scan. Doors found by
        // this tick's scan are assigned in the same tick.
        this.removeFinishedVillages();
        this.processPendingPosition();
        this.assignNewDoors();

        // Periodic save request every 400 ticks, besides the ones made when villages are added or
        // removed.
        if (ticks % 400 == 0) {
            this.markDirty();
        }
    }

    private void removeFinishedVillages() {
        for (Iterator it = villages.iterator(); it.hasNext();) {
            Village village = (Village) it.next();

            if (village.isAnnihilated()) {
                it.remove();
                this.markDirty();
            }
        }
    }

    public List getVillages() {
        return villages;
    }

    /**
     * Picks the village with the smallest squared centre distance among those within its radius
     * plus paddings. For example, radius 10 and paddings 1 accept a squared distance up to 121.
     * Returns null when no village is in range.
     */
    public Village getNearestVillage(int x, int y, int z, int paddings) {
        Village closest = null;
        float distance = Float.MAX_VALUE;

        Iterator it = villages.iterator();
        while (it.hasNext()) {
            Village village = (Village) it.next();
            float d = village.getCenter().getDistanceSquared(x, y, z);

            if (d < distance) {
                int r = paddings + village.getVillageRadius();

                if (d <= (r * r)) {
                    closest = village;
                    distance = d;
                }
            }
        }

        return closest;
    }

    private void processPendingPosition() {
        if (pendingPositions.isEmpty()) {
            return;
        }

        markDoorArea((BlockPos) pendingPositions.remove(0));
    }

    private void assignNewDoors() {
        // Each door joins the first village in list order whose centre lies within radius plus 32,
        // which is not necessarily the nearest. A village created here becomes a candidate for
        // later doors in the same batch.
        for (int i = 0; i < newDoors.size(); i++) {
            VillageDoor d = (VillageDoor) newDoors.get(i);
            boolean added = false;

            Iterator it = villages.iterator();
            while (it.hasNext()) {
                Village village = (Village) it.next();
                int distance = (int) village.getCenter().getDistanceSquared(d.x, d.y, d.z);
                int paddings = 32 + village.getVillageRadius();

                if (distance <= (paddings * paddings)) {
                    village.addDoor(d);
                    added = true;
                    break;
                }
            }

            if (!added) {
                Village village = new Village(world);
                village.addDoor(d);
                villages.add(village);
                this.markDirty();
            }
        }

        newDoors.clear();
    }

    /**
     * Scans a 32 by 8 by 32 box with inclusive lower and exclusive upper bounds, so x runs from
     * pos.x-16 to pos.x+15. Known doors only get lastSeenTick refreshed; unknown ones go to
     * scanDoorBlock.
     */
    private void markDoorArea(BlockPos pos) {
        int xpad = 16;
        int ypad = 4;
        int zpad = 16;

        for (int x = pos.x - xpad; x < pos.x + xpad; x++) {
            for (int y = pos.y - ypad; y < pos.y + ypad;y++) {
                for (int z = pos.z - zpad; z < pos.z + zpad; z++) {
                    if (isWoodDoor(x, y, z)) {
                        VillageDoor door = findDoorAt(x, y, z);

                        if (door == null) {
                            scanDoorBlock(x, y, z);
                        } else {
                            door.lastSeenTick = ticks;
                        }

                    }
                }
            }
        }
    }

    private VillageDoor findDoorAt(int x, int y, int z) {
        Iterator it = newDoors.iterator();
        while (it.hasNext()) {
            VillageDoor d = (VillageDoor) it.next();

            // A door spans two blocks, so a y difference of one still matches the same door.
            if (d.x == x && d.z == z && Math.abs(d.y - y) <= 1) {
                return d;
            }
        }

        it = villages.iterator();
        while (it.hasNext()) {
            Village village = (Village) it.next();
            VillageDoor d = village.getDoorAt(x, y, z);

            if (d != null) {
                return d;
            }
        }

        return null;
    }

    /**
     * Counts solid cubes up to 5 blocks on either side of the door along one axis: each on the
     * negative side subtracts one, and each on the positive side adds one. Equal counts record no
     * door. Otherwise the offset points 2 toward the side with fewer solid blocks. For example, 3
     * on the negative side and 1 on the positive side give -2, so the offset is +2.
     */
    private void scanDoorBlock(int x, int y, int z) {
        int orientation = ((DoorBlock) Block.woodDoorBlock).getDoorOrientation(world, x, y, z);
        int open = 0;

        // Orientations 0 and 2 scan along x; any other orientation scans along z.
        if (orientation != 0 && orientation != 2) {
            for (int k = -5; k < 0; k++) {
                if (world.isBlockNormalCube(x, y, z + k)) {
                    open--;
                }
            }

            for (int k = 1; k <= 5; k++) {
                if (world.isBlockNormalCube(x, y, z + k)) {
                    open++;
                }
            }

            if (open == 0) {
                return;
            }

            this.newDoors.add(new VillageDoor(x, y, z, 0, open > 0 ? -2 : 2, ticks));
        } else {
            for (int k = -5; k < 0; k++) {
                if (world.isBlockNormalCube(x + k, y, z)) {
                    open--;
                }
            }

            for (int k = 1; k <= 5; k++) {
                if (world.isBlockNormalCube(x + k, y, z)) {
                    open++;
                }
            }

            if (open == 0) {
                return;
            }

            this.newDoors.add(new VillageDoor(x, y, z, open > 0 ? -2 : 2, 0, ticks));
        }
    }

    private boolean isPositionPending(int x, int y, int z) {
        Iterator it = pendingPositions.iterator();
        while (it.hasNext()) {
            BlockPos pos = (BlockPos) it.next();

            if (pos.x == x && pos.y == y && pos.z == z) {
                return true;
            }
        }

        return false;
    }

    private boolean isWoodDoor(int x, int y, int z) {
        return world.getBlockId(x, y, z) == Block.woodDoorBlock.blockId;
    }

    @Override
    public void readFromNBT(NBTTagCompound nbttagcompound) {
        ticks = nbttagcompound.getInteger("Tick");

        // Loaded villages are appended to any already in the list and have no world until setWorld
        // runs.
        NBTTagList villageList = nbttagcompound.getTagList("Villages");
        for (int i = 0; i < villageList.tagCount(); i++) {
            NBTTagCompound compound = (NBTTagCompound) villageList.tagAt(i);
            Village village = new Village();
            village.readFromNBT(compound);
            villages.add(village);
        }
    }

    @Override
    public void writeToNBT(NBTTagCompound nbttagcompound) {
        // Only the tick and the villages are stored; queued scan positions are not.
        nbttagcompound.setInteger("Tick", ticks);

        NBTTagList villageList = new NBTTagList("Villages");
        for (Iterator it = villages.iterator(); it.hasNext();) {
            Village village = (Village) it.next();
            NBTTagCompound tag = new NBTTagCompound("Village");
            village.writeToNBT(tag);
            villageList.appendTag(tag);
        }

        nbttagcompound.setTag("Villages", villageList);
    }

}
