/*
 * Checks how textures come together: the block atlas the game builds, the order and origins the
 * stitcher gives sprites and when it gives up, how a wide sprite is turned and copied, how image
 * pixels and fills reach a texture, how a size limit shrinks sprites, and how picking from the
 * texture pack list switches packs. The packing checks use bare stitchers and image-less textures,
 * while the checks that read pixels, drive GL or use the atlas first fetch the shared game from
 * TestGame.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;

/** The block atlas, the stitcher's packing and the texture pack list. */
class TextureStitcherTest {

    /**
     * Wraps an image-less Texture of the given size, clamped, RGBA and nearest-filtered, in a
     * TextureHolder, the unit the stitcher sorts and places.
     */
    private static TextureHolder holder(String name, int width, int height) {
        return new TextureHolder(new Texture(name, 2, width, height, GL11.GL_CLAMP, GL11.GL_RGBA, GL11.GL_NEAREST, GL11.GL_NEAREST, null));
    }

    /**
     * Turns the stitcher's placements, in the order it reports them, into strings such as "a@0,0",
     * so one list equality checks both the origin each sprite got and the order.
     */
    private static List<String> origins(TextureStitcher stitcher) {
        List<String> list = new ArrayList<String>();
        for (Object o : stitcher.collectPlacements()) {
            TextureSlot slot = (TextureSlot) o;
            list.add(slot.getTexture().getTexture().getName() + "@" + slot.getOriginX() + "," + slot.getOriginY());
        }
        return list;
    }

    @Test
    void theBlocksIconsAreStitchedIntoOneAtlasWithoutOverlapping() {
        Minecraft mc = TestGame.get();
        TextureMap map = mc.renderEngine.textureMapBlocks;
        Texture atlas = map.getAtlas();
        assertSame(atlas, mc.renderEngine.getRegisteredTexture("terrain"));
        // A width w is a power of two exactly when w & (w - 1) is 0: 256 & 255 = 0, but 384 & 383
        // = 256.
        assertEquals(0, atlas.getWidth() & (atlas.getWidth() - 1), "a power of two wide");
        Icon stone = Block.stoneBlock.getIconFromSide(1);
        Icon grass = Block.grassBlock.getIconFromSide(1);
        assertSame(map.create(Block.stoneBlock.getIconFromSide(1).getName()), stone);
        for (Icon icon : new Icon[] {stone, grass}) {
            assertTrue(icon.getLeft() >= 0.0F && icon.getRight() <= 1.0F && icon.getLeft() < icon.getRight());
            assertTrue(icon.getTop() >= 0.0F && icon.getBottom() <= 1.0F && icon.getTop() < icon.getBottom());
        }
        // Two boxes are disjoint when one lies wholly left of, right of, above or below the other;
        // edges that only touch still count as apart because the checks use <=.
        boolean apart = stone.getRight() <= grass.getLeft() || grass.getRight() <= stone.getLeft()
                || stone.getBottom() <= grass.getTop() || grass.getBottom() <= stone.getTop();
        assertTrue(apart, "two blocks' icons take separate regions");
    }

    @Test
    void fourSquaresFillTwoColumnsThenARowAndAFifthDoesNotFit() {
        TextureStitcher stitcher = new TextureStitcher("t", 32, 32, true);
        // The sprites are added out of order: equal sizes are placed by name, so a, b, c, d fill
        // the 32 by 32 square as a two by two grid of 16-pixel cells.
        for (String name : new String[] {"d", "b", "c", "a"}) {
            stitcher.addSprite(holder(name, 16, 16));
        }
        stitcher.placeAll();
        assertEquals(List.of("a@0,0", "b@16,0", "c@0,16", "d@16,16"), origins(stitcher));
        TextureHolder unnamed = holder(null, 16, 16);
        // Both calls are checked so the order holds from either side: a null name ranks before "a"
        // whichever holder does the comparing.
        assertTrue(unnamed.compareTo(holder("a", 16, 16)) < 0 && holder("a", 16, 16).compareTo(unnamed) > 0, "an unnamed sprite sorts first, from either side");

        // Five 16 by 16 sprites need 5 × 256 = 1280 pixels, more than the 1024 of a 32 by 32
        // atlas, so placeAll must throw.
        TextureStitcher full = new TextureStitcher("t", 32, 32, true);
        for (String name : new String[] {"a", "b", "c", "d", "e"}) {
            full.addSprite(holder(name, 16, 16));
        }
        assertThrows(StitchException.class, full::placeAll);
        assertThrows(StitchException.class, () -> {
            TextureStitcher small = new TextureStitcher("t", 16, 16, false);
            small.addSprite(holder("big", 32, 32));
            small.placeAll();
        });
    }

