package unnamed;

/** Stand-in for the host game's RedstoneDiodeBlock. */
public class RedstoneDiodeBlock extends Block {
    public final boolean powered;

    public RedstoneDiodeBlock(int id, boolean powered) {
        super(id, Material.circuits);
        this.powered = powered;
    }
}
