/*
 * Checks the game loop's tick rate, the cap RenderTimer puts on catch-up ticks, and how Smoother
 * eases a value toward its target. The tick rate is measured in wall-clock time through the real
 * game, while the timer and the smoother are built on their own.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

import testutil.TestGame;

/** The game loop's timing and the view smoothing. */
class RenderTimerTest {

    @Test
    void theLoopRunsTwentyTicksASecondThroughTheTimer() {
        Minecraft mc = TestGame.get();
        // The first frame is run before the tick count is read, so the catch-up of the first
        // update is not counted in the one second measured.
        mc.runFrame();
        long start = mc.world.worldTime;
        long end = System.currentTimeMillis() + 1000L;
        while (System.currentTimeMillis() < end) {
            mc.runFrame();
        }
        long ticks = mc.world.worldTime - start;
        assertTrue(ticks >= 10 && ticks <= 30, ticks + " ticks in a second: about twenty, whatever the frame rate");
    }

    @Test
    void aLongFrameCatchesUpTenTicksAtMostAndAStallOverASecondNone() throws InterruptedException {
        // 20.0F ticks a second makes one tick 50 ms.
        RenderTimer timer = new RenderTimer(20.0F);
        timer.update();
        assertEquals(10, timer.elapsedTicks, "the first update counts a whole second, capped");
        Thread.sleep(800L);
        timer.update();
        assertEquals(10, timer.elapsedTicks, "0.8 s is 16 ticks, capped");
        Thread.sleep(1100L);
        timer.update();
        assertEquals(0, timer.elapsedTicks, "a gap over a second is dropped");
        // At speed zero no tick is counted, however much time has passed.
        timer.timerSpeed = 0.0F;
        Thread.sleep(100L);
        timer.update();
        assertEquals(0, timer.elapsedTicks);
    }

    @Test
    void theSmootherEasesItsStepsTowardTheTarget() {
        Smoother smoother = new Smoother();
        assertEquals(2.5F, smoother.smooth(10.0F, 0.5F), 1e-6F, "half the gap, held to the easing velocity");
        float total = 2.5F;
        for (int i = 0; i < 60; i++) {
            // Each call with input 0 adds a smaller step; 60 calls bring the sum from 2.5 to
            // within 0.01 of 10.
            total += smoother.smooth(0.0F, 0.5F);
        }
        assertEquals(10.0F, total, 0.01F, "it settles on the target");
    }
}
