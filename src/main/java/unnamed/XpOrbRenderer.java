/*
 * Draws an experience orb as a quad that faces the camera, textured from one cell of a 64-pixel
 * sprite sheet. Its colour cycles with the orb's age, and its light comes from the entity's packed
 * brightness. renderEntity only casts and hands off to renderOrb.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class XpOrbRenderer extends EntityRenderer {
	
	public XpOrbRenderer() {
		shadowSize = 0.15F;
		shadowOpacity = 0.75F;
	}
	
	public void renderOrb(EntityXPOrb entity, double dx, double dy, double dz, float yaw, float partialTicks) {
		GL11.glPushMatrix();
		GL11.glTranslatef((float)dx, (float)dy, (float)dz);
		int frame = entity.getTextureIndex();
		bindTexture("/item/xporb.png");
		Tessellator ts = Tessellator.instance;
		// Each frame picks a 16-pixel cell, four to a row. For example, frame 6 is column 2, row
		// 1, which gives u 0.5 to 0.75 and v 0.25 to 0.5.
		float minU = (frame % 4 * 16 + 0) / 64.0F;
		float maxU = (frame % 4 * 16 + 16) / 64.0F;
		float minV = (frame / 4 * 16 + 0) / 64.0F;
		float maxV = (frame / 4 * 16 + 16) / 64.0F;
		float quadWidth = 1.0F;
		float xOffset = 0.5F;
		float yOffset = 0.25F;
		int brightness = entity.getBrightnessForRender(partialTicks);
		// The packed brightness is split into lightmap coordinates for texture unit 1. For
		// example, 0x00F000A0 gives lightU 160 and lightV 240.
		int lightU = brightness % 0x10000;
		int lightV = brightness / 0x10000;
		MultitextureUtil.setTexCoord(MultitextureUtil.textureUnit1, lightU / 1.0F, lightV / 1.0F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		float maxColor = 255.0F;
		float phase = (entity.age + partialTicks) / 2.0F;
		// The phase moves half a unit per tick. Red swings from 0 to 255 with the sine, green
		// stays at 255, and blue peaks at 51 because of the 0.1 factor.
		int red = (int)((MathHelper.sin((phase + 0.0F)) + 1.0F) * 0.5F * maxColor);
		int green = (int)(maxColor);
		int blue = (int)((MathHelper.sin((phase + 4.1887903F)) + 1.0F) * 0.1F * maxColor);
		int color = red << 16 | green << 8 | blue;
		// Turning by the view yaw and then the pitch makes the quad face the camera.
		GL11.glRotatef(180.0F - renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
		float scale = 0.3F;
		GL11.glScalef(scale, scale, scale);
		ts.startDrawingQuads();
		ts.setColorWithAlpha(color, 128); // color, alpha
		ts.setNormal(0.0F, 1.0F, 0.0F);
		ts.addVertexWithUV(0.0F - xOffset, 0.0F - yOffset, 0.0D, minU, maxV);
		ts.addVertexWithUV(quadWidth - xOffset, 0.0F - yOffset, 0.0D, maxU, maxV);
		ts.addVertexWithUV(quadWidth - xOffset, 1.0F - yOffset, 0.0D, maxU, minV);
		ts.addVertexWithUV(0.0F - xOffset, 1.0F - yOffset, 0.0D, minU, minV);
		ts.draw();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}
	
	@Override
	public void renderEntity(Entity entity, double dx, double dy, double dz, float yaw, float partialTicks) {
		renderOrb((EntityXPOrb)entity, dx, dy, dz, yaw, partialTicks);
	}
	
}
