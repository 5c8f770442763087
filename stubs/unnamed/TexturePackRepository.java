package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's list of texture packs: the default pack, which reads the game's own resources, and the one selected. */
public class TexturePackRepository {

    private final List entries = new ArrayList();
    private TexturePackEntry selected;

    public TexturePackRepository() {
        selected = new TexturePackEntry();
        entries.add(selected);
    }

    public List getEntries() {
        return entries;
    }

    public TexturePackEntry getSelectedPack() {
        return selected;
    }

    public boolean setSelected(TexturePackEntry entry) {
        boolean changed = entry != selected;
        selected = entry;
        return changed;
    }
}
