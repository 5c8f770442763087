package unnamed;

/** Stand-in for the host game's TileEntityPiston. */
public class TileEntityPiston extends TileEntity {
}
