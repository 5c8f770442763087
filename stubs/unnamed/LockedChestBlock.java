package unnamed;

/** Stand-in for the host game's LockedChestBlock. */
public class LockedChestBlock extends Block {
    public LockedChestBlock(int id) {
        super(id, Material.wood);
    }
}
