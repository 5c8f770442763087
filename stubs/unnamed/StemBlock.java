package unnamed;

/** Stand-in for the host game's StemBlock. */
public class StemBlock extends Block {
    public final Block fruit;

    public StemBlock(int id, Block fruit) {
        super(id, Material.plants);
        this.fruit = fruit;
    }
}
