package unnamed;

/** Stand-in for the host game's RedstoneLampBlock. */
public class RedstoneLampBlock extends Block {
    public RedstoneLampBlock(int id, boolean lit) {
        super(id, Material.glass);
    }
}
