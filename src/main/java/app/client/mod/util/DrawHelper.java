package app.client.mod.util;

import unnamed.GuiDrawing;

/**
 * The add-on's drawing shortcuts for panels behind HUD and menu text.
 */
public class DrawHelper {

    /**
     * Fills the rectangle with a vertical gradient. The colours are plain RGB (0xRRGGBB), as the
     * HUD and the tab menu pass them, and are drawn opaque.
     */
    public static void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        GuiDrawing.drawGradient(left, top, right, bottom, 0xFF000000 | topColor, 0xFF000000 | bottomColor, 0.0F);
    }
}
