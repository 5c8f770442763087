package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.text.Bidi;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Draws text with the 8x8 default font or the half-scale Unicode glyph pages and applies § codes.
 * posX, posY and the style flags are shared fields, so one instance renders one string at a time.
 */
public class FontRenderer {
    /** Array of width of all the characters in default.png */
    private int[] glyphWidths = new int[256];

    /** the height in pixels of default text */
    public int fontHeight = 9;

    /** RNG. */
    public Random random = new Random();

    /** Array of the start/end column (in upper/lower nibble) for every glyph in the /font directory. */
    private byte[] glyphSizes = new byte[65536];

    /** Colours for the 16 formatting codes, followed by their darker shadow variants. */
    private int[] colorCodes = new int[32];
    private final String fontResource;
    private final TextureManager textureManager;

    /** Current X coordinate at which to draw the next character. */
    private float posX;

    /** Current Y coordinate at which to draw the next character. */
    private float posY;

    /** If true, strings should be rendered with Unicode fonts instead of the default.png font */
    private boolean unicodeFlag;

    /** If true, the Unicode Bidirectional Algorithm should be run before rendering any string. */
    private boolean bidiFlag;
    private float red;
    private float green;
    private float blue;
    private float alpha;
    private int textColor;

    /** Set if the "k" style (random) is active in currently rendering string */
    private boolean randomStyle = false;

    /** Set if the "l" style (bold) is active in currently rendering string */
    private boolean boldStyle = false;

    /** Set if the "o" style (italic) is active in currently rendering string */
    private boolean strikethroughStyle = false;

    /** Set if the "n" style (underlined) is active in currently rendering string */
    private boolean underlineStyle = false;

    /** Set if the "m" style (strikethrough) is active in currently rendering string */
    private boolean italicStyle = false;

    /**
     * True for the style codes k to o and the reset code r, in either case.
     */
    private static boolean isFormatSpecial(char c0) {
        return c0 >= 107 && c0 <= 111 || c0 >= 75 && c0 <= 79 || c0 == 114 || c0 == 82;
    }

    /**
     * Returns the formatting codes that are still in effect at the end of the given string.
     */
    private static String getFormatFromString(String formatString) {
        // A colour code replaces everything collected so far, because colours clear styles when
        // drawn. Style codes and r are appended. For example, "§lA §cB §nC" gives "§c§n". A § as
        // the last character is ignored.
        String s1 = "";
        int i = -1;
        int j = formatString.length();

        while((i = formatString.indexOf('\u00a7', i + 1)) != -1) {
            if(i < j - 1) {
                char c0 = formatString.charAt(i + 1);

                if(isHexDigit(c0)) {
                    s1 = "\u00a7" + c0;
                } else if(isFormatSpecial(c0)) {
                    s1 = s1 + "\u00a7" + c0;
                }
            }
        }

        return s1;
    }

    /**
     * Matches 0-9, a-f and A-F, which are the colour codes.
     */
    private static boolean isHexDigit(char c0) {
        return c0 >= 48 && c0 <= 57 || c0 >= 97 && c0 <= 102 || c0 >= 65 && c0 <= 70;
    }

    /**
     * Leaves the texture manager and font resource null, so nothing that loads or binds the font
     * can run on an instance built this way.
     */
    FontRenderer() {
        this.textureManager = null;
        this.fontResource = null;
    }

