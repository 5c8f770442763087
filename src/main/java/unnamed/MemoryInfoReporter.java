/*
 * Builds a text line giving the world's Vec3 pool allocated and used counts, each also shown as
 * bytes at 56 per entry and in whole megabytes.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

public class MemoryInfoReporter implements Callable {
    final Minecraft minecraft;

    public MemoryInfoReporter(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public String getMemoryInfo() {
        int allocated = this.minecraft.world.getWorldVec3Pool().getAllocatedCount();
        int allocatedBytes = 56 * allocated;
        // Integer division truncates, so 10000 entries give 560000 bytes, which shows as 0 MB.
        int allocatedMb = allocatedBytes / 1024 / 1024;
        int used = this.minecraft.world.getWorldVec3Pool().getUsedCount();
        int usedBytes = 56 * used;
        int usedMb = usedBytes / 1024 / 1024;
        return allocated + " (" + allocatedBytes + " bytes; " + allocatedMb + " MB) allocated, " + used + " (" + usedBytes + " bytes; " + usedMb + " MB) used";
    }

    public Object call() {
        return this.getMemoryInfo();
    }
}
