package unnamed;

/** Stand-in for the host game's TileEntityEnderChest. */
public class TileEntityEnderChest extends TileEntity {
}