    /**
     * Constructor. Loads glyph sizes and ASCII glyph widths from the given font image, and computes the colours for
     * the formatting codes and their shadow variants.
     */
    public FontRenderer(GameSettings gameSettings0, String s1, TextureManager textureManager2, boolean flag) {
        this.fontResource = s1;
        this.textureManager = textureManager2;
        this.unicodeFlag = flag;
        // Throws a RuntimeException if the font image or glyph sizes can't be read.
        this.reloadFont();
        textureManager2.bindTexture(s1);

        // Entries 0-15 are the colour codes and 16-31 are the same colours at quarter brightness
        // for shadows. Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green
        // and blue. For example, i = 12 gives 0xFF5555.
        for(int i = 0; i < 32; ++i) {
            int j = (i >> 3 & 1) * 85;
            int k = (i >> 2 & 1) * 170 + j;
            int l = (i >> 1 & 1) * 170 + j;
            int i1 = (i >> 0 & 1) * 170 + j;
            // Only entry 6 is lifted to red 255, giving 0xFFAA00. Its shadow entry 22 is not
            // lifted and ends as 0x2A2A00.
            if(i == 6) {
                k += 85;
            }

            if(gameSettings0.anaglyph) {
                // Red becomes a weighted grey, and green and blue are mixed with red. Each set of
                // weights sums to 100, so values stay within 0-255.
                int j1 = (k * 30 + l * 59 + i1 * 11) / 100;
                int k1 = (k * 30 + l * 70) / 100;
                int l1 = (k * 30 + i1 * 70) / 100;
                k = j1;
                l = k1;
                i1 = l1;
            }

            if(i >= 16) {
                k /= 4;
                l /= 4;
                i1 /= 4;
            }

            // Stored as 0xRRGGBB with no alpha; alpha comes from the string's colour when drawing.
            this.colorCodes[i] = (k & 255) << 16 | (l & 255) << 8 | i1 & 255;
        }
    }

    /**
     * Reloads the glyph sizes and the character widths of the font.
     */
    public void reloadFont() {
        this.loadGlyphSizes();
        this.readCharWidths(this.fontResource);
    }

    /**
     * read the width of each character from the default font image
     */
    private void readCharWidths(String font) {
        try {
            // Loaded relative to the TextureManager class. The image must hold 16x16 cells of 8x8
            // pixels, so it is at least 128x128.
            BufferedImage bufferedImage = ImageIO.read(TextureManager.class.getResource(font));
            int width = bufferedImage.getWidth();
            int height = bufferedImage.getHeight();
            int[] bitmap = new int[width * height];
            bufferedImage.getRGB(0, 0, width, height, bitmap, 0, width);
            // The bitmap is actually 16x16 characters, each in 8x8
            for (int character = 0; character < 256; character++) {
                // column, row - position of the character on the bitmap
                int col = character % 16, row = character / 16;
                // Move from right to left and see if there's a non-zero pixel.
                int x;
                for (x = 7; x >= 0; x--) {
                    // Column x of the character.
                    int realCol = col * 8 + x;
                    boolean empty = true;
                    for (int y = 0; y < 8 && empty; y++) {
                        // Only the low byte of each ARGB pixel, the blue channel, decides whether
                        // a column is lit.
                        if ((bitmap[realCol + (row * 8 + y) * width] & 255) > 0) {
                            empty = false;
                        }
                    }
                    if (!empty) {
                        // The moment we find a non-empty character, we know where the character ends.
                        break;
                    }
                }
                // make spaces better
                if (character == 32) {
                    x = 2;
                }
                // Width is the rightmost lit column plus 2. A last lit column of 5 gives 7, an
                // empty cell ends with x = -1 and gives 1, and space is forced to 4.
                this.glyphWidths[character] = x + 2;
            }
        } catch(IOException ioexception) {
            throw new RuntimeException(ioexception);
        }
    }

    /**
     * Load glyph_sizes.bin from font location
     */
    private void loadGlyphSizes() {
        try(InputStream inputstream = Minecraft.getInstance().texturePacks.getSelectedPack().getResourceAsStream("/font/glyph_sizes.bin")) {
            // A zero byte in glyphSizes later means the character has no Unicode glyph and takes
            // no width.
            inputstream.readNBytes(this.glyphSizes, 0, this.glyphSizes.length);
        } catch(IOException ioexception) {
            throw new RuntimeException(ioexception);
        }
    }

    /**
     * Render a single character at current (posX,posY) location, from the default.png font if possible, else from
     * the Unicode glyph pages.
     */
    private float renderCharWithFallback(int index, char ch, boolean plus1) {
        // Space is never drawn, only advanced by 4. Index is the position in the allowed-character
        // list. Index 0 and -1 both take the Unicode path; other indexes use the default font at
        // index + 32.
        if(ch == 32) {
            return 4.0F;
        } else if(index > 0 && !this.unicodeFlag) {
            return this.renderGlyph(index + 32, plus1);
        } else {
            return this.renderUnicodeChar(ch, plus1);
        }
    }

