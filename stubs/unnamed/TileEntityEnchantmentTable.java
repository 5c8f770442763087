package unnamed;

/** Stand-in for the host game's TileEntityEnchantmentTable. */
public class TileEntityEnchantmentTable extends TileEntity {
}
