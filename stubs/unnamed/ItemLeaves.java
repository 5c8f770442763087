package unnamed;

/** Stand-in for the host game's ItemLeaves. */
public class ItemLeaves extends ItemBlock {
    public ItemLeaves(int id) {
        super(id);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return damage; }
}