    /**
     * Render a single character from the default.png font at current (posX,posY) location.
     */
    private float renderGlyph(int index, boolean plus1) {
        // Each row holds 16 cells of 8 pixels in a 128-pixel texture, so index 65 sits at (8, 32).
        float x = index % 16 * 8;
        float y = index / 16 * 8;
        float plus1x;
        // With the flag set, the top edge shifts right and the bottom edge shifts left by one
        // unit, which slants the glyph. renderFormattedText passes strikethroughStyle here, and §o
        // is what sets it.
        if(plus1) {
            plus1x = 1.0F;
        } else {
            plus1x = 0.0F;
        }

        this.textureManager.bindTexture(this.fontResource);
        // Texture edges stop at width - 0.01 and 7.99 rather than the full cell, so sampling stays
        // inside this glyph's cell.
        float sizeX = (float)(this.glyphWidths[index] - 0.01F);
        // Mode 5 is GL_TRIANGLE_STRIP. The order top-left, bottom-left, top-right, bottom-right
        // forms one quad.
        GL11.glBegin(5);
        GL11.glTexCoord2f(x / 128.0F, y / 128.0F);
        GL11.glVertex3f(this.posX + plus1x, this.posY, 0.0F);
        GL11.glTexCoord2f(x / 128.0F, (y + 7.99F) / 128.0F);
        GL11.glVertex3f(this.posX - plus1x, this.posY + 7.99F, 0.0F);
        GL11.glTexCoord2f((x + sizeX) / 128.0F, y / 128.0F);
        GL11.glVertex3f(this.posX + sizeX + plus1x, this.posY, 0.0F);
        GL11.glTexCoord2f((x + sizeX) / 128.0F, (y + 7.99F) / 128.0F);
        GL11.glVertex3f(this.posX + sizeX - plus1x, this.posY + 7.99F, 0.0F);
        GL11.glEnd();
        return this.glyphWidths[index];
    }

    /**
     * Binds the given path, so that the following render operation will use this new resource
     */
    private void bindGlyphPage(int nPage) {
        // The page is the character's high byte as two uppercase hex digits, so page 0x4E maps to
        // /font/glyph_4E.png.
        String path = String.format("/font/glyph_%02X.png", new Object[] {Integer.valueOf(nPage)});
        this.textureManager.bindTexture(path);
    }

    /**
     * Render a single Unicode character at current (posX,posY) location using one of the /font/glyph_XX.png files.
     */
    private float renderUnicodeChar(char ch, boolean plus1) {
        // Indexed by the full char, so every char is within the 65536 entries.
        if(this.glyphSizes[ch] == 0) {
            return 0.0F;
        } else {
            this.bindGlyphPage(ch / 256);
            // Page cells are 16x16 pixels and are drawn at half size. Start and end are inclusive
            // columns. For example, 0x2C gives start 2 and end 12, a texture width near 11, a
            // drawn width near 5.5 and an advance of 6.5.
            int start = this.glyphSizes[ch] >>> 4;
            int end = this.glyphSizes[ch] & 15;
            float startF = (float)start;
            float endF = (float)(end + 1);
            float texx = (float)(ch % 16 * 16) + startF;
            // The row within the page uses only the low byte, because the high byte already chose
            // the page.
            float texy = (float)((ch & 255) / 16 * 16);
            float sizeX = endF - startF - 0.02F;
            float plus1x;
            if(plus1) {
                plus1x = 1.0F;
            } else {
                plus1x = 0.0F;
            }

            GL11.glBegin(5);
            GL11.glTexCoord2f(texx / 256.0F, texy / 256.0F);
            GL11.glVertex3f(this.posX + plus1x, this.posY, 0.0F);
            GL11.glTexCoord2f(texx / 256.0F, (texy + 15.98F) / 256.0F);
            GL11.glVertex3f(this.posX - plus1x, this.posY + 7.99F, 0.0F);
            GL11.glTexCoord2f((texx + sizeX) / 256.0F, texy / 256.0F);
            GL11.glVertex3f(this.posX + sizeX / 2.0F + plus1x, this.posY, 0.0F);
            GL11.glTexCoord2f((texx + sizeX) / 256.0F, (texy + 15.98F) / 256.0F);
            GL11.glVertex3f(this.posX + sizeX / 2.0F - plus1x, this.posY + 7.99F, 0.0F);
            GL11.glEnd();
            return (endF - startF) / 2.0F + 1.0F;
        }
    }

