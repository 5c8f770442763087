package unnamed;

/** Stand-in for the host game's FlowerPotBlock. */
public class FlowerPotBlock extends Block {
    public FlowerPotBlock(int id) {
        super(id, Material.circuits);
    }
}
