/*
 * Eases a smoothed angle toward the world's celestial angle each tick and shows the matching
 * frame; outside surface worlds the target is random each tick, so the hand wanders.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class ClockSprite extends TextureSprite {
	private double smoothedAngle;
	private double velocity;

	public ClockSprite() {
		super("compass");
	}

	@Override
	public void tick() {
		Minecraft minecraft = Minecraft.getInstance();
		double angle = 0.0D;
		if ((minecraft.world != null) && (minecraft.player != null)) {
			angle = minecraft.world.getCelestialAngle(1.0F);
			if (!minecraft.world.provider.isSurfaceWorld()) {
				angle = Math.random();
			}
		}
		double delta;
		// Wrapping into [-0.5, 0.5) takes the shorter way round: smoothed 0.9 and target 0.1 give
		// -0.8, wrapped to 0.2.
		for (delta = (angle - this.smoothedAngle); delta < -0.5D; delta += 1.0D) {
		}
		while (delta >= 0.5D) {
			delta -= 1.0D;
		}
		if (delta < -1.0D) {
			delta = -1.0D;
		}
		if (delta > 1.0D) {
			delta = 1.0D;
		}
		// A tenth of the delta feeds a velocity damped by 0.8, giving springy motion.
		this.velocity += delta * 0.1D;
		this.velocity *= 0.8D;
		this.smoothedAngle += this.velocity;
		// Map the angle onto a frame index, wrapping negative values
		int frame;
		for (frame = (int) ((this.smoothedAngle + 1.0D) * this.frames.size()) % this.frames
				.size(); frame < 0; frame = (frame + this.frames.size())
				% this.frames.size()) {
		}
		if (frame != this.frameIndex) {
			this.frameIndex = frame;
			this.textureMap.copyFrom(this.x, this.y, (Texture) this.frames
					.get(this.frameIndex), this.interpolate);
		}
	}
}
