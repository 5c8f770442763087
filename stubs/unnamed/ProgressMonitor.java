package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's ProgressMonitor: runs a ProgressRunnable on its own thread and
 * keeps the title and status text it reports.
 */
public class ProgressMonitor {
    private final Minecraft minecraft;
    private final ProgressRunnable task;
    private volatile String title = "";
    private volatile String status = "";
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

    public void setTitle(String title) { this.title = title; }
    public String getTitle() { return title; }
    public void setStatus(String status) { this.status = status; }
    public String getStatus() { return status; }
    public Minecraft getMinecraft() { return minecraft; }
    public boolean isCancelled() { return cancelled; }
    public void cancel() { cancelled = true; }
}