    @Test
    void largerSpritesArePlacedFirstAndAWideOneTurnsUpright() {
        TextureStitcher stitcher = new TextureStitcher("t", 64, 64, true);
        stitcher.addSprite(holder("small", 16, 16));
        stitcher.addSprite(holder("big", 32, 32));
        stitcher.placeAll();
        // Though added second, the 32 by 32 sprite is placed first at the corner, and the 16 by 16
        // one goes beside it at x 32.
        assertEquals(List.of("big@0,0", "small@32,0"), origins(stitcher));

        TextureStitcher wide = new TextureStitcher("t", 64, 64, false);
        TextureHolder banner = holder("banner", 32, 16);
        wide.addSprite(banner);
        wide.placeAll();
        assertTrue(banner.isRotated(), "a new column takes its sprites tall");
        assertEquals(16, banner.getWidth());
        assertEquals(32, banner.getHeight());
    }

    @Test
    void aSpriteTurnedUprightIsCopiedTurnedIntoItsColumn() {
        TestGame.get();
        BufferedImage image = new BufferedImage(32, 16, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, 0xFFFF0000);
        image.setRGB(31, 15, 0xFF00FF00);
        TextureStitcher stitcher = new TextureStitcher("t", 64, 64, false);
        stitcher.addSprite(holder("big", 32, 32));
        stitcher.addSprite(new TextureHolder(new Texture("banner", 2, 32, 16, GL11.GL_CLAMP, GL11.GL_RGBA, GL11.GL_NEAREST, GL11.GL_NEAREST, image)));
        stitcher.placeAll();
        // The 32-wide big sprite takes x 0 to 31, so the banner, turned to 16 by 32, starts its
        // column at x 32.
        assertEquals(List.of("big@0,0", "banner@32,0"), origins(stitcher));
        Texture atlas = stitcher.stitch();
        GL11.glDeleteTextures(atlas.getGlId());
        TextureManager.getInstance().restoreTextureState();
        // The atlas comes out 32 + 16 = 48 wide, the width actually used, not the 64 the stitcher
        // was allowed.
        assertEquals(48, atlas.getWidth());
        // The banner's rows become the column's columns, its first row at the column's right edge.
        assertEquals(0xFF0000FF, atlas.getBuffer().getInt(47 * 4), "the top left corner at the top right");
        // Offsets are in bytes, four per pixel and 48 pixels a row: index 47 is row 0, column 47,
        // and (31 × 48 + 32) × 4 is row 31, column 32. Red 0xFFFF0000 in ARGB is stored as the
        // RGBA bytes FF 00 00 FF, which getInt reads back big-endian as 0xFF0000FF; green likewise
        // reads as 0x00FF00FF.
        assertEquals(0x00FF00FF, atlas.getBuffer().getInt((31 * 48 + 32) * 4), "the bottom right corner at the bottom left");
    }

    @Test
    void anImageSmallerThanItsTextureFillsTheTopLeftCorner() {
        TestGame.get();
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(7, 7, 0xFFFF0000);
        ByteBuffer data = new Texture("small", 2, 16, 16, GL11.GL_CLAMP, GL11.GL_RGBA, GL11.GL_NEAREST, GL11.GL_NEAREST, image).getBuffer();
        // Rows keep the texture's stride of 16, not the image's 8, so image pixel (7, 7) sits at
        // byte (7 × 16 + 7) × 4.
        assertEquals(0xFF0000FF, data.getInt((7 * 16 + 7) * 4));
        assertEquals(0, data.getInt((7 * 16 + 8) * 4), "blank beside the image");
    }