    /**
     * Draws the specified string with a shadow.
     */
    public int drawStringWithShadow(String string, int i, int j, int k) {
        return this.drawStringInternal(string, i, j, k, true);
    }

    /**
     * Draws the specified string.
     */
    public int drawString(String string, int i, int j, int k) {
        return this.drawStringInternal(string, i, j, k, false);
    }

    /**
     * Draws the specified string. Args: string, x, y, color, dropShadow
     */
    public int drawStringInternal(String s1, int x, int y, int color, boolean shadow) {
        this.resetStyles();
        int j1;
        if(this.bidiFlag) {
            s1 = this.reorderBidi(s1);
        }

        // The shadow is drawn first at (x+1, y+1) so the main pass covers it. The result is the
        // larger end x of the two passes.
        if(shadow) {
            j1 = Math.max(this.renderStringAt(s1, x + 1, y + 1, color, true), this.renderStringAt(s1, x, y, color, false));
        } else {
            j1 = this.renderStringAt(s1, x, y, color, false);
        }

        return j1;
    }

    /**
     * Runs the Unicode Bidirectional Algorithm and returns the string in visual order, mirroring parentheses in
     * right-to-left runs.
     */
    private String reorderBidi(String input) {
        // A null string, or one with no right-to-left content, is returned unchanged. The value -2
        // lets Bidi pick the base direction, defaulting to left-to-right.
        if(input != null && Bidi.requiresBidi(input.toCharArray(), 0, input.length())) {
            Bidi bidi = new Bidi(input, -2);
            byte[] aint = new byte[bidi.getRunCount()];
            String[] astring = new String[aint.length];

            for(int i = 0; i < aint.length; ++i) {
                int j = bidi.getRunStart(i);
                int k = bidi.getRunLimit(i);
                int l = bidi.getRunLevel(i);
                String s2 = input.substring(j, k);
                aint[i] = (byte)l;
                astring[i] = s2;
            }

            // reorderVisually moves only the run strings and leaves the levels in logical order.
            // This logical copy is searched to recover each visual run's level. Runs with
            // identical text take the level of the first match.
            String[] astring1 = (String[])astring.clone();
            Bidi.reorderVisually(aint, 0, astring, 0, aint.length);
            StringBuilder stringbuilder = new StringBuilder();

            for(int i1 = 0; i1 < astring.length; ++i1) {
                byte b0 = aint[i1];
                int j1 = 0;

                while(true) {
                    if(j1 < astring1.length) {
                        if(!astring1[j1].equals(astring[i1])) {
                            ++j1;
                            continue;
                        }

                        b0 = aint[j1];
                    }

                    // Even levels are left-to-right and copied as they are. Odd levels are
                    // reversed char by char, with ( and ) swapped.
                    if((b0 & 1) == 0) {
                        stringbuilder.append(astring[i1]);
                    } else {
                        for(int i2 = astring[i1].length() - 1; i2 >= 0; --i2) {
                            char c0 = astring[i1].charAt(i2);
                            if(c0 == 40) {
                                c0 = 41;
                            } else if(c0 == 41) {
                                c0 = 40;
                            }

                            stringbuilder.append(c0);
                        }
                    }
                    break;
                }
            }

            return stringbuilder.toString();
        } else {
            return input;
        }
    }

    /**
     * Reset all style flag fields in the class to false; called at the start of string rendering
     */
    private void resetStyles() {
        this.randomStyle = false;
        this.boldStyle = false;
        this.strikethroughStyle = false;
        this.underlineStyle = false;
        this.italicStyle = false;
    }

