package unnamed;

/** Stand-in for the host game's TexturePackEntry: the default pack, read from the game's own resources. */
public class TexturePackEntry {
    private final String name;
    private final String description;

    public TexturePackEntry() {
        this("Default", "The default look of the game");
    }

    public TexturePackEntry(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public java.io.InputStream getResourceAsStream(String path) { return TexturePackEntry.class.getResourceAsStream(path); }

    public String getName() { return name; }
    public String getDescription() { return description; }
    /** The art size of the pack, as shown in the list. */
    public String getSizeString() { return "16x"; }
    public boolean isCompatible() { return true; }

    /** Binds the pack's icon, /pack.png. */
    public void bindIcon(TextureManager textureManager) {
        textureManager.bindTexture("/pack.png");
    }
}
