package unnamed;

/** Stand-in for the host game's TileEntityPistonRenderer. */
public class TileEntityPistonRenderer extends Renderer {
    /** Plain stand-in: draws nothing. */
    @Override
    public void render(TileEntity entity, double x, double y, double z, float partialTicks) {
    }
}
