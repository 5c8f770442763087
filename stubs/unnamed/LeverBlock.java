package unnamed;

/** Stand-in for the host game's LeverBlock. */
public class LeverBlock extends BushBlock {
    public LeverBlock(int id) {
        super(id, Material.circuits);
        setCreativeTab(CreativeTab.redstone);
    }
}
