package unnamed;

/** Stand-in for the host game's SignBlock. */
public class SignBlock extends BushBlock {
    /**
     * tileEntityClass and standing are ignored here; the host game's sign keeps both.
     */
    public SignBlock(int id, Class tileEntityClass, boolean standing) {
        super(id, Material.wood);
    }
}
