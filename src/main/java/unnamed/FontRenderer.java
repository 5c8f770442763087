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
    private boolean italicStyle = false;

    /** Set if the "n" style (underlined) is active in currently rendering string */
    private boolean underlineStyle = false;

    /** Set if the "m" style (strikethrough) is active in currently rendering string */
    private boolean strikethroughStyle = false;

    /**
     * True for the style codes k to o and the reset code r, in either case.
     */
    private static boolean isFormatSpecial(char ch) {
        return ch >= 'k' && ch <= 'o' || ch >= 'K' && ch <= 'O' || ch == 'r' || ch == 'R';
    }

    /**
     * Returns the formatting codes that are still in effect at the end of the given string.
     */
    private static String getFormatFromString(String formatString) {
        // A colour code replaces everything collected so far, because colours clear styles when
        // drawn. Style codes and r are appended. For example, "§lA §cB §nC" gives "§c§n". A § as
        // the last character is ignored.
        String format = "";
        int i = -1;
        int length = formatString.length();

        while((i = formatString.indexOf('\u00a7', i + 1)) != -1) {
            if(i < length - 1) {
                char code = formatString.charAt(i + 1);

                if(isHexDigit(code)) {
                    format = "\u00a7" + code;
                } else if(isFormatSpecial(code)) {
                    format = format + "\u00a7" + code;
                }
            }
        }

        return format;
    }

    /**
     * Matches 0-9, a-f and A-F, which are the colour codes.
     */
    private static boolean isHexDigit(char ch) {
        return ch >= '0' && ch <= '9' || ch >= 'a' && ch <= 'f' || ch >= 'A' && ch <= 'F';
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
    public FontRenderer(GameSettings gameSettings, String fontResource, TextureManager textureManager, boolean unicode) {
        this.fontResource = fontResource;
        this.textureManager = textureManager;
        this.unicodeFlag = unicode;
        // Throws a RuntimeException if the font image or glyph sizes can't be read.
        this.reloadFont();
        textureManager.bindTexture(fontResource);

        // Entries 0-15 are the colour codes and 16-31 are the same colours at quarter brightness
        // for shadows. Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green
        // and blue. For example, i = 12 gives 0xFF5555.
        for(int i = 0; i < 32; ++i) {
            int brightness = (i >> 3 & 1) * 85;
            int red = (i >> 2 & 1) * 170 + brightness;
            int green = (i >> 1 & 1) * 170 + brightness;
            int blue = (i >> 0 & 1) * 170 + brightness;
            // Only entry 6 is lifted to red 255, giving 0xFFAA00. Its shadow entry 22 is not
            // lifted and ends as 0x2A2A00.
            if(i == 6) {
                red += 85;
            }

            if(gameSettings.anaglyph) {
                // Red becomes a weighted grey, and green and blue are mixed with red. Each set of
                // weights sums to 100, so values stay within 0-255.
                int grey = (red * 30 + green * 59 + blue * 11) / 100;
                int redGreen = (red * 30 + green * 70) / 100;
                int redBlue = (red * 30 + blue * 70) / 100;
                red = grey;
                green = redGreen;
                blue = redBlue;
            }

            if(i >= 16) {
                red /= 4;
                green /= 4;
                blue /= 4;
            }

            // Stored as 0xRRGGBB with no alpha; alpha comes from the string's colour when drawing.
            this.colorCodes[i] = (red & 255) << 16 | (green & 255) << 8 | blue & 255;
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
    private float renderCharWithFallback(int index, char ch, boolean italic) {
        // Space is never drawn, only advanced by 4. Index is the position in the allowed-character
        // list. Index 0 and -1 both take the Unicode path; other indexes use the default font at
        // index + 32.
        if(ch == ' ') {
            return 4.0F;
        } else if(index > 0 && !this.unicodeFlag) {
            return this.renderGlyph(index + 32, italic);
        } else {
            return this.renderUnicodeChar(ch, italic);
        }
    }

    /**
     * Render a single character from the default.png font at current (posX,posY) location.
     */
    private float renderGlyph(int index, boolean italic) {
        // Each row holds 16 cells of 8 pixels in a 128-pixel texture, so index 65 sits at (8, 32).
        float x = index % 16 * 8;
        float y = index / 16 * 8;
        float slant;
        // With the flag set, the top edge shifts right and the bottom edge shifts left by one
        // unit, which slants the glyph. renderFormattedText passes italicStyle here, and §o
        // is what sets it.
        if(italic) {
            slant = 1.0F;
        } else {
            slant = 0.0F;
        }

        this.textureManager.bindTexture(this.fontResource);
        // Texture edges stop at width - 0.01 and 7.99 rather than the full cell, so sampling stays
        // inside this glyph's cell.
        float sizeX = (float)(this.glyphWidths[index] - 0.01F);
        // As a triangle strip, the order top-left, bottom-left, top-right, bottom-right forms one
        // quad.
        GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
        GL11.glTexCoord2f(x / 128.0F, y / 128.0F);
        GL11.glVertex3f(this.posX + slant, this.posY, 0.0F);
        GL11.glTexCoord2f(x / 128.0F, (y + 7.99F) / 128.0F);
        GL11.glVertex3f(this.posX - slant, this.posY + 7.99F, 0.0F);
        GL11.glTexCoord2f((x + sizeX) / 128.0F, y / 128.0F);
        GL11.glVertex3f(this.posX + sizeX + slant, this.posY, 0.0F);
        GL11.glTexCoord2f((x + sizeX) / 128.0F, (y + 7.99F) / 128.0F);
        GL11.glVertex3f(this.posX + sizeX - slant, this.posY + 7.99F, 0.0F);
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
    private float renderUnicodeChar(char ch, boolean italic) {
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
            float slant;
            if(italic) {
                slant = 1.0F;
            } else {
                slant = 0.0F;
            }

            GL11.glBegin(GL11.GL_TRIANGLE_STRIP);
            GL11.glTexCoord2f(texx / 256.0F, texy / 256.0F);
            GL11.glVertex3f(this.posX + slant, this.posY, 0.0F);
            GL11.glTexCoord2f(texx / 256.0F, (texy + 15.98F) / 256.0F);
            GL11.glVertex3f(this.posX - slant, this.posY + 7.99F, 0.0F);
            GL11.glTexCoord2f((texx + sizeX) / 256.0F, texy / 256.0F);
            GL11.glVertex3f(this.posX + sizeX / 2.0F + slant, this.posY, 0.0F);
            GL11.glTexCoord2f((texx + sizeX) / 256.0F, (texy + 15.98F) / 256.0F);
            GL11.glVertex3f(this.posX + sizeX / 2.0F - slant, this.posY + 7.99F, 0.0F);
            GL11.glEnd();
            return (endF - startF) / 2.0F + 1.0F;
        }
    }

    /**
     * Draws the specified string with a shadow.
     */
    public int drawStringWithShadow(String text, int x, int y, int color) {
        return this.drawStringInternal(text, x, y, color, true);
    }

    /**
     * Draws the specified string.
     */
    public int drawString(String text, int x, int y, int color) {
        return this.drawStringInternal(text, x, y, color, false);
    }

    /**
     * Draws the specified string. Args: string, x, y, color, dropShadow
     */
    public int drawStringInternal(String text, int x, int y, int color, boolean shadow) {
        this.resetStyles();
        int endX;
        if(this.bidiFlag) {
            text = this.reorderBidi(text);
        }

        // The shadow is drawn first at (x+1, y+1) so the main pass covers it. The result is the
        // larger end x of the two passes.
        if(shadow) {
            endX = Math.max(this.renderStringAt(text, x + 1, y + 1, color, true), this.renderStringAt(text, x, y, color, false));
        } else {
            endX = this.renderStringAt(text, x, y, color, false);
        }

        return endX;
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
            byte[] levels = new byte[bidi.getRunCount()];
            String[] runs = new String[levels.length];

            for(int i = 0; i < levels.length; ++i) {
                int start = bidi.getRunStart(i);
                int limit = bidi.getRunLimit(i);
                int runLevel = bidi.getRunLevel(i);
                String run = input.substring(start, limit);
                levels[i] = (byte)runLevel;
                runs[i] = run;
            }

            // reorderVisually moves only the run strings and leaves the levels in logical order.
            // This logical copy is searched to recover each visual run's level. Runs with
            // identical text take the level of the first match.
            String[] logicalRuns = (String[])runs.clone();
            Bidi.reorderVisually(levels, 0, runs, 0, levels.length);
            StringBuilder builder = new StringBuilder();

            for(int i = 0; i < runs.length; ++i) {
                byte level = levels[i];
                int j = 0;

                while(true) {
                    if(j < logicalRuns.length) {
                        if(!logicalRuns[j].equals(runs[i])) {
                            ++j;
                            continue;
                        }

                        level = levels[j];
                    }

                    // Even levels are left-to-right and copied as they are. Odd levels are
                    // reversed char by char, with ( and ) swapped.
                    if((level & 1) == 0) {
                        builder.append(runs[i]);
                    } else {
                        for(int k = runs[i].length() - 1; k >= 0; --k) {
                            char ch = runs[i].charAt(k);
                            if(ch == '(') {
                                ch = ')';
                            } else if(ch == ')') {
                                ch = '(';
                            }

                            builder.append(ch);
                        }
                    }
                    break;
                }
            }

            return builder.toString();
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
        this.italicStyle = false;
        this.underlineStyle = false;
        this.strikethroughStyle = false;
    }

    /**
     * Renders the characters of a string at the current (posX,posY), applying the \u00a7 formatting codes as they appear.
     */
    private void renderFormattedText(String text, boolean shadow) {
        for(int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            int code;
            int shadowShift;
            // A § as the last character has no code after it and is drawn as an ordinary
            // character.
            if(ch == '\u00a7' && i + 1 < text.length()) {
                // The position in this string selects the code: 0-15 are colours, and k, l, m, n,
                // o and r are 16-21. An unknown letter gives -1 and is treated as colour 15.
                code = "0123456789abcdefklmnor".indexOf(text.toLowerCase().charAt(i + 1));
                // A colour code also clears every style.
                if(code < 16) {
                    this.randomStyle = false;
                    this.boldStyle = false;
                    this.strikethroughStyle = false;
                    this.underlineStyle = false;
                    this.italicStyle = false;
                    if(code < 0 || code > 15) {
                        code = 15;
                    }

                    // The shadow pass uses the darker entry 16 places later.
                    if(shadow) {
                        code += 16;
                    }

                    int color = this.colorCodes[code];
                    this.textColor = color;
                    // Alpha is kept from the colour passed to renderStringAt.
                    GL11.glColor4f((float)(color >> 16) / 255.0F, (float)(color >> 8 & 255) / 255.0F, (float)(color & 255) / 255.0F, this.alpha);
                } else if(code == 16) {
                    this.randomStyle = true;
                } else if(code == 17) {
                    this.boldStyle = true;
                } else if(code == 18) {
                    this.strikethroughStyle = true;
                } else if(code == 19) {
                    this.underlineStyle = true;
                } else if(code == 20) {
                    this.italicStyle = true;
                } else if(code == 21) {
                    this.randomStyle = false;
                    this.boldStyle = false;
                    this.strikethroughStyle = false;
                    this.underlineStyle = false;
                    this.italicStyle = false;
                    // §r restores the colour passed to renderStringAt.
                    GL11.glColor4f(this.red, this.green, this.blue, this.alpha);
                }

                // Skips the code letter so it is not drawn.
                ++i;
            } else {
                code = ChatAllowedCharacters.allowedCharacters.indexOf(ch);
                // Picks random allowed characters until one has the same default-font width, so
                // the line width does not change. The loop can always end, because the character
                // itself matches.
                if(this.randomStyle && code > 0) {
                    int randomCode;
                    do {
                        randomCode = this.random.nextInt(ChatAllowedCharacters.allowedCharacters.length());
                    } while(this.glyphWidths[code + 32] != this.glyphWidths[randomCode + 32]);

                    code = randomCode;
                }

                // Unicode glyphs are half scale, so the shadow and bold offsets are 0.5 there and
                // 1 otherwise.
                float offset = this.unicodeFlag?0.5F:1.0F;
                // Only glyphs taking the Unicode path pull the shadow back. In Unicode mode the
                // shadow ends 0.5 from the text; for a fallback glyph in default mode it lands on
                // the text itself.
                shadowShift = (code <= 0 || this.unicodeFlag) && shadow?1:0;
                if(shadowShift != 0) {
                    this.posX -= offset;
                    this.posY -= offset;
                }

                float chWidth = this.renderCharWithFallback(code, ch, this.italicStyle);
                if(shadowShift != 0) {
                    this.posX += offset;
                    this.posY += offset;
                }

                // Bold draws the glyph again offset to the right and widens the advance by 1.
                // getStringWidth and sizeStringToWidth add the same 1 per character.
                if(this.boldStyle) {
                    this.posX += offset;
                    if(shadowShift != 0) {
                        this.posX -= offset;
                        this.posY -= offset;
                    }

                    this.renderCharWithFallback(code, ch, this.italicStyle);
                    this.posX -= offset;
                    if(shadowShift != 0) {
                        this.posX += offset;
                        this.posY += offset;
                    }

                    ++chWidth;
                }

                // §m sets strikethroughStyle, which draws a one-unit bar at fontHeight / 2 = 4 across
                // the advance. Texturing is turned off so the bar is a solid colour.
                if(this.strikethroughStyle) {
                    Tessellator tessellator = Tessellator.instance;
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    tessellator.startDrawingQuads();
                    tessellator.addVertex((double)this.posX, (double)(this.posY + (float)(this.fontHeight / 2)), 0.0D);
                    tessellator.addVertex((double)(this.posX + chWidth), (double)(this.posY + (float)(this.fontHeight / 2)), 0.0D);
                    tessellator.addVertex((double)(this.posX + chWidth), (double)(this.posY + (float)(this.fontHeight / 2) - 1.0F), 0.0D);
                    tessellator.addVertex((double)this.posX, (double)(this.posY + (float)(this.fontHeight / 2) - 1.0F), 0.0D);
                    tessellator.draw();
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                }

                // The §n underline sits on the bottom row and starts one unit left so that
                // adjacent characters join.
                if(this.underlineStyle) {
                    Tessellator tessellator = Tessellator.instance;
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    tessellator.startDrawingQuads();
                    int underlineStart = this.underlineStyle ? -1 : 0;
                    tessellator.addVertex((double)(this.posX + (float)underlineStart), (double)(this.posY + (float)this.fontHeight), 0.0D);
                    tessellator.addVertex((double)(this.posX + chWidth), (double)(this.posY + (float)this.fontHeight), 0.0D);
                    tessellator.addVertex((double)(this.posX + chWidth), (double)(this.posY + (float)this.fontHeight - 1.0F), 0.0D);
                    tessellator.addVertex((double)(this.posX + (float)underlineStart), (double)(this.posY + (float)this.fontHeight - 1.0F), 0.0D);
                    tessellator.draw();
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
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
    private int drawStringRightAligned(String text, int x, int y, int width, int color, boolean shadow) {
        // Only with the bidi flag is the line reordered and its right edge placed at x + width.
        // The width is measured after reordering.
        if(this.bidiFlag) {
            text = this.reorderBidi(text);
            x = x + width - this.getStringWidth(text);
        }

        return this.renderStringAt(text, x, y, color, shadow);
    }

    /**
     * Render a single line string at (x,y) in the given color and return the posX reached after it.
     */
    private int renderStringAt(String text, int x, int y, int color, boolean shadow) {
        if(text == null) {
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
            this.renderFormattedText(text, shadow);
            return (int)this.posX;
        }
    }

    /**
     * Returns the width of this string. Equivalent of FontMetrics.stringWidth(String s).
     */
    public int getStringWidth(String text) {
        if(text == null) {
            return 0;
        } else {
            int width = 0;
            boolean boldFlag = false;

            for(int i = 0; i < text.length(); ++i) {
                char ch = text.charAt(i);
                int chWidth = this.getCharWidth(ch);
                // getCharWidth marks § with -1. The next character is then read as a code and
                // counts 0. Only §l and §r change bold here.
                if(chWidth < 0 && i < text.length() - 1) {
                    ++i;
                    ch = text.charAt(i);
                    if(ch != 'l' && ch != 'L') {
                        if(ch == 'r' || ch == 'R') {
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
    public int getCharWidth(char ch) {
        // -1 marks §; it is not a width.
        if(ch == '\u00a7') {
            return -1;
        } else if(ch == ' ') {
            return 4;
        } else {
            int index = ChatAllowedCharacters.allowedCharacters.indexOf(ch);
            // In default mode, allowed characters use the default-font widths, offset by 32 as in
            // rendering.
            if(index >= 0 && !this.unicodeFlag) {
                return this.glyphWidths[index + 32];
            } else if(this.glyphSizes[ch] != 0) {
                int start = this.glyphSizes[ch] >>> 4;
                int end = this.glyphSizes[ch] & 15;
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
    public String trimStringToWidth(String text, int width) {
        return this.trimStringToWidthDirectional(text, width, false);
    }

    public String trimStringToWidthDirectional(String text, int width, boolean fromEnd) {
        StringBuilder builder = new StringBuilder();
        int strWidth = 0;
        // With fromEnd set, the scan starts at the end and prepends, keeping the tail that fits.
        int start = fromEnd?text.length() - 1:0;
        int step = fromEnd?-1:1;
        boolean codeNext = false;
        boolean bold = false;

        // Stops before a character that would push the width over the limit. A width of 0 yields
        // an empty string.
        for(int i = start; i >= 0 && i < text.length() && strWidth < width; i += step) {
            char ch = text.charAt(i);
            int chWidth = this.getCharWidth(ch);
            // The character after § is a code: l or L turns bold on, and r or R turns it off.
            // Codes cost no width but are kept in the result.
            if(codeNext) {
                codeNext = false;
                if(ch == 'l' || ch == 'L') {
                    bold = true;
                } else if(ch == 'r' || ch == 'R') {
                    bold = false;
                }
            } else if(chWidth < 0) {
                codeNext = true;
            } else {
                strWidth += chWidth;
                if(bold) {
                    ++strWidth;
                }
            }

            if(strWidth > width) {
                break;
            }

            if(fromEnd) {
                builder.insert(0, ch);
            } else {
                builder.append(ch);
            }
        }

        return builder.toString();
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
    public void drawSplitString(String text, int x, int y, int wrapWidth, int color) {
        this.resetStyles();
        // renderFormattedText overwrites textColor on each colour code, so a later line starts in
        // the last colour drawn.
        this.textColor = color;
        text = this.trimTrailingNewlines(text);
        this.drawSplitStringLine(text, x, y, wrapWidth, false);
    }

    /**
     * Perform actual work of rendering a multi-line string with wordwrap and with darker drop shadow color if flag is
     * set
     */
    private void drawSplitStringLine(String text, int x, int y, int maxLen, boolean shadow) {
        for(String line : (List<String>) this.listFormattedStringToWidth(text, maxLen)) {
            this.drawStringRightAligned(line, x, y, maxLen, this.textColor, shadow);
            // Each line is fontHeight (9) below the previous one.
            y += this.fontHeight;
        }
    }

    /**
     * Returns the height (in pixels) of the given string if it is wordwrapped to the given max width.
     */
    public int getWrappedHeight(String text, int width) {
        // For example, three wrapped lines give 27.
        return this.fontHeight * this.listFormattedStringToWidth(text, width).size();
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
    public void setBidiFlag(boolean bidi) {
        this.bidiFlag = bidi;
    }

    /**
     * Breaks a string into a list of pieces that will fit a specified width.
     */
    public List listFormattedStringToWidth(String text, int width) {
        // String.split drops trailing empty strings, so trailing newlines add no lines.
        // Arrays.asList returns a fixed-size list.
        return Arrays.asList(this.wrapFormattedStringToWidth(text, width).split("\n"));
    }

    /**
     * Inserts newline and formatting into a string to wrap it within the specified width.
     */
    String wrapFormattedStringToWidth(String text, int width) {
        // text must not be null. Each call cuts off one line and recurses on the rest.
        int fit = this.sizeStringToWidth(text, width);
        if(text.length() <= fit) {
            return text;
        } else {
            String line = text.substring(0, fit);
            // A space or newline at the break is dropped. The colour and styles still active are
            // prefixed to the rest so they carry over to the next line.
            char ch = text.charAt(fit);
            boolean dropped = ch == ' ' || ch == '\n';
            String rest = getFormatFromString(line) + text.substring(fit + (dropped?1:0));
            return line + "\n" + this.wrapFormattedStringToWidth(rest, width);
        }
    }

    /**
     * Determines how many characters from the string will fit into the specified width.
     */
    private int sizeStringToWidth(String text, int width) {
        // Returns how many characters fit, or the whole length if everything fits.
        int len = text.length();
        int strWidth = 0;
        int charIndex = 0;
        int lastSpaceIndex = -1;

        for(boolean boldFlag = false; charIndex < len; ++charIndex) {
            char ch = text.charAt(charIndex);
            switch(ch) {
            // A newline ends the line before it. This decrement and the increment after the switch
            // cancel out, leaving charIndex on the newline.
            case '\n':
                --charIndex;
                break;
            // Falls through so a space also adds its width.
            case ' ':
                lastSpaceIndex = charIndex;
            default:
                strWidth += this.getCharWidth(ch);
                if(boldFlag) {
                    ++strWidth;
                }
                break;
            case '\u00a7':
                if(charIndex < len - 1) {
                    ++charIndex;
                    char code = text.charAt(charIndex);
                    if(code != 'l' && code != 'L') {
                        // Colour codes clear bold here, as they do when drawing.
                        if(code == 'r' || code == 'R' || isHexDigit(code)) {
                            boldFlag = false;
                        }
                    } else {
                        boldFlag = true;
                    }
                }
            }

            if(ch == '\n') {
                ++charIndex;
                lastSpaceIndex = charIndex;
                break;
            }

            // The overflowing character is left out. For example, with letters 6 wide, a space 4
            // wide and a limit of 14, the space in "ab cd" reaches 16, so the result is 2 and the
            // line is "ab". The first character with a width always stays, so each line takes one.
            if(strWidth > width && strWidth - this.getCharWidth(ch) - (boldFlag?1:0) > 0) {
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
