package unnamed;

/** Stand-in for the host game's LadderBlock. */
public class LadderBlock extends BushBlock {
    public LadderBlock(int id) {
        super(id, Material.circuits);
        setCreativeTab(CreativeTab.decorations);
    }
}
