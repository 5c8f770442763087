package unnamed;

/** Stand-in for the host game's BlockTileEntity (the anvil block, render type 35). */
public class BlockTileEntity extends Block {
    public BlockTileEntity(int id) {
        super(id, Material.iron);
    }

    @Override
    public int getRenderType() {
        return 35;
    }
}
