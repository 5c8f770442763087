package unnamed;

/** Stand-in for the host game's GameManager (the texture pack screen that owns TexturePackList). */
public class GameManager extends ScreenBase {
    private TexturePackList list;

    /** Builds the list again from the repository's entries. */
    public void reloadTexturePacks() {
        list = new TexturePackList(this);
    }
}