    /**
     * Renders the characters of a string at the current (posX,posY), applying the \u00a7 formatting codes as they appear.
     */
    private void renderFormattedText(String s1, boolean shadow) {
        for(int i1 = 0; i1 < s1.length(); ++i1) {
            char c0 = s1.charAt(i1);
            int j1;
            int l1;
            // A § as the last character has no code after it and is drawn as an ordinary
            // character.
            if(c0 == 167 && i1 + 1 < s1.length()) {
                // The position in this string selects the code: 0-15 are colours, and k, l, m, n,
                // o and r are 16-21. An unknown letter gives -1 and is treated as colour 15.
                j1 = "0123456789abcdefklmnor".indexOf(s1.toLowerCase().charAt(i1 + 1));
                // A colour code also clears every style.
                if(j1 < 16) {
                    this.randomStyle = false;
                    this.boldStyle = false;
                    this.italicStyle = false;
                    this.underlineStyle = false;
                    this.strikethroughStyle = false;
                    if(j1 < 0 || j1 > 15) {
                        j1 = 15;
                    }

                    // The shadow pass uses the darker entry 16 places later.
                    if(shadow) {
                        j1 += 16;
                    }

                    int k1 = this.colorCodes[j1];
                    this.textColor = k1;
                    // Alpha is kept from the colour passed to renderStringAt.
                    GL11.glColor4f((float)(k1 >> 16) / 255.0F, (float)(k1 >> 8 & 255) / 255.0F, (float)(k1 & 255) / 255.0F, this.alpha);
                } else if(j1 == 16) {
                    this.randomStyle = true;
                } else if(j1 == 17) {
                    this.boldStyle = true;
                } else if(j1 == 18) {
                    this.italicStyle = true;
                } else if(j1 == 19) {
                    this.underlineStyle = true;
                } else if(j1 == 20) {
                    this.strikethroughStyle = true;
                } else if(j1 == 21) {
                    this.randomStyle = false;
                    this.boldStyle = false;
                    this.italicStyle = false;
                    this.underlineStyle = false;
                    this.strikethroughStyle = false;
                    // §r restores the colour passed to renderStringAt.
                    GL11.glColor4f(this.red, this.green, this.blue, this.alpha);
                }

                // Skips the code letter so it is not drawn.
                ++i1;
            } else {
                j1 = ChatAllowedCharacters.allowedCharacters.indexOf(c0);
                // Picks random allowed characters until one has the same default-font width, so
                // the line width does not change. The loop can always end, because the character
                // itself matches.
                if(this.randomStyle && j1 > 0) {
                    do {
                        l1 = this.random.nextInt(ChatAllowedCharacters.allowedCharacters.length());
                    } while(this.glyphWidths[j1 + 32] != this.glyphWidths[l1 + 32]);

                    j1 = l1;
                }

                // Unicode glyphs are half scale, so the shadow and bold offsets are 0.5 there and
                // 1 otherwise.
                float f1 = this.unicodeFlag?0.5F:1.0F;
                // Only glyphs taking the Unicode path pull the shadow back. In Unicode mode the
                // shadow ends 0.5 from the text; for a fallback glyph in default mode it lands on
                // the text itself.
                l1 = (j1 <= 0 || this.unicodeFlag) && shadow?1:0;
                if(l1 != 0) {
                    this.posX -= f1;
                    this.posY -= f1;
                }

                float chWidth = this.renderCharWithFallback(j1, c0, this.strikethroughStyle);
                if(l1 != 0) {
                    this.posX += f1;
                    this.posY += f1;
                }

                // Bold draws the glyph again f1 to the right and widens the advance by 1.
                // getStringWidth and sizeStringToWidth add the same 1 per character.
                if(this.boldStyle) {
                    this.posX += f1;
                    if(l1 != 0) {
                        this.posX -= f1;
                        this.posY -= f1;
                    }

                    this.renderCharWithFallback(j1, c0, this.strikethroughStyle);
                    this.posX -= f1;
                    if(l1 != 0) {
                        this.posX += f1;
                        this.posY += f1;
                    }

                    ++chWidth;
                }

                // §m sets italicStyle, which draws a one-unit bar at fontHeight / 2 = 4 across the
                // advance. Texturing (3553, GL_TEXTURE_2D) is turned off so the bar is a solid
                // colour.
                if(this.italicStyle) {
                    Tessellator tessellator = Tessellator.instance;
                    GL11.glDisable(3553);
                    tessellator.startDrawingQuads();
                    tessellator.addVertex((double)this.posX, (double)(this.posY + (float)(this.fontHeight / 2)), 0.0D);
                    tessellator.addVertex((double)(this.posX + chWidth), (double)(this.posY + (float)(this.fontHeight / 2)), 0.0D);
                    tessellator.addVertex((double)(this.posX + chWidth), (double)(this.posY + (float)(this.fontHeight / 2) - 1.0F), 0.0D);
                    tessellator.addVertex((double)this.posX, (double)(this.posY + (float)(this.fontHeight / 2) - 1.0F), 0.0D);
                    tessellator.draw();
                    GL11.glEnable(3553);
                }

                // The §n underline sits on the bottom row and starts one unit left so that
                // adjacent characters join.
                if(this.underlineStyle) {
                    Tessellator tessellator1 = Tessellator.instance;
                    GL11.glDisable(3553);
                    tessellator1.startDrawingQuads();
                    int j2 = this.underlineStyle ? -1 : 0;
                    tessellator1.addVertex((double)(this.posX + (float)j2), (double)(this.posY + (float)this.fontHeight), 0.0D);
                    tessellator1.addVertex((double)(this.posX + chWidth), (double)(this.posY + (float)this.fontHeight), 0.0D);
                    tessellator1.addVertex((double)(this.posX + chWidth), (double)(this.posY + (float)this.fontHeight - 1.0F), 0.0D);
                    tessellator1.addVertex((double)(this.posX + (float)j2), (double)(this.posY + (float)this.fontHeight - 1.0F), 0.0D);
                    tessellator1.draw();
                    GL11.glEnable(3553);
                }

                // The advance is truncated, so a 6.5 Unicode advance moves 6. This matches
                // getCharWidth.
                this.posX += (float)((int)chWidth);
            }
        }

    }

