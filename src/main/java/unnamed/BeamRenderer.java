/*
 * Draws a beacon's light beam as two open-ended square tubes rising from the block at (x, y, z),
 * both as tall as 256 times the beam progress. The first pass draws a narrow inner column whose
 * corners rotate over time, with blending off and depth writes on. The second draws a fixed, wider
 * shell with alpha blending and depth writes off. Both passes scroll the texture using world time
 * plus partialTicks, and render simply forwards here.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BeamRenderer extends Renderer {
	/**
	 * A beam progress of zero or less returns before the texture is bound or any GL state is
	 * touched.
	 */
	public void renderBeam(BeaconEntity beacon, double x, double y, double z, float partialTicks) {
		float beamProgress = beacon.getBeamProgress();
		if (beamProgress > 0.0F) {
			Tessellator tessellator = Tessellator.instance;
			this.bindTexture("/misc/beam.png");
			// Repeat wrapping on both axes is needed because the V range below spans hundreds of
			// texture lengths and usually starts below zero.
			GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_REPEAT);
			GL11.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, GL11.GL_REPEAT);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_CULL_FACE);
			GL11.glDisable(GL11.GL_BLEND);
			GL11.glDepthMask(true);
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
			float time = (float) beacon.getWorld().getTotalWorldTime() + partialTicks;
			// Example: time 15 gives -3.0 - floor(-1.5) = -3.0 + 2 = -1.0, so the scroll keeps
			// moving while the floor term pulls it back toward a small range.
			float textureOffset = -time * 0.2F - (float) MathHelper.floor(-time * 0.1F);
			// (0x1 & 3) is 1, so the factor is -1.5 and the angle is time * -0.0375 radians; at
			// time 100 the column has turned -3.75 radians.
			double angle = time * 0.025D * (1.0D - (double) (0x1 & 3) * 2.5D);
			tessellator.startDrawingQuads();
			tessellator.setColorRGBA(255, 255, 255, 32);
			double radius = 0.2D;
			// The offsets π/4, 3π/4, 5π/4 and 7π/4 put the four corners a quarter turn apart on a
			// circle of radius 0.2 around the block centre (0.5, 0.5), forming a rotating square.
			double cornerX1 = 0.5D + Math.cos(angle + 2.356194490192345D) * radius;
			double cornerZ1 = 0.5D + Math.sin(angle + 2.356194490192345D) * radius;
			double cornerX2 = 0.5D + Math.cos(angle + 0.7853981633974483D) * radius;
			double cornerZ2 = 0.5D + Math.sin(angle + 0.7853981633974483D) * radius;
			double cornerX3 = 0.5D + Math.cos(angle + 3.9269908169872414D) * radius;
			double cornerZ3 = 0.5D + Math.sin(angle + 3.9269908169872414D) * radius;
			double cornerX4 = 0.5D + Math.cos(angle + 5.497787143782138D) * radius;
			double cornerZ4 = 0.5D + Math.sin(angle + 5.497787143782138D) * radius;
			double height = 256.0F * beamProgress;
			double minU = 0.0D;
			double maxU = 1.0D;
			double minV = -1.0F + textureOffset;
			// V is stretched by 0.5 / radius, that is 2.5 texture repeats per block; at full
			// progress maxV is 640 plus minV.
			double maxV = 256.0F * beamProgress * (0.5D / radius) + minV;
			// Each run of four vertices is one quad, one side of the tube, ordered top, bottom,
			// bottom, top; the sides join corners 1-2, 4-3, 2-4 and 3-1.
			tessellator.addVertexWithUV(x + cornerX1, y + height, z + cornerZ1, maxU, maxV);
			tessellator.addVertexWithUV(x + cornerX1, y, z + cornerZ1, maxU, minV);
			tessellator.addVertexWithUV(x + cornerX2, y, z + cornerZ2, minU, minV);
			tessellator.addVertexWithUV(x + cornerX2, y + height, z + cornerZ2, minU, maxV);
			tessellator.addVertexWithUV(x + cornerX4, y + height, z + cornerZ4, maxU, maxV);
			tessellator.addVertexWithUV(x + cornerX4, y, z + cornerZ4, maxU, minV);
			tessellator.addVertexWithUV(x + cornerX3, y, z + cornerZ3, minU, minV);
			tessellator.addVertexWithUV(x + cornerX3, y + height, z + cornerZ3, minU, maxV);
			tessellator.addVertexWithUV(x + cornerX2, y + height, z + cornerZ2, maxU, maxV);
			tessellator.addVertexWithUV(x + cornerX2, y, z + cornerZ2, maxU, minV);
			tessellator.addVertexWithUV(x + cornerX4, y, z + cornerZ4, minU, minV);
			tessellator.addVertexWithUV(x + cornerX4, y + height, z + cornerZ4, minU, maxV);
			tessellator.addVertexWithUV(x + cornerX3, y + height, z + cornerZ3, maxU, maxV);
			tessellator.addVertexWithUV(x + cornerX3, y, z + cornerZ3, maxU, minV);
			tessellator.addVertexWithUV(x + cornerX1, y, z + cornerZ1, minU, minV);
			tessellator.addVertexWithUV(x + cornerX1, y + height, z + cornerZ1, minU, maxV);
			tessellator.draw();
			GL11.glEnable(GL11.GL_BLEND);
			// Alpha blending with depth writes off lets the translucent shell show what lies
			// behind it without hiding geometry drawn later.
			GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			GL11.glDepthMask(false);
			tessellator.startDrawingQuads();
			tessellator.setColorRGBA(255, 255, 255, 32);
			// Outer glow uses fixed corners instead of the rotating ones
			double glowX1 = 0.2D;
			double glowZ1 = 0.2D;
			cornerX2 = 0.8D;
			cornerZ2 = 0.2D;
			cornerX3 = 0.2D;
			cornerZ3 = 0.8D;
			cornerX4 = 0.8D;
			cornerZ4 = 0.8D;
			double glowHeight = 256.0F * beamProgress;
			double glowMinU = 0.0D;
			double glowMaxU = 1.0D;
			double glowMinV = -1.0F + textureOffset;
			// Unlike the inner column, V here is not stretched by a radius, so the shell repeats
			// the texture once per block: 256 repeats at full progress.
			double glowMaxV = 256.0F * beamProgress + glowMinV;
			tessellator.addVertexWithUV(x + glowX1, y + glowHeight, z + glowZ1, glowMaxU, glowMaxV);
			tessellator.addVertexWithUV(x + glowX1, y, z + glowZ1, glowMaxU, glowMinV);
			tessellator.addVertexWithUV(x + cornerX2, y, z + cornerZ2, glowMinU, glowMinV);
			tessellator.addVertexWithUV(x + cornerX2, y + glowHeight, z + cornerZ2, glowMinU, glowMaxV);
			tessellator.addVertexWithUV(x + cornerX4, y + glowHeight, z + cornerZ4, glowMaxU, glowMaxV);
			tessellator.addVertexWithUV(x + cornerX4, y, z + cornerZ4, glowMaxU, glowMinV);
			tessellator.addVertexWithUV(x + cornerX3, y, z + cornerZ3, glowMinU, glowMinV);
			tessellator.addVertexWithUV(x + cornerX3, y + glowHeight, z + cornerZ3, glowMinU, glowMaxV);
			tessellator.addVertexWithUV(x + cornerX2, y + glowHeight, z + cornerZ2, glowMaxU, glowMaxV);
			tessellator.addVertexWithUV(x + cornerX2, y, z + cornerZ2, glowMaxU, glowMinV);
			tessellator.addVertexWithUV(x + cornerX4, y, z + cornerZ4, glowMinU, glowMinV);
			tessellator.addVertexWithUV(x + cornerX4, y + glowHeight, z + cornerZ4, glowMinU, glowMaxV);
			tessellator.addVertexWithUV(x + cornerX3, y + glowHeight, z + cornerZ3, glowMaxU, glowMaxV);
			tessellator.addVertexWithUV(x + cornerX3, y, z + cornerZ3, glowMaxU, glowMinV);
			tessellator.addVertexWithUV(x + glowX1, y, z + glowZ1, glowMinU, glowMinV);
			tessellator.addVertexWithUV(x + glowX1, y + glowHeight, z + glowZ1, glowMinU, glowMaxV);
			tessellator.draw();
			// Lighting and depth writes are turned back on so later renderers start from those
			// settings.
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glDepthMask(true);
		}
	}

	@Override
	public void render(TileEntity entity, double x, double y, double z, float partialTicks) {
		// The cast throws ClassCastException if any other TileEntity type is passed in.
		renderBeam((BeaconEntity) entity, x, y, z, partialTicks);
	}
}
