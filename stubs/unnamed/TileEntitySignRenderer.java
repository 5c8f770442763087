package unnamed;

/** Stand-in for the host game's TileEntitySignRenderer. */
public class TileEntitySignRenderer extends Renderer {
    /** Plain stand-in: draws nothing. */
    @Override
    public void render(TileEntity entity, double x, double y, double z, float partialTicks) {
    }
}
