package unnamed;

/** Stand-in for the host game's ItemPiston. */
public class ItemPiston extends ItemBlock {
    public ItemPiston(int id) {
        super(id);
        setMaxDamage(0);
        setHasSubtypes(true);
    }

    @Override
    public int getMetadata(int damage) { return 7; }
}
