package unnamed;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the host game's texture map: the icons that blocks (or items) register, each read
 * from basePath + name + ".png" (a tall image is a column of square frames), packed into one atlas
 * by TextureStitcher on first use and moved on a tick by updateAnimations (the compass and clock
 * sprites turn there).
 */
public class TextureMap implements IconRegister {
    private final String name;
    private final String basePath;
    private final boolean items;
    private final Map<String, TextureSprite> sprites = new LinkedHashMap<String, TextureSprite>();
    private Texture atlas;

    public TextureMap(String name, String basePath, boolean items) {
        this.name = name;
        this.basePath = basePath;
        this.items = items;
    }

    /** The sprite for this icon name, made through TextureSprite.create on first request. */
    public Icon create(String iconName) {
        TextureSprite sprite = sprites.get(iconName);
        if (sprite == null) {
            sprite = TextureSprite.create(iconName);
            sprites.put(iconName, sprite);
        }
        return sprite;
    }

    /** Asks every block (or item) for its icons and stitches them into the atlas. */
    public void refreshTextures() {
        sprites.clear();
        if (items) {
            for (Item item : Item.itemsById) {
                if (item != null) {
                    item.registerIcons(this);
                }
            }
        } else {
            for (Block block : Block.blocksList) {
                if (block != null) {
                    block.registerIcons(this);
                }
            }
        }
        // The atlas is capped at a fixed 4096 by 4096 here, whereas the host game asks the GL
        // driver for its largest texture size.
        TextureStitcher stitcher = new TextureStitcher(name, 4096, 4096, true);
        Map<TextureHolder, TextureSprite> owners = new IdentityHashMap<TextureHolder, TextureSprite>();
        Map<TextureSprite, List> frames = new IdentityHashMap<TextureSprite, List>();
        for (Map.Entry<String, TextureSprite> entry : sprites.entrySet()) {
            // Read by the registered name: the clock's sprite (ClockSprite) calls itself "compass".
            TextureSprite sprite = entry.getValue();
            List list = readFrames(entry.getKey());
            TextureHolder holder = new TextureHolder((Texture) list.get(0));
            owners.put(holder, sprite);
            frames.put(sprite, list);
            stitcher.addSprite(holder);
        }
        stitcher.placeAll();
        if (atlas != null) {
            GL11.glDeleteTextures(atlas.getGlId());
        }
        atlas = stitcher.stitch();
        for (Object o : stitcher.collectPlacements()) {
            TextureSlot slot = (TextureSlot) o;
            TextureHolder holder = slot.getTexture();
            TextureSprite sprite = owners.get(holder);
            sprite.setup(atlas, frames.get(sprite), slot.getOriginX(), slot.getOriginY(), holder.getWidth(), holder.getHeight(), holder.isRotated());
        }
    }

    /** The icon's image split into square frames (kind 2: kept in memory, no GL texture of their own). */
    private List readFrames(String iconName) {
        BufferedImage image = TextureManager.readImage(basePath + iconName + ".png");
        int size = image.getWidth();
        int count = image.getHeight() % size == 0 ? image.getHeight() / size : 1;
        int height = count == 1 ? image.getHeight() : size;
        List list = new ArrayList();
        for (int i = 0; i < count; ++i) {
            list.add(new Texture(String.valueOf(iconName), 2, size, height, GL11.GL_CLAMP, GL11.GL_RGBA, GL11.GL_NEAREST, GL11.GL_NEAREST, image.getSubimage(0, i * height, size, height)));
        }
        return list;
    }

    /** The atlas, stitched on first use. */
    public Texture getAtlas() {
        if (atlas == null) {
            refreshTextures();
        }
        return atlas;
    }

    /** Binds the atlas (uploading what changed) on the first texture unit. */
    public void bind() {
        getAtlas().bind(0);
        TextureManager.getInstance().restoreTextureState();
    }

    /** One game tick of every sprite's animation. */
    public void updateAnimations() {
        getAtlas();
        for (Iterator<TextureSprite> it = sprites.values().iterator(); it.hasNext();) {
            it.next().tick();
        }
    }

    /** Drops the atlas: the next use stitches it anew. */
    public void clear() {
        if (atlas != null) {
            GL11.glDeleteTextures(atlas.getGlId());
            atlas = null;
        }
    }
}
