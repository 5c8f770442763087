package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * A representation of a texture on the video card, optionally backed by system memory.
 */
public class Texture {
	/** The OpenGL ID for this Texture. **/
	private int glId;
	/** The version of the texture manager this Texture was created under. */
	private int version;
	/** The kind of this Texture. Kind 2 creates no OpenGL texture of its own. **/
	private int kind;
	/** The width of this Texture in pixels. */
	private final int width;
	/** The height of this Texture in pixels. */
	private final int height;
	/** The depth of this Texture in layers. 1 for a standard texture. */
	private final int depth;
	/** The OpenGL internal format this Texture uses. */
	private final int format;
	/** The OpenGL texture target */
	private final int target;
	/** The OpenGL texture minification filter. */
	private final int minFilter;
	/** The OpenGL texture magnification filter. */
	private final int magFilter;
	/** The OpenGL texture wrap mode. */
	private final int wrap;
	/** Whether or not this Texture uses mipmaps. */
	private final boolean mipmap;
	
	private final String name;
	
	/** A Rect representing the area of the texture this Texture occupies. Used for texture stitching. */
	private Rect bounds;
	/** A boolean indicating whether this Texture was backed by a BufferedImage. */
	private boolean hasImage;
	/** Whether the texture is uploaded automatically after each change. */
	private boolean autoUpload;
	/** Whether the texture has been uploaded to the video card. */
	private boolean uploaded;
	/** A size {@link #width} * {@link #height} * {@link #depth} * 4 e.g. a texture with RGBA8 format */
	private ByteBuffer buffer;
	
	/**
	 * Builds the GL object only. Pixel data is attached later by the public constructors. Leaves
	 * the new texture bound to its target on the active unit.
	 */
	private Texture(String name, int kind, int width, int height, int depth, int wrap, int format, int minFilter, int magFilter) {
		this.name = name;
		this.kind = kind;
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.format = format;
		this.minFilter = minFilter;
		this.magFilter = magFilter;
		this.wrap = wrap;
		bounds = new Rect(0, 0, width, height);
		// Target follows from the size. For example, 16x1x1 gives a 1D texture, 16x16x1 gives 2D,
		// and 16x16x4 gives 3D.
		if (height == 1 && depth == 1) { target = GL11.GL_TEXTURE_1D; }
		else if (depth == 1) { target = GL11.GL_TEXTURE_2D; }
		else { target = GL12.GL_TEXTURE_3D; }
		// Mipmapping is on when either filter is anything other than plain GL_NEAREST or
		// GL_LINEAR.
		mipmap = (minFilter != GL11.GL_NEAREST && minFilter != GL11.GL_LINEAR) || (magFilter != GL11.GL_NEAREST && 
				magFilter != GL11.GL_LINEAR);
		if (kind != 2) {
			glId = GL11.glGenTextures();
			GL11.glBindTexture(target, glId);
			GL11.glTexParameteri(target, GL11.GL_TEXTURE_MIN_FILTER, minFilter);
			GL11.glTexParameteri(target, GL11.GL_TEXTURE_MAG_FILTER, magFilter);
			GL11.glTexParameteri(target, GL11.GL_TEXTURE_WRAP_S, wrap);
			GL11.glTexParameteri(target, GL11.GL_TEXTURE_WRAP_T, wrap);
		} else {
			glId = -1;
		}
		// Records the manager's version at creation time.
		version = TextureManager.getInstance().getVersion();
	}
	
	public Texture(String name, int kind, int width, int height, int wrap, int format, int minFilter, int magFilter, BufferedImage image) {
		this(name, kind, width, height, 1, wrap, format, minFilter, magFilter, image);
	}
	
	public Texture(String name, int kind, int width, int height, int depth, int wrap, int format, int minFilter, int magFilter, 
			BufferedImage image) {
		
		this(name, kind, width, height, depth, wrap, format, minFilter, magFilter);
		// With no image and a width or height of -1, no buffer is allocated and buffer stays null.
		// Otherwise the buffer holds width*height*depth*4 bytes, so 16x16x1 gives 1024 bytes.
		if (image == null) {
			if (width == -1 || height == -1) {
				hasImage = false;
				return;
			}
			byte[] zeros = new byte[width * height * depth * 4];
			for (int i = 0; i < zeros.length; i++) { zeros[i] = 0; }
			buffer = ByteBuffer.allocateDirect(zeros.length);
			buffer.clear();
			buffer.put(zeros);
			buffer.limit(zeros.length);
			if (autoUpload) {
				upload();
			} else {
				uploaded = false;
			}
		} else {
			// upload() sends data to whatever texture is bound, and it relies on the binding left
			// by the private constructor.
			hasImage = true;
			loadImage(image);
			if (kind != 2) {
				upload();
				autoUpload = false;
			}
		}
	}		
	
