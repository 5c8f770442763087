package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's ModelBase. */
public class ModelBase {
    public int textureWidth = 64;
    public int textureHeight = 32;
    public float onGround;
    public boolean isRiding;
    public boolean isChild;
    public List<ModelRenderer> boxList = new ArrayList<ModelRenderer>();

    /** Draws the model; the six floats are the animation inputs, scale is the size of one unit. */
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
    }

    public void setLivingAnimations(EntityLiving entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }
}
