/*
 * Points a sprite toward the world spawn relative to the player's yaw, easing a smoothed angle in
 * radians through a damped velocity and copying the matching frame. tick passes the player's
 * position, or a fixed zero target when there is no world or player. The static field holds the
 * most recently constructed instance.
 */
package unnamed;

import net.minecraft.client.Minecraft;

public class CompassSprite extends TextureSprite {
	public static CompassSprite instance;
	public double smoothedAngle;
	public double angularVelocity;

	public CompassSprite() {
		super("compass");
		instance = this;
	}

	@Override
	public void tick() {
		Minecraft minecraft = Minecraft.getInstance();
		if ((minecraft.world != null) && (minecraft.player != null)) {
			updateAngle(minecraft.world, minecraft.player.posX, minecraft.player.posZ, minecraft.player.rotationYaw, false,
					false);
		} else {
			this.updateAngle(null, 0.0D, 0.0D, 0.0D, true, false);
		}
	}

	public void updateAngle(World world, double playerX, double playerZ, double yaw,
			boolean ignoreTarget, boolean immediate) {
		double targetAngle = 0.0D;
		if ((world != null) && (!ignoreTarget)) {
			BlockPos spawn = world.getSpawnPoint();
			double deltaX = (spawn.x - playerX);
			double deltaZ = (spawn.z - playerZ);
			yaw %= 360.0D;
			// With yaw 90 the first term is zero, so the target is atan2(deltaZ, deltaX); a spawn
			// straight along +X gives 0.
			targetAngle = -((yaw - 90.0D) * Math.PI / 180.0D - Math.atan2(
					deltaZ, deltaX));
			if (!world.provider.isSurfaceWorld()) {
				// Outside surface worlds a fresh random target in [0, 2π) on every call makes the
				// needle spin aimlessly.
				targetAngle = Math.random() * 3.1415927410125732D * 2.0D;
			}
		}
		if (immediate) {
			// Snapping sets the angle but leaves angularVelocity as it was.
			this.smoothedAngle = targetAngle;
		} else {
			double delta;
			for (delta = (targetAngle - this.smoothedAngle); delta < -Math.PI; delta += 6.283185307179586D) {}
			while (delta >= Math.PI) {
				delta -= 6.283185307179586D;
			}
			// After wrapping into [-π, π) the step is clamped to one radian, so a half-turn gap is
			// chased no faster than a one-radian gap.
			if (delta < -1.0D) {
				delta = -1.0D;
			}
			if (delta > 1.0D) {
				delta = 1.0D;
			}
			this.angularVelocity += delta * 0.1D;
			this.angularVelocity *= 0.8D;
			this.smoothedAngle += this.angularVelocity;
		}
		// Map the angle onto a frame index, wrapping negative values
		int frame;
		for (frame = (int) ((this.smoothedAngle / 6.283185307179586D + 1.0D) * this.frames
				.size()) % this.frames.size(); frame < 0; frame = (frame
				+ this.frames.size()) % this.frames.size()) {
		}
		if (frame != this.frameIndex) {
			this.frameIndex = frame;
			this.textureMap.copyFrom(this.x, this.y, (Texture) this.frames
					.get(this.frameIndex), this.interpolate);
		}
	}
}
