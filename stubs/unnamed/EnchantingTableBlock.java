package unnamed;

/** Stand-in for the host game's EnchantingTableBlock. */
public class EnchantingTableBlock extends Block {
    public EnchantingTableBlock(int id) {
        super(id, Material.rock);
        setCreativeTab(CreativeTab.decorations);
    }

    /** Opens the enchanting screen (the first commit's displayGUIEnchantment is that hook). */
    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        if (!world.isRemote) player.displayGUIEnchantment(x, y, z, null);
        return true;
    }
}
