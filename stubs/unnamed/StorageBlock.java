package unnamed;

/** Stand-in for the host game's StorageBlock. */
public class StorageBlock extends Block {
    public StorageBlock(int id) {
        super(id, Material.iron);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
