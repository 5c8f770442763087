package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/** Stand-in for the host game's TileEntityChestRenderer. */
public class TileEntityChestRenderer extends Renderer {
    private final ChestModel model = new ChestModel();

    /** Draws the chest model with its lid opened by the chest's lid angle (0 shut, 1 open). */
    @Override
    public void render(TileEntity entity, double x, double y, double z, float partialTicks) {
        float lid = 0.0F;
        if (entity instanceof TileEntityChestLike) {
            TileEntityChestLike chest = (TileEntityChestLike) entity;
            lid = chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * partialTicks;
        }
        bindTexture(getTexture());
        GL11.glPushMatrix();
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glTranslatef((float) x, (float) y + 1.0F, (float) z + 1.0F);
        GL11.glScalef(1.0F, -1.0F, -1.0F);
        lid = 1.0F - lid;
        lid = 1.0F - lid * lid * lid;
        model.lid.rotateAngleX = -(lid * (float) Math.PI / 2.0F);
        model.renderParts();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glPopMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    protected String getTexture() {
        return "/item/chest.png";
    }
}
