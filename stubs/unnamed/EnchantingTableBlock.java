package unnamed;

/** Stand-in for the host game's EnchantingTableBlock. */
public class EnchantingTableBlock extends Block {
    public EnchantingTableBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.decorations);
    }
}
