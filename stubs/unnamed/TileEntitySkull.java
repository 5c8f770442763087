package unnamed;

/** Stand-in for the host game's TileEntitySkull. */
public class TileEntitySkull extends TileEntity {
}
