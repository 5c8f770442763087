package unnamed;

import net.minecraft.client.Minecraft;

public class KeepAliveThread extends Thread {
    final Minecraft minecraft;

    public KeepAliveThread(Minecraft minecraft, String threadName) {
        super(threadName);
        this.minecraft = minecraft;
    }

    @Override
    public void run() {
        while(this.minecraft.running) {
            try {
                // Sleeps Integer.MAX_VALUE ms, about 24.8 days, at a time. running is rechecked only
                // when a sleep ends or is interrupted.
                Thread.sleep(Integer.MAX_VALUE);
            } catch (InterruptedException ex) {
                // interruption only rechecks the loop condition
            }
        }
    }
}
