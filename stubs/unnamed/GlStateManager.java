package unnamed;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's GlStateManager. */
public class GlStateManager {
    /** Turns on the two fixed lights used to light items and models. */
    public static void enableItemLighting() {
        // Light positions and colours are left unset here.
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_LIGHT0);
        GL11.glEnable(GL11.GL_LIGHT1);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glColorMaterial(GL11.GL_FRONT_AND_BACK, GL11.GL_AMBIENT_AND_DIFFUSE);
    }

    public static void disableItemLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_LIGHT0);
        GL11.glDisable(GL11.GL_LIGHT1);
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }

    public static void disableLighting() {
        GL11.glDisable(GL11.GL_LIGHTING);
    }
}
