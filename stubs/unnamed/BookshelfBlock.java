package unnamed;

/** Stand-in for the host game's BookshelfBlock. */
public class BookshelfBlock extends Block {
    public BookshelfBlock(int id) {
        super(id, Material.wood);
        setCreativeTab(CreativeTab.buildingBlocks);
    }
}
