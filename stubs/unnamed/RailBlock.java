package unnamed;

/** Stand-in for the host game's RailBlock. */
public class RailBlock extends BushBlock {
    public RailBlock(int id) {
        super(id, Material.circuits);
        setCreativeTab(CreativeTab.transportation);
    }
}
