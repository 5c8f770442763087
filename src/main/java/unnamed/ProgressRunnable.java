/*
 * Base for work run under a ProgressMonitor. setOwner must be called before the status, title,
 * Minecraft or cancellation helpers, each of which forwards to owner. start, onInputEvent and
 * finish do nothing unless overridden.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class ProgressRunnable implements Runnable {
  protected ProgressMonitor owner;

  public void setOwner(ProgressMonitor owner) {
    this.owner = owner;
  }

  public void setStatus(String msg) {
    this.owner.setStatus(msg);
  }

  public void setTitle(String msg) {
    this.owner.setTitle(msg);
  }

  public Minecraft getMinecraft() {
    return this.owner.getMinecraft();
  }

  public boolean isCancelled() {
    return this.owner.isCancelled();
  }

  public void start() {}

  public void onInputEvent(ButtonWidget button) {}

  public void finish() {}
}
