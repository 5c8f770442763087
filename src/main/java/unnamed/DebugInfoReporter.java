package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

public class DebugInfoReporter implements Callable {
    final Minecraft minecraft;

    public DebugInfoReporter(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public String getDebugInfo() {
        // When the profiler is not enabled, a placeholder is returned instead of calling getInfo().
        return this.minecraft.profiler.enabled?this.minecraft.profiler.getInfo():"N/A (disabled)";
    }

    public Object call() {
        return this.getDebugInfo();
    }
}
