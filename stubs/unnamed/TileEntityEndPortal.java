package unnamed;

/** Stand-in for the host game's TileEntityEndPortal. */
public class TileEntityEndPortal extends TileEntity {
}
