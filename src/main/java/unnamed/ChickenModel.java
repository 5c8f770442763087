/*
 * Builds and animates an eight-part chicken whose parts are placed relative to one shared pivot
 * height of 16. Each render call first runs setRotationAngles, which aims the head group, lays the
 * body flat, swings the legs and spins the wings. It then draws every part, and for a child it
 * draws the head group at full size and the rest at half size. The head, snout and nose share one
 * pivot, so giving them the same angles moves them as a single head.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ChickenModel extends ModelBase {
	public ModelRenderer head;
	public ModelRenderer body;
	public ModelRenderer rightLeg;
	public ModelRenderer leftLeg;
	public ModelRenderer rightWing;
	public ModelRenderer leftWing;
	public ModelRenderer snout;
	public ModelRenderer nose;

	public ChickenModel() {
		final int pivotY = 16;
		head = new ModelRenderer(this, 0, 0);
		head.addBox(-2.0F, -6.0F, -2.0F, 4, 6, 3, 0.0F);
		head.setRotationPoint(0.0F, -1 + pivotY, -4.0F);
		snout = new ModelRenderer(this, 14, 0);
		snout.addBox(-2.0F, -4.0F, -4.0F, 4, 2, 2, 0.0F);
		snout.setRotationPoint(0.0F, -1 + pivotY, -4.0F);
		nose = new ModelRenderer(this, 14, 4);
		nose.addBox(-1.0F, -2.0F, -3.0F, 2, 2, 2, 0.0F);
		nose.setRotationPoint(0.0F, -1 + pivotY, -4.0F);
		body = new ModelRenderer(this, 0, 9);
		body.addBox(-3.0F, -4.0F, -3.0F, 6, 8, 6, 0.0F);
		body.setRotationPoint(0.0F, pivotY, 0.0F);
		rightLeg = new ModelRenderer(this, 26, 0);
		rightLeg.addBox(-1.0F, 0.0F, -3.0F, 3, 5, 3);
		rightLeg.setRotationPoint(-2.0F, 3 + pivotY, 1.0F);
		leftLeg = new ModelRenderer(this, 26, 0);
		leftLeg.addBox(-1.0F, 0.0F, -3.0F, 3, 5, 3);
		leftLeg.setRotationPoint(1.0F, 3 + pivotY, 1.0F);
		rightWing = new ModelRenderer(this, 24, 13);
		rightWing.addBox(0.0F, 0.0F, -3.0F, 1, 4, 6);
		rightWing.setRotationPoint(-4.0F, -3 + pivotY, 0.0F);
		leftWing = new ModelRenderer(this, 24, 13);
		leftWing.addBox(-1.0F, 0.0F, -3.0F, 1, 4, 6);
		leftWing.setRotationPoint(4.0F, -3 + pivotY, 0.0F);
	}

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw,
				headPitch, scale, entity);
		// A child keeps a full-size head on a half-size body. Separate push/pop pairs stop the
		// head offset and the body scale from leaking into each other or into later drawing.
		if (isChild) {
			final float bodyScale = 2.0F;
			GL11.glPushMatrix();
			// This shift moves the full-size head down and back so it sits on the smaller body.
			GL11.glTranslatef(0.0F, 5.0F * scale, 2.0F * scale);
			head.render(scale);
			snout.render(scale);
			nose.render(scale);
			GL11.glPopMatrix();
			GL11.glPushMatrix();
			GL11.glScalef(1.0F / bodyScale, 1.0F / bodyScale, 1.0F / bodyScale);
			// The translation comes after the scale, so the 24-unit offset is itself halved,
			// dropping the body by 12 units so its feet still reach the ground.
			GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
			body.render(scale);
			rightLeg.render(scale);
			leftLeg.render(scale);
			rightWing.render(scale);
			leftWing.render(scale);
			GL11.glPopMatrix();
		} else {
			head.render(scale);
			snout.render(scale);
			nose.render(scale);
			body.render(scale);
			rightLeg.render(scale);
			leftLeg.render(scale);
			rightWing.render(scale);
			leftWing.render(scale);
		}
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount,
			float ageInTicks, float netHeadYaw, float headPitch, float scale,
			Entity entity) {
		head.rotateAngleX = headPitch / 57.295776F;
		head.rotateAngleY = netHeadYaw / 57.295776F;
		// The snout and nose copy the head angles rather than computing their own, so they stay
		// attached to the head as it turns.
		snout.rotateAngleX = head.rotateAngleX;
		snout.rotateAngleY = head.rotateAngleY;
		nose.rotateAngleX = head.rotateAngleX;
		nose.rotateAngleY = head.rotateAngleY;
		// A quarter turn about X stands the body box on its side, so its 8-unit length runs front
		// to back.
		body.rotateAngleX = 1.5707964F;
		// The legs swing in opposite phase because the left leg adds half a turn. With limbSwing 0
		// and limbSwingAmount 1, the right leg is at cos(0) * 1.4 = 1.4 and the left at cos(pi) *
		// 1.4 = -1.4.
		rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F)
				* 1.4F * limbSwingAmount;
		leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F)
				* 1.4F * limbSwingAmount;
		// The wing angle in radians is ageInTicks itself, so the wings keep spinning in opposite
		// directions.
		rightWing.rotateAngleZ = ageInTicks;
		leftWing.rotateAngleZ = -ageInTicks;
	}
}
