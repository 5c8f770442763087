package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's TextureManager. */
public class TextureManager {
    private static TextureManager instance;

    // GL texture names and the bound texture are global GL state, so every instance shares them.
    private static final Map<String, Integer> textureIds = new HashMap<String, Integer>();
    private static final Map<String, Texture> registered = new HashMap<String, Texture>();
    private static int version;
    private static int boundTexture = -1;

    /** The block and item atlases. */
    public final TextureMap textureMapBlocks = new TextureMap("terrain", "/textures/blocks/", false);
    public final TextureMap textureMapItems = new TextureMap("items", "/textures/items/", true);

    public TextureManager() {
        if (instance == null) {
            instance = this;
        }
    }

    public static TextureManager getInstance() {
        if (instance == null) {
            instance = new TextureManager();
        }
        return instance;
    }

    public int getVersion() {
        return version;
    }

    public Texture createTexture(String name, int kind, int width, int height, int format) {
        return new Texture(name, kind, width, height, GL11.GL_CLAMP, format, GL11.GL_NEAREST, GL11.GL_NEAREST, null);
    }

    public void registerTexture(String name, Texture texture) {
        registered.put(name, texture);
    }

    public Texture getRegisteredTexture(String name) {
        return registered.get(name);
    }

    /** Binds the texture at this resource path, loading it on first use. */
    public void bindTexture(String path) {
        bindTextureId(getTexture(path));
    }

    public void bindTextureId(int id) {
        if (id != boundTexture) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
            boundTexture = id;
        }
    }

    /**
     * The GL name for this path; "%clamp%" and "%blur%" prefixes set the filtering. Art that is
     * missing from the class path becomes a blank (opaque white) 16x16 image.
     */
    public int getTexture(String path) {
        Integer id = textureIds.get(path);
        if (id != null) {
            return id;
        }
        boolean clamp = false;
        boolean blur = false;
        String name = path;
        if (name.startsWith("%clamp%")) {
            clamp = true;
            name = name.substring(7);
        } else if (name.startsWith("%blur%")) {
            blur = true;
            name = name.substring(6);
        }
        int glId = GL11.glGenTextures();
        uploadImage(glId, readImage(name), clamp, blur);
        textureIds.put(path, glId);
        return glId;
    }

    /** The texture for the image at url, or the fallback texture; nothing is downloaded. */
    public int getCachedTexture(String url, String fallback) {
        return fallback == null ? -1 : getTexture(fallback);
    }

    /** Forgets which texture is bound, so that the next bindTexture binds again. */
    public void restoreTextureState() {
        boundTexture = -1;
    }

    /** Drops every loaded texture; they are loaded again on next use. */
    public void refreshTextures() {
        for (int id : textureIds.values()) {
            GL11.glDeleteTextures(id);
        }
        textureIds.clear();
        textureMapBlocks.clear();
        textureMapItems.clear();
        boundTexture = -1;
        version++;
    }

    /** One game tick of the atlases' animated sprites (the compass and the clock among them). */
    public void updateDynamicTextures() {
        textureMapBlocks.updateAnimations();
        textureMapItems.updateAnimations();
    }

    public static BufferedImage readImage(String name) {
        try (InputStream in = TextureManager.class.getResourceAsStream(name)) {
            if (in != null) {
                BufferedImage image = ImageIO.read(in);
                if (image != null) {
                    return image;
                }
            }
        } catch (Exception e) {
            // falls through to the blank image
        }
        BufferedImage blank = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; ++y) {
            for (int x = 0; x < 16; ++x) {
                blank.setRGB(x, y, 0xFFFFFFFF);
            }
        }
        return blank;
    }

    public void uploadImage(int glId, BufferedImage image, boolean clamp, boolean blur) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] argb = image.getRGB(0, 0, w, h, null, 0, w);
        ByteBuffer buf = BufferUtils.createByteBuffer(w * h * 4);
        for (int p : argb) {
            buf.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p).put((byte) (p >> 24));
        }
        buf.flip();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, glId);
        int filter = blur ? GL11.GL_LINEAR : GL11.GL_NEAREST;
        int wrap = clamp ? GL11.GL_CLAMP : GL11.GL_REPEAT;
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, filter);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, wrap);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T, wrap);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, w, h, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buf);
        boundTexture = glId;
    }
}
