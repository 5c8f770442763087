/*
 * Tests string widths, colour and bold codes, shadows, line wrapping and unicode glyph sizes
 * through the game's font renderer. The blank font used here makes plain glyphs 9 wide. pixel
 * reads back the drawn colour at a GUI point, so tests that check pixels draw a frame first and
 * then their string on top. The last test swaps in a texture pack whose stream returns data in
 * pieces, and restores the selected pack afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;

/** Widths, colour codes and wrapping through the game's font renderer (blank font: glyphs 9 wide). */
class FontRendererTest {

    private final Minecraft mc = TestGame.get();
    private final FontRenderer font = mc.fontRenderer;

    /** The colour at a point of the overlay, in scaled (GUI) coordinates. */
    private int pixel(int x, int y) {
        // GUI units are scaled to screen pixels, and y is flipped because GL rows count up from
        // the bottom.
        int f = new GuiScaleCalculator(mc.gameSettings, mc.displayWidth, mc.displayHeight).getScaleFactor();
        ByteBuffer rgb = BufferUtils.createByteBuffer(3);
        GL11.glReadBuffer(GL11.GL_BACK);
        GL11.glReadPixels(x * f, mc.displayHeight - 1 - y * f, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        return (rgb.get(0) & 255) << 16 | (rgb.get(1) & 255) << 8 | rgb.get(2) & 255;
    }

    @Test
    void aStringsWidthSkipsItsColourCodesAndItsColourCodeSetsTheColour() {
        // Two glyphs of 9 around a space that is 4 wide.
        assertEquals(9 + 4 + 9, font.getStringWidth("a b"));
        assertEquals(18, font.getStringWidth("\u00a7cab"));
        mc.renderFrame(0.0F);
        // X starts at 100 and Y at 109, so 102 and 111 fall inside each of them.
        font.drawString("\u00a7cX\u00a7aY", 100, 100, 0xFFFFFF);
        assertEquals(0xFF5555, pixel(102, 102), "§c is light red");
        assertEquals(0x55FF55, pixel(111, 102), "§a is light green");
    }

    @Test
    void boldWidensEachCharacterUntilAReset() {
        // Bold makes a and b 10 wide each, and the §l code adds 1.
        assertEquals(1 + 10 + 10, font.getStringWidth("\u00a7lab"), "the bold code itself counts 1");
        // After §r, b is back to 9.
        assertEquals(1 + 10 + 9, font.getStringWidth("\u00a7la\u00a7rb"));
    }

    @Test
    void theShadowIsTheColourAtAQuarter() {
        mc.renderFrame(0.0F);
        font.drawStringWithShadow("\u00a7cX", 100, 100, 0xFFFFFF);
        assertEquals(0xFF5555, pixel(102, 102));
        // A quarter of 0xFF5555 per channel is 0x3F1515: 0xFF / 4 = 0x3F and 0x55 / 4 = 0x15.
        assertEquals(0x3F1515, pixel(108, 108), "the shadow one pixel down and right");
    }

    @Test
    void wrappedLinesBreakAtSpacesAndCarryTheColourOn() {
        // "ab cd" is 18 + 4 + 18 = 40 wide, more than 30, so it breaks at the space. The colour
        // code is repeated on the new line.
        List lines = font.listFormattedStringToWidth("\u00a7cab cd", 30);
        assertEquals(List.of("\u00a7cab", "\u00a7ccd"), lines);
        assertEquals(List.of("\u00a7labc", "\u00a7ld"), font.listFormattedStringToWidth("\u00a7labcd", 30), "bold counts, no space: cut mid-word");
        // A newline forces a break even when the width would fit.
        assertEquals(List.of("ab", "cd"), font.listFormattedStringToWidth("ab\ncd", 100));
        // Upper-case codes are stripped as well as lower-case ones.
        assertEquals("ab", Formatting.stripColorCodes("\u00a7Ca\u00a7lb"));
    }

    @Test
    void aWidthNarrowerThanOneCharacterStillPutsOneCharacterOnEachLine() {
        // Even at width 5, narrower than one glyph, each line still takes at least one character.
        assertEquals(List.of("a", "b"), font.listFormattedStringToWidth("ab", 5));
        assertEquals(List.of("\u00a7ca", "\u00a7cb"), font.listFormattedStringToWidth("\u00a7cab", 5));
    }

    @Test
    void glyphSizesAreReadWholeFromAPackWhoseStreamHandsThemOverInPieces() {
        // One size byte for each of the 65536 chars.
        final byte[] sizes = new byte[65536];
        Arrays.fill(sizes, (byte) 0x0F);
        TexturePackEntry first = mc.texturePacks.getSelectedPack();
        mc.texturePacks.setSelected(new TexturePackEntry("Packed", "Its entries come 4096 bytes a read") {
            @Override
            public InputStream getResourceAsStream(String path) {
                return new FilterInputStream(new ByteArrayInputStream(sizes)) {
                    @Override
                    public int read(byte[] b, int off, int len) throws java.io.IOException {
                        // Never hands over more than 4096 bytes per read, so the renderer has to
                        // keep reading to fill the whole table.
                        return super.read(b, off, Math.min(len, 4096));
                    }
                };
            }
        });
        try {
            FontRenderer unicode = new FontRenderer(mc.gameSettings, "/font/default.png", mc.renderEngine, true);
            // U+4E00 is entry 19968, well past the first 4096-byte read.
            assertEquals(9, unicode.getCharWidth('\u4e00'), "a glyph far past the first read");
        } finally {
            // The pack is a shared setting, so the original is restored even on failure.
            mc.texturePacks.setSelected(first);
        }
    }
}
