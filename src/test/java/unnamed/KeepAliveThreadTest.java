/*
 * Checks the game's keep-alive thread. One KeepAliveThread tied to the running game must be among
 * the live threads. A new one started here must survive an interrupt while the game's running flag
 * is set, and end on an interrupt once it is cleared.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import testutil.TestGame;

class KeepAliveThreadTest {

    @Test
    void theGameKeepsADaemonKeepAliveThreadSleeping() {
        Minecraft mc = TestGame.get();
        Thread keepAlive = null;
        // Thread.getAllStackTraces covers every live thread, and the minecraft field ties a thread
        // to this game instance.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof KeepAliveThread && ((KeepAliveThread) thread).minecraft == mc) keepAlive = thread;
        }
        assertTrue(keepAlive != null && keepAlive.isAlive(), "no keep-alive thread for the running game");
        assertTrue(keepAlive.isDaemon());
        assertTrue(keepAlive.getName().equals("Timer hack thread"));
    }

    @Test
    void anInterruptEndsTheThreadOnlyOnceTheGameStopped() throws InterruptedException {
        Minecraft mc = TestGame.get();
        KeepAliveThread thread = new KeepAliveThread(mc, "keep-alive under test");
        thread.setDaemon(true);
        thread.start();
        try {
            thread.interrupt();
            // The 300 ms join only bounds the wait; the thread must still be alive afterwards.
            thread.join(300);
            assertTrue(thread.isAlive(), "a running game's keep-alive thread ended on an interrupt");

            mc.running = false;
            thread.interrupt();
            thread.join(2000);
            assertFalse(thread.isAlive(), "the keep-alive thread outlived the game");
        } finally {
            // Sets running back for the shared game even if an assert fails.
            mc.running = true;
        }
    }
}
