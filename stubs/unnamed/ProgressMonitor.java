package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's ProgressMonitor: runs a ProgressRunnable on its own thread; the
 * title and status text it reports are not shown here.
 */
public class ProgressMonitor {
    private final Minecraft minecraft;
    private final ProgressRunnable task;
    private volatile boolean cancelled;

    public ProgressMonitor(Minecraft minecraft, ProgressRunnable task) {
        this.minecraft = minecraft;
        this.task = task;
        task.setOwner(this);
    }

    public void start() {
        task.start();
        Thread thread = new Thread(task, "Progress task");
        thread.setDaemon(true);
        thread.start();
    }

    public void setTitle(String title) {}
    public void setStatus(String status) {}
    public Minecraft getMinecraft() { return minecraft; }
    public boolean isCancelled() { return cancelled; }
    public void cancel() { cancelled = true; }
}
