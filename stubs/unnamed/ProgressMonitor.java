package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's ProgressMonitor: runs a ProgressRunnable on its own thread and
 * shows the title and status it reports on a ProgressScreen.
 */
public class ProgressMonitor {
    private final Minecraft minecraft;
    private final ProgressRunnable task;
    private volatile boolean cancelled;
    private final ProgressScreen screen = new ProgressScreen();

    public ProgressMonitor(Minecraft minecraft, ProgressRunnable task) {
        this.minecraft = minecraft;
        this.task = task;
        task.setOwner(this);
    }

    public void start() {
        minecraft.displayGuiScreen(screen);
        task.start();
        Thread thread = new Thread(task, "Progress task");
        thread.setDaemon(true);
        thread.start();
    }

    public void setTitle(String title) { screen.onTitle(title); }
    public void setStatus(String status) { screen.onSubtitle(status); }
    public Minecraft getMinecraft() { return minecraft; }
    public boolean isCancelled() { return cancelled; }
    public void cancel() { cancelled = true; }
}
