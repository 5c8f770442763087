package unnamed;

/** Stand-in for the host game's CocoaBlock. */
public class CocoaBlock extends Block {
    public CocoaBlock(int id) {
        super(id, Material.plants);
    }
}
