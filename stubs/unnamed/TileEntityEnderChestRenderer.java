package unnamed;

/** Stand-in for the host game's TileEntityEnderChestRenderer. */
public class TileEntityEnderChestRenderer extends TileEntityChestRenderer {
    @Override
    protected String getTexture() {
        return "/item/enderchest.png";
    }
}
