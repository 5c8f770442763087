package unnamed;

/** Stand-in for the host game's EnderChestBlock. */
public class EnderChestBlock extends Block {
    public EnderChestBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.decorations);
    }
}
