/*
 * Collects the strings the open screen draws in one frame. It swaps a recording font renderer into
 * the screen, draws a frame, and always restores the screen's own renderer. The recording renderer
 * is built once and reused, and its list is cleared before each frame.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** The strings the open screen draws in one frame, read through a font renderer that notes them. */
final class DrawnText {
    /**
     * Shared by every call, so each call clears it first and returns a copy.
     */
    private static final List<String> drawn = new ArrayList<String>();
    private static FontRenderer noting;

    static List<String> of(Minecraft mc) {
        // Built on the first call with that call's game settings and render engine.
        if (noting == null) {
            noting = new FontRenderer(mc.gameSettings, "/font/default.png", mc.renderEngine, false) {
                @Override
                public int drawStringInternal(String s, int x, int y, int color, boolean shadow) {
                    drawn.add(s);
                    return super.drawStringInternal(s, x, y, color, shadow);
                }
            };
        }
        ScreenBase screen = mc.currentScreen;
        FontRenderer font = screen.fontRenderer;
        screen.fontRenderer = noting;
        drawn.clear();
        try {
            mc.renderFrame(0.0F);
        } finally {
            screen.fontRenderer = font;
        }
        // A copy, so a later call's clear doesn't empty a list already returned.
        return new ArrayList<String>(drawn);
    }
}