	public final Rect getBounds() { return bounds; }
	
	/**
    * Fills a created texture's memory with a solid RGBA color.
    * @param rect the portion of the texture to fill
    * @param color the color to fill
    */
	public void fillRect(Rect rect, int color) {
		// 3D textures are left untouched.
		if (target == GL12.GL_TEXTURE_3D) { return; }
		Rect area = new Rect(0, 0, width, height);
		area.set(rect);
        // The position marks the end of the data, so that the flip in upload() sends the full size.
        buffer.position(width * height * 4);
        for (int y = area.getY(); y < area.getY() + area.getHeight(); y++) {
        	int vOffset = y * width * 4;
        	for (int x = area.getX(); x < area.getX() + area.getWidth(); x++) {
        		// Color is packed as 0xRRGGBBAA and written in byte order R, G, B, A. For example,
        		// 0xFFFF0000 gives the bytes FF FF 00 00. Absolute puts leave the buffer position
        		// where it is.
        		buffer.put(vOffset + x * 4 + 0, (byte)((color >> 24) & 0xFF));
        		buffer.put(vOffset + x * 4 + 1, (byte)((color >> 16) & 0xFF));
        		buffer.put(vOffset + x * 4 + 2, (byte)((color >> 8) & 0xFF));
        		buffer.put(vOffset + x * 4 + 3, (byte)((color >> 0) & 0xFF));
        	}
        }
        if (autoUpload) {
			upload();
        } else {
			uploaded = false;
        }
	}
	
