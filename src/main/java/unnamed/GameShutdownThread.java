/*
 * A thread whose only work, when run, is to call the static Minecraft.shutdown.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public final class GameShutdownThread extends Thread {

    @Override
    public void run() {
        Minecraft.shutdown();
    }
}
