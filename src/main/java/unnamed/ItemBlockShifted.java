package unnamed;

/**
 * Block item whose metadata is the damage shifted two bits left; damage 3 gives metadata 12.
 */
public class ItemBlockShifted extends ItemBlock
{

    public ItemBlockShifted(Block block)
    {
        // The item id is the block id minus 256.
        super(block.blockId - 256, block, ItemBlockDefaults.defaultName);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage << 2;
    }
}