    @Test
    void aTextureMadeWithoutAnImageSendsItsFillToTheUnitItIsBoundTo() {
        TestGame.get();
        Texture texture = TextureManager.getInstance().createTexture("filled", 1, 16, 16, GL11.GL_RGBA);
        // Unit 1's texturing flag and binding are saved for the finally block, then texturing
        // there is switched off, so the check after bind(1) cannot pass on state left from earlier
        // drawing.
        MultitextureUtil.setActiveTexture(MultitextureUtil.textureUnit1);
        boolean textured = GL11.glIsEnabled(GL11.GL_TEXTURE_2D);
        int bound = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        MultitextureUtil.setActiveTexture(MultitextureUtil.textureUnit0);
        try {
            texture.bind(0);
            // Fills the left half, columns 0 to 7 of all 16 rows, so pixel 7 of the first row is
            // filled and pixel 8 is not.
            texture.fillRect(new Rect(0, 0, 8, 16), 0xFF0000FF);
            texture.bind(1);
            assertTrue(GL11.glIsEnabled(GL11.GL_TEXTURE_2D), "texturing on for the second unit");
            ByteBuffer pixels = BufferUtils.createByteBuffer(16 * 16 * 4);
            GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
            assertEquals(0xFF0000FF, pixels.getInt(7 * 4), "the filled half");
            assertEquals(0, pixels.getInt(8 * 4), "the blank half");
        } finally {
            // Binding and glDisable act on the active unit, so unit 1 is made active before its
            // saved state is put back, and unit 0 is left active at the end.
            MultitextureUtil.setActiveTexture(MultitextureUtil.textureUnit1);
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, bound);
            if (!textured) {
                GL11.glDisable(GL11.GL_TEXTURE_2D);
            }
            MultitextureUtil.setActiveTexture(MultitextureUtil.textureUnit0);
            GL11.glDeleteTextures(texture.getGlId());
            TextureManager.getInstance().restoreTextureState();
        }
    }

    @Test
    void paddingScalesDownSpritesWhoseSidesBothExceedIt() {
        TextureStitcher stitcher = new TextureStitcher("t", 64, 64, true, 8);
        // With the fifth argument 8, both sides of the 32 by 64 sprite exceed it, so adding it
        // shrinks it to 8 by 16, keeping its 1 to 2 shape. The 4 by 64 sprite's short side is
        // under 8, so it keeps its size. The scaling happens in addSprite, before any placing.
        TextureHolder big = holder("big", 32, 64);
        TextureHolder thin = holder("thin", 4, 64);
        stitcher.addSprite(big);
        stitcher.addSprite(thin);
        assertEquals(8, Math.min(big.getWidth(), big.getHeight()));
        assertEquals(16, Math.max(big.getWidth(), big.getHeight()));
        assertEquals(64, Math.max(thin.getWidth(), thin.getHeight()), "one short side keeps the size");
    }

    @Test
    void theTexturePackListShowsTheRepositorysPacksAndSelectsOne() {
        Minecraft mc = TestGame.get();
        GameManager screen = new GameManager();
        screen.init(mc, 320, 240);
        TexturePackEntry first = mc.texturePacks.getSelectedPack();
        TexturePackEntry other = new TexturePackEntry("Other", "A second pack");
        // The repository's own entry list is changed in place, so the finally block takes the
        // extra pack out and reselects the first one for later checks sharing the game.
        mc.texturePacks.getEntries().add(other);
        try {
            TexturePackList list = new TexturePackList(screen);
            assertEquals(2, list.getItemCount());
            assertEquals(72, list.getContentHeight());
            assertTrue(list.isSelected(0));
            int version = mc.renderEngine.getVersion();
            list.selectItem(1, false);
            assertSame(other, mc.texturePacks.getSelectedPack());
            assertTrue(list.isSelected(1) && !list.isSelected(0));
            // Selecting a pack raises the render engine's version by exactly one, the sign that
            // the textures were loaded again.
            assertEquals(version + 1, mc.renderEngine.getVersion(), "the textures are loaded anew");
        } finally {
            mc.texturePacks.getEntries().remove(other);
            mc.texturePacks.setSelected(first);
        }
    }
}
