package unnamed;

/**
 * Builds glyph info for a glyph name.
 */
public interface FontFactory {

    GlyphInfo create(String name);
}