    /**
     * Renders a single line; with the bidi flag set, the line is right-aligned within the given width.
     */
    private int drawStringRightAligned(String s1, int x, int y, int width, int color, boolean shadow) {
        // Only with the bidi flag is the line reordered and its right edge placed at x + width.
        // The width is measured after reordering.
        if(this.bidiFlag) {
            s1 = this.reorderBidi(s1);
            x = x + width - this.getStringWidth(s1);
        }

        return this.renderStringAt(s1, x, y, color, shadow);
    }

    /**
     * Render a single line string at (x,y) in the given color and return the posX reached after it.
     */
    private int renderStringAt(String s1, int x, int y, int color, boolean shadow) {
        if(s1 == null) {
            return 0;
        } else {
            // -67108864 is 0xFC000000, so any alpha below 4, including a plain 0xRRGGBB, becomes
            // opaque.
            if((color & -67108864) == 0) {
                color |= -16777216;
            }

            if(shadow) {
                // 16579836 is 0xFCFCFC. Dropping each channel's low two bits before the shift
                // stops channels spilling into each other and quarters them, so 0xFFFFFFFF becomes
                // 0xFF3F3F3F.
                color = (color & 16579836) >> 2 | color & -16777216;
            }

            this.red = (float)(color >> 16 & 255) / 255.0F;
            this.green = (float)(color >> 8 & 255) / 255.0F;
            this.blue = (float)(color & 255) / 255.0F;
            this.alpha = (float)(color >> 24 & 255) / 255.0F;
            GL11.glColor4f(this.red, this.green, this.blue, this.alpha);
            this.posX = (float)x;
            this.posY = (float)y;
            this.renderFormattedText(s1, shadow);
            return (int)this.posX;
        }
    }

    /**
     * Returns the width of this string. Equivalent of FontMetrics.stringWidth(String s).
     */
    public int getStringWidth(String s1) {
        if(s1 == null) {
            return 0;
        } else {
            int width = 0;
            boolean boldFlag = false;

            for(int i1 = 0; i1 < s1.length(); ++i1) {
                char c0 = s1.charAt(i1);
                int chWidth = this.getCharWidth(c0);
                // getCharWidth marks § with -1. The next character is then read as a code and
                // counts 0. Only §l and §r change bold here.
                if(chWidth < 0 && i1 < s1.length() - 1) {
                    ++i1;
                    c0 = s1.charAt(i1);
                    if(c0 != 108 && c0 != 76) {
                        if(c0 == 114 || c0 == 82) {
                            boldFlag = false;
                        }
                    } else {
                        boldFlag = true;
                    }

                    chWidth = 0;
                }

                width += chWidth;
                if(boldFlag) {
                    ++width;
                }
            }

            return width;
        }
    }

