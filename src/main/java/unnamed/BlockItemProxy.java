package unnamed;

/**
 * An item that takes its icons from an existing block.
 */
public class BlockItemProxy extends Item
{

    /**
     * The block this item refers to.
     */
    private Block block;

    public BlockItemProxy(int id, Block block)
    {
        super(id);
        this.block = block;
        // Items of this kind have no durability.
        setMaxDamage(0);
        // The damage value is passed through as metadata, so each damage value selects a variant
        // of the block.
        setHasSubtypes(true);
    }

    /**
     * Returns the {@link Icon} used to render this Item.
     */
    @Override
    public Icon getIconFromDamage(int meta)
    {
        // The icon is always the block's face for side 2 with the same metadata.
        return this.block.getIconFromSideAndMeta(2, meta);
    }

    @Override
    public int getMetadata(int damage)
    {
        return damage;
    }
}
