/*
 * Wraps a Texture with its original size and reports a possibly scaled and rotated size, ordering
 * holders largest first. Rotation starts on when the texture is taller than it is wide, so the
 * longer side is reported as the width. scaleTo shrinks the reported size without touching the
 * texture.
 */
package unnamed;

public class TextureHolder implements Comparable {
    private final Texture texture;
    private final int width;
    private final int height;
    private boolean rotated;
    private float scale = 1.0F;

    public TextureHolder(Texture texture) {
        this.texture = texture;
        this.width = texture.getWidth();
        this.height = texture.getHeight();
        // Only strictly taller textures start rotated; a square one keeps its orientation.
        this.rotated = this.align(this.height) > this.align(this.width);
    }

    public Texture getTexture() {
        return this.texture;
    }

    public int getWidth() {
        // Rotation swaps which stored side is reported as width; the int cast truncates, so 255 at
        // scale 0.5 reports 127.
        return this.rotated ? this.align((int) ((float) this.height * this.scale)) : this.align((int) ((float) this.width * this.scale));
    }

    public int getHeight() {
        return this.rotated ? this.align((int) ((float) this.width * this.scale)) : this.align((int) ((float) this.height * this.scale));
    }

    public void rotate() {
        // Flipping changes what getWidth and getHeight report, and with them the sort order.
        this.rotated = !this.rotated;
    }

    public boolean isRotated() {
        return this.rotated;
    }

    // Rounds up to a multiple of 2^0, which leaves the value unchanged
    private int align(int value) {
        return (value >> 0) + ((value & 0) == 0 ? 0 : 1) << 0;
    }

    /**
     * Scale changes only when both sides exceed maxSize, shrinking the shorter side to maxSize:
     * 512x256 with maxSize 128 gives scale 0.5 and a reported 256x128. A 512x64 texture keeps its
     * scale.
     */
    public void scaleTo(int maxSize) {
        if (this.width > maxSize && this.height > maxSize) {
            this.scale = (float) maxSize / (float) Math.min(this.width, this.height);
        }

    }

    @Override
    public String toString() {
        // Prints the stored sizes, before scaling or rotation.
        return "TextureHolder{width=" + this.width + ", height=" + this.height + '}';
    }

    /**
     * Sorts larger height first, then larger width; ties go by name, a null name sorting first.
     */
    public int compareBySize(TextureHolder other) {
        int result;
        if (this.getHeight() == other.getHeight()) {
            if (this.getWidth() == other.getWidth()) {
                if (this.texture.getName() == null) {
                    result = (other.texture.getName() == null ? 0 : -1);
                } else {
                    result = (other.texture.getName() == null ? 1 : this.texture.getName().compareTo(other.texture.getName()));
                }
            } else {
                result = (this.getWidth() < other.getWidth() ? 1 : -1);
            }
        } else {
            result = (this.getHeight() < other.getHeight() ? 1 : -1);
        }

        return result;
    }

    @Override
	public int compareTo(Object object) {
		// Passing anything but a TextureHolder throws ClassCastException.
		return compareBySize((TextureHolder) object);
	}
}
