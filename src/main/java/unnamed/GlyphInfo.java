package unnamed;

/**
 * Texture bounds, size and spacing for one glyph.
 */
public interface GlyphInfo {

    int getWidth();

    int getHeight();

    float getLeft();

    float getRight();

    float interpolateX(double offset);

    float getTop();

    float getBottom();

    float interpolateY(double offset);

    String getName();

    int getAdvance();

    int getBearing();
}
