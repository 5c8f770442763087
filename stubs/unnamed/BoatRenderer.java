package unnamed;

/** Stand-in for the host game's BoatRenderer. */
public class BoatRenderer extends EntityRenderer {
    protected ModelBase boatModel = new BoatModel();

    public BoatRenderer() {
        shadowSize = 0.5F;
    }

    @Override
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        org.lwjgl.opengl.GL11.glPushMatrix();
        org.lwjgl.opengl.GL11.glTranslatef((float) x, (float) y, (float) z);
        org.lwjgl.opengl.GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
        bindTexture("/terrain.png");
        org.lwjgl.opengl.GL11.glScalef(-1.0F, -1.0F, 1.0F);
        boatModel.render(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        org.lwjgl.opengl.GL11.glPopMatrix();
    }
}
