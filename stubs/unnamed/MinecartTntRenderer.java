package unnamed;

/** Stand-in for the host game's MinecartTntRenderer. */
public class MinecartTntRenderer extends MinecartRenderer {
}