	/**
	 * Writes this texture to a PNG file.
	 * @param fileName the name of the file to write to within the game's data directory
	 */
	public void writePng(String fileName) {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		ByteBuffer buf = getBuffer();
		byte data[] = new byte[width * height * 4];
		buf.position(0);
		buf.get(data);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				int offset = y * width * 4 + x * 4;
				// Bytes 0..3 are read as R, G, B, A and repacked as ARGB for the BufferedImage.
				img.setRGB(x, y, 0 |
						((data[offset + 2] & 0xFF) << 0) |
						((data[offset + 1] & 0xFF) << 8) |
						((data[offset + 0] & 0xFF) << 16) |
						((data[offset + 3] & 0xFF) << 24)
						);
			}
		}
		// upload() flips the buffer, so the position must mark the end of the pixel data for the
		// full size to be sent.
		buffer.position(width * height * 4);
		try {
			// The path is relative to the game data directory. Write failures are printed, not
			// thrown.
			ImageIO.write(img, "png", new File(Minecraft.getDataDirectory(), fileName));
		} catch (IOException e) { e.printStackTrace(); }		
	}
	
	/**
    * Copies data from another texture into this one.
    *
    * @param x the x coordinate to copy to
    * @param y the y coordinate to copy to
    * @param data the data to copy from
    * @param rotated whether the input data is rotated
    */
	public void copyFrom(int x, int y, Texture data, boolean rotated) {
		// Both buffers are taken to use 4 bytes per pixel. 3D textures are skipped.
		if (target == GL12.GL_TEXTURE_3D) { return; }
        ByteBuffer src = data.getBuffer();
        buffer.position(0);
        src.position(0);
        for (int dY = 0; dY < data.getHeight(); dY++) {
        	int realY = y + dY;
        	// Row start in the source. With a 16-pixel-wide source, row 2 begins at byte 128.
        	int sOffset = dY * data.getWidth() * 4;
        	int dOffset = realY * width * 4;
        	// Turned, source row dY becomes column x + height - 1 - dY and source column dX row y + dX.
        	if (rotated) { realY = x + (data.getHeight() - 1 - dY); }
    		for (int dX = 0; dX < data.getWidth(); dX++) {
    			int destIndex = dOffset + (dX + x) * 4;
    			int srcIndex = sOffset + (dX) * 4;
    			if (rotated) {
    				destIndex = (y + dX) * width * 4 + (realY * 4);
    			}
    			buffer.put(destIndex + 0, src.get(srcIndex + 0));
    			buffer.put(destIndex + 1, src.get(srcIndex + 1));
    			buffer.put(destIndex + 2, src.get(srcIndex + 2));
    			buffer.put(destIndex + 3, src.get(srcIndex + 3));
            }
        }
        // Sets the position to the end of the data so that the flip in upload() sets the limit to
        // the full size.
        buffer.position(width * height * 4);
        if (autoUpload) {
			upload();
        } else {
			uploaded = false;
        }
	}
	
	/**
	 * Can only be called on an uploaded texture.
	 * @param x the x coordinate of the region
	 * @param y the y coordinate of the region
	 * @param source the texture whose data is uploaded into the region
	 */
	public void uploadSubRegion(int x, int y, Texture source) {
		// The size comes from source, not from this texture. format is passed as both the internal
		// and the pixel format.
		GL11.glBindTexture(target, glId);
        GL11.glTexSubImage2D(target, 0, x, y, source.getWidth(), source.getHeight(), format, 
        		GL11.GL_UNSIGNED_BYTE, (ByteBuffer)source.getBuffer().position(0));
        this.uploaded = true;
	}
	
	public void loadImage(BufferedImage img) {
		if (target == GL12.GL_TEXTURE_3D) { return; }
		int imageWidth = img.getWidth();
		int imageHeight = img.getHeight();
		// Images larger than the texture are ignored and the existing buffer is kept.
		if (imageWidth > width || imageHeight > height) {
			Minecraft.getInstance().getLogger().warn("transferFromImage called with a BufferedImage with dimensions (" + 
							imageWidth + ", " + imageHeight + ") larger than the Texture dimensions (" + width + ", " + 
							height + "). Ignoring.");
			return;
		}
        int rgbaOrder[] = { 3, 0, 1, 2 };
        int argbOrder[] = { 3, 2, 1, 0 };
        // The index arrays give each channel's byte slot. Alpha always goes to slot 3. With
        // GL_BGRA, the bytes are B, G, R, A; otherwise they are R, G, B, A.
        int order[] = format == GL12.GL_BGRA ? argbOrder : rgbaOrder;
        int[] pixels = new int[width * height];
        img.getTransparency();
        img.getRGB(0, 0, imageWidth, imageHeight, pixels, 0, width);
        byte[] data = new byte[width * height * 4];
        for (int y = 0; y < height; y++) {
        	for (int x = 0; x < width; x++) {
        		int offset = y * width + x;
        		int idx = offset * 4;
        		data[idx + order[0]] = (byte)((pixels[offset] >> 24) & 0xFF);
        		data[idx + order[1]] = (byte)((pixels[offset] >> 16) & 0xFF);
        		data[idx + order[2]] = (byte)((pixels[offset] >> 8) & 0xFF);
        		data[idx + order[3]] = (byte)((pixels[offset] >> 0) & 0xFF);
        	}
        }
        // Replaces any previous buffer. After put(), the position is at the end of the data, which
        // is what upload() needs.
        buffer = ByteBuffer.allocateDirect(data.length);
		buffer.clear();
        buffer.put(data);
        buffer.limit(data.length);
        if (autoUpload) {
			upload();
        } else {
			uploaded = false;
        }
        return;
	}
	
	/**
	 * @return(int) this texture's version
	 */
	public int getVersion() { return version; }
	/** @return(int) this texture's OpenGL id */
	public int getGlId() { return glId; }
	/** @return(int) this texture's width in pixels */
	public int getWidth() { return width; }
	/** @return(int) this texture's height in pixels */
	public int getHeight() { return height; }
	/** @return(String) this texture's name as set */
	public String getName() { return name; }	
	
	/**
	 * Binds this texture to a particular texture unit, uploading it first if needed.
	 * @param unit the unit to bind to, counted from the first texture unit
	 */
	public void bind(int unit) {
		// unit is added to the first texture unit, so 1 selects the second unit.
		MultitextureUtil.setActiveTexture(MultitextureUtil.textureUnit0 + unit);
		if (depth == 1) {
			GL11.glEnable(GL11.GL_TEXTURE_2D);
		} else {
			GL11.glEnable(GL12.GL_TEXTURE_3D);
		}
		GL11.glBindTexture(target, glId);
		// The upload comes after the bind because upload() does not bind the texture itself.
		if (!uploaded) {
			upload();
		}
	}
	
	/**
	 * Uploads the buffer to OpenGL.
	 */
	public void upload() {
		// flip() sets the limit to the current position and rewinds to 0. Callers must leave the
		// position at the end of the data they want sent.
		buffer.flip();
		if (height == 1 || depth == 1) {
			// A height of 1 always takes the 1D call, whatever the depth.
			if (height == 1) {
				GL11.glTexImage1D(target, 0, format, width, 0, format, GL11.GL_UNSIGNED_BYTE, buffer);
			} else {
				GL11.glTexImage2D(target, 0, format, width, height, 0, format, GL11.GL_UNSIGNED_BYTE, buffer);
			}
		} else {
			GL12.glTexImage3D(target, 0, format, width, height, depth, 0, format, GL11.GL_UNSIGNED_BYTE, buffer);
		}
		uploaded = true;
	}
	
	/**
	 * @return the ByteBuffer associated with this Texture.
	 */
	public ByteBuffer getBuffer() { return buffer; }
	
}