    /**
     * Returns the width of this character as rendered.
     */
    public int getCharWidth(char c0) {
        // -1 marks §; it is not a width.
        if(c0 == 167) {
            return -1;
        } else if(c0 == 32) {
            return 4;
        } else {
            int j = ChatAllowedCharacters.allowedCharacters.indexOf(c0);
            // In default mode, allowed characters use the default-font widths, offset by 32 as in
            // rendering.
            if(j >= 0 && !this.unicodeFlag) {
                return this.glyphWidths[j + 32];
            } else if(this.glyphSizes[c0] != 0) {
                int start = this.glyphSizes[c0] >>> 4;
                int end = this.glyphSizes[c0] & 15;
                // An end column above 7 counts as the whole 0-15 cell, giving (16 - 0) / 2 + 1 =
                // 9. For comparison, 0x2C gives (13 - 2) / 2 + 1 = 6.
                if(end > 7) {
                    end = 15;
                    start = 0;
                }

                ++end;
                return (end - start) / 2 + 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Trims a string to fit a specified Width.
     */
    public String trimStringToWidth(String s1, int width) {
        return this.trimStringToWidthDirectional(s1, width, false);
    }

    public String trimStringToWidthDirectional(String s1, int width, boolean b) {
        StringBuilder stringbuilder = new StringBuilder();
        int strWidth = 0;
        // With b set, the scan starts at the end and prepends, keeping the tail that fits.
        int i1 = b?s1.length() - 1:0;
        int j1 = b?-1:1;
        boolean flag = false;
        boolean flag1 = false;

        // Stops before a character that would push the width over the limit. A width of 0 yields
        // an empty string.
        for(int k1 = i1; k1 >= 0 && k1 < s1.length() && strWidth < width; k1 += j1) {
            char c0 = s1.charAt(k1);
            int chWidth = this.getCharWidth(c0);
            // The character after § is a code: l or L turns bold on, and r or R turns it off.
            // Codes cost no width but are kept in the result.
            if(flag) {
                flag = false;
                if(c0 == 108 || c0 == 76) {
                    flag1 = true;
                } else if(c0 == 114 || c0 == 82) {
                    flag1 = false;
                }
            } else if(chWidth < 0) {
                flag = true;
            } else {
                strWidth += chWidth;
                if(flag1) {
                    ++strWidth;
                }
            }

            if(strWidth > width) {
                break;
            }

            if(b) {
                stringbuilder.insert(0, c0);
            } else {
                stringbuilder.append(c0);
            }
        }

        return stringbuilder.toString();
    }

    /**
     * Remove all newline characters from the end of the string
     */
    private String trimTrailingNewlines(String in) {
        // A null string stays null.
        while(in != null && in.endsWith("\n")) {
            in = in.substring(0, in.length() - 1);
        }

        return in;
    }

    /**
     * Draws a word-wrapped multi-line string in the given color.
     */
    public void drawSplitString(String s1, int x, int y, int i, int color) {
        this.resetStyles();
        // renderFormattedText overwrites textColor on each colour code, so a later line starts in
        // the last colour drawn.
        this.textColor = color;
        s1 = this.trimTrailingNewlines(s1);
        this.drawSplitStringLine(s1, x, y, i, false);
    }

    /**
     * Perform actual work of rendering a multi-line string with wordwrap and with darker drop shadow color if flag is
     * set
     */
    private void drawSplitStringLine(String s1, int x, int y, int maxLen, boolean shadow) {
        for(String line : (List<String>) this.listFormattedStringToWidth(s1, maxLen)) {
            this.drawStringRightAligned(line, x, y, maxLen, this.textColor, shadow);
            // Each line is fontHeight (9) below the previous one.
            y += this.fontHeight;
        }
    }

    /**
     * Returns the height (in pixels) of the given string if it is wordwrapped to the given max width.
     */
    public int getWrappedHeight(String s1, int width) {
        // For example, three wrapped lines give 27.
        return this.fontHeight * this.listFormattedStringToWidth(s1, width).size();
    }

    /**
     * Set unicodeFlag controlling whether strings should be rendered with Unicode fonts instead of the default.png
     * font.
     */
    public void setUnicodeFlag(boolean unicode) {
        this.unicodeFlag = unicode;
    }

    /**
     * Get unicodeFlag controlling whether strings should be rendered with Unicode fonts instead of the default.png
     * font.
     */
    public boolean getUnicodeFlag() {
        return this.unicodeFlag;
    }

    /**
     * Set bidiFlag to control if the Unicode Bidirectional Algorithm should be run before rendering any string.
     */
    public void setBidiFlag(boolean bidiFlag0) {
        this.bidiFlag = bidiFlag0;
    }

    /**
     * Breaks a string into a list of pieces that will fit a specified width.
     */
    public List listFormattedStringToWidth(String s1, int i) {
        // String.split drops trailing empty strings, so trailing newlines add no lines.
        // Arrays.asList returns a fixed-size list.
        return Arrays.asList(this.wrapFormattedStringToWidth(s1, i).split("\n"));
    }

    /**
     * Inserts newline and formatting into a string to wrap it within the specified width.
     */
    String wrapFormattedStringToWidth(String s1, int i) {
        // s1 must not be null. Each call cuts off one line and recurses on the rest.
        int j = this.sizeStringToWidth(s1, i);
        if(s1.length() <= j) {
            return s1;
        } else {
            String s2 = s1.substring(0, j);
            // A space or newline at the break is dropped. The colour and styles still active are
            // prefixed to the rest so they carry over to the next line.
            char c0 = s1.charAt(j);
            boolean flag = c0 == 32 || c0 == 10;
            String s3 = getFormatFromString(s2) + s1.substring(j + (flag?1:0));
            return s2 + "\n" + this.wrapFormattedStringToWidth(s3, i);
        }
    }

    /**
     * Determines how many characters from the string will fit into the specified width.
     */
    private int sizeStringToWidth(String s1, int i) {
        // Returns how many characters fit, or the whole length if everything fits.
        int len = s1.length();
        int strWidth = 0;
        int charIndex = 0;
        int lastSpaceIndex = -1;

        for(boolean boldFlag = false; charIndex < len; ++charIndex) {
            char c0 = s1.charAt(charIndex);
            switch(c0) {
            // A newline ends the line before it. This decrement and the increment after the switch
            // cancel out, leaving charIndex on the newline.
            case 10:
                --charIndex;
                break;
            // Falls through so a space also adds its width.
            case 32:
                lastSpaceIndex = charIndex;
            default:
                strWidth += this.getCharWidth(c0);
                if(boldFlag) {
                    ++strWidth;
                }
                break;
            case 167:
                if(charIndex < len - 1) {
                    ++charIndex;
                    char c1 = s1.charAt(charIndex);
                    if(c1 != 108 && c1 != 76) {
                        // Colour codes clear bold here, as they do when drawing.
                        if(c1 == 114 || c1 == 82 || isHexDigit(c1)) {
                            boldFlag = false;
                        }
                    } else {
                        boldFlag = true;
                    }
                }
            }

            if(c0 == 10) {
                ++charIndex;
                lastSpaceIndex = charIndex;
                break;
            }

            // The overflowing character is left out. For example, with letters 6 wide, a space 4
            // wide and a limit of 14, the space in "ab cd" reaches 16, so the result is 2 and the
            // line is "ab". The first character with a width always stays, so each line takes one.
            if(strWidth > i && strWidth - this.getCharWidth(c0) - (boldFlag?1:0) > 0) {
                break;
            }
        }

        // Breaks at the last space before the overflow when there is one; otherwise it breaks
        // mid-word.
        return charIndex != len && lastSpaceIndex != -1 && lastSpaceIndex < charIndex?lastSpaceIndex:charIndex;
    }

    /**
     * Get the BidiFlag that controls if the Unicode Bidirectional Algorithm should be run before rendering any string
     */
    public boolean getBidiFlag() {
        return this.bidiFlag;
    }
}
