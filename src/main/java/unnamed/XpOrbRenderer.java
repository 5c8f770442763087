package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class XpOrbRenderer extends EntityRenderer {
	
	public XpOrbRenderer() {
		shadowSize = 0.15F;
		shadowOpacity = 0.75F;
	}
	
	public void renderOrb(EntityXPOrb entity, double dx, double dy, double dz, float iYaw, float lag) {
		GL11.glPushMatrix();
		GL11.glTranslatef((float)dx, (float)dy, (float)dz);
		int frame = entity.getTextureIndex();
		bindTexture("/item/xporb.png");
		Tessellator ts = Tessellator.instance;
		// The texture is a 4x4 grid of 16-pixel frames on a 64-pixel sheet. Frame 5 maps to U
		// 0.25..0.5 and V 0.25..0.5.
		float minU = (frame % 4 * 16 + 0) / 64.0F;
		float maxU = (frame % 4 * 16 + 16) / 64.0F;
		float minV = (frame / 4 * 16 + 0) / 64.0F;
		float maxV = (frame / 4 * 16 + 16) / 64.0F;
		float f5 = 1.0F;
		float f6 = 0.5F;
		float f7 = 0.25F;
		int j = entity.getBrightnessForRender(lag);
		// Splits the brightness into its low and high 16 bits for the lightmap unit. For example,
		// 0x00F000A0 gives 160 and 240.
		int k = j % 0x10000;
		int l = j / 0x10000;
		MultitextureUtil.setTexCoord(MultitextureUtil.textureUnit1, k / 1.0F, l / 1.0F);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		float f8 = 255.0F;
		float f9 = (entity.age + lag) / 2.0F;
		// Red swings from 0 to 255, green stays at 255, and blue swings from 0 to 51 with a phase
		// offset. One full cycle takes about 12.6 ticks of age.
		int i1 = (int)((MathHelper.sin((f9 + 0.0F)) + 1.0F) * 0.5F * f8);
		int j1 = (int)(f8);
		int k1 = (int)((MathHelper.sin((f9 + 4.1887903F)) + 1.0F) * 0.1F * f8);
		int l1 = i1 << 16 | j1 << 8 | k1;
		// Turns the quad to face the camera.
		GL11.glRotatef(180.0F - renderManager.entityYaw, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
		float f10 = 0.3F;
		GL11.glScalef(f10, f10, f10);
		ts.startDrawingQuads();
		ts.setColorWithAlpha(l1, 128); // color, alpha
		ts.setNormal(0.0F, 1.0F, 0.0F);
		// After scaling, the quad spans -0.5..0.5 in x and -0.25..0.75 in y, times 0.3.
		ts.addVertexWithUV(0.0F - f6, 0.0F - f7, 0.0D, minU, maxV);
		ts.addVertexWithUV(f5 - f6, 0.0F - f7, 0.0D, maxU, maxV);
		ts.addVertexWithUV(f5 - f6, 1.0F - f7, 0.0D, maxU, minV);
		ts.addVertexWithUV(0.0F - f6, 1.0F - f7, 0.0D, minU, minV);
		ts.draw();
		GL11.glDisable(GL11.GL_BLEND);
		GL11.glDisable(GL12.GL_RESCALE_NORMAL);
		GL11.glPopMatrix();
	}
	
	@Override
	public void renderEntity(Entity entity, double dx, double dy, double dz, float iYaw, float lag) {
		renderOrb((EntityXPOrb)entity, dx, dy, dz, iYaw, lag);
	}
	
}
