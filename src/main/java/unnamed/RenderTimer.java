/*
 * Turns clock time into whole game ticks plus a fractional remainder for render interpolation,
 * with one update call per frame. It compares two clocks and corrects for drift between them.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class RenderTimer {

	float ticksPerSecond;
	private double lastSyncTime;
	public int elapsedTicks;
	public float renderPartialTicks;
	public float timerSpeed = 1.0F;
	public float tickRemainder = 0.0F;
	private long lastMcTime;
	private long lastNanoMs;
	private long msSinceSync;
	private double smoothedRate = 1.0D;

	public RenderTimer(float ticksPerSecond) {
		this.ticksPerSecond = ticksPerSecond;
		lastMcTime = Minecraft.getSystemTime();
		lastNanoMs = System.nanoTime() / 1000000L;
	}

	public void update() {
		long now = Minecraft.getSystemTime();
		long delta = now - lastMcTime;
		long nanoMs = System.nanoTime() / 1000000L;
		double seconds = (double)nanoMs / 1000.0D;
		// A delta outside 0 to 1000 ms counts as a clock jump; the sync time is reset, so this
		// frame adds no time.
		if (delta <= 1000L && delta >= 0L) {
			msSinceSync += delta;
			if (msSinceSync > 1000L) {
				long elapsedMs = nanoMs - lastNanoMs;
				// About once a second, the ratio of the two clocks is measured and smoothedRate
				// moves 20% toward it.
				double rate = (double)msSinceSync / (double)elapsedMs;
				smoothedRate += (rate - smoothedRate) * 0.20000000298023224D;
				lastNanoMs = nanoMs;
				msSinceSync = 0L;
			}

			if (msSinceSync < 0L) {
				lastNanoMs = nanoMs;
			}
		} else {
			lastSyncTime = seconds;
		}

		lastMcTime = now;
		double frameTime = (seconds - lastSyncTime) * smoothedRate;
		lastSyncTime = seconds;
		if (frameTime < 0.0D) {
			frameTime = 0.0D;
		}

		// Frame time is clamped to between 0 and 1 second.
		if (frameTime > 1.0D) {
			frameTime = 1.0D;
		}

		// Example at 20 ticks per second: a 0.125 s frame adds 2.5, giving 2 ticks with 0.5 left
		// as renderPartialTicks.
		tickRemainder = (float)((double)tickRemainder + frameTime * (double)timerSpeed * (double)ticksPerSecond);
		elapsedTicks = (int)tickRemainder;
		tickRemainder -= (float)elapsedTicks;
		// Ticks beyond 10 are dropped, not carried over.
		if (elapsedTicks > 10) {
			elapsedTicks = 10;
		}

		renderPartialTicks = tickRemainder;
	}
}
