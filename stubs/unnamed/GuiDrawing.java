package unnamed;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's base of everything drawn on the 2D overlay: filled and gradient rectangles, text and texture cut-outs, through GL11. */
public class GuiDrawing {

    protected float zLevel = 0.0F;

    public static void drawRect(int left, int top, int right, int bottom, int color) {
        if (left > right) { int t = left; left = right; right = t; }
        if (top > bottom) { int t = top; top = bottom; bottom = t; }
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(left, bottom, 0.0F);
        GL11.glVertex3f(right, bottom, 0.0F);
        GL11.glVertex3f(right, top, 0.0F);
        GL11.glVertex3f(left, top, 0.0F);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
    }

    protected void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        drawGradient(left, top, right, bottom, topColor, bottomColor, zLevel);
    }

    /**
     * The host game also switches the alpha test off for the gradient and on again after; this
     * stub leaves the alpha test untouched.
     */
    public static void drawGradient(int left, int top, int right, int bottom, int topColor, int bottomColor, float zLevel) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(topColor);
        GL11.glVertex3f(right, top, zLevel);
        GL11.glVertex3f(left, top, zLevel);
        color(bottomColor);
        GL11.glVertex3f(left, bottom, zLevel);
        GL11.glVertex3f(right, bottom, zLevel);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    static void color(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >> 24 & 255) / 255.0F);
    }

    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }

    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
    }

    /** Draws the part (u, v, width, height) of the bound 256x256 texture at (x, y). */
    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        float scale = 1.0F / 256.0F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * scale, (v + height) * scale);
        GL11.glVertex3f(x, y + height, zLevel);
        GL11.glTexCoord2f((u + width) * scale, (v + height) * scale);
        GL11.glVertex3f(x + width, y + height, zLevel);
        GL11.glTexCoord2f((u + width) * scale, v * scale);
        GL11.glVertex3f(x + width, y, zLevel);
        GL11.glTexCoord2f(u * scale, v * scale);
        GL11.glVertex3f(x, y, zLevel);
        GL11.glEnd();
    }
}
