package unnamed;

/** Stand-in for the host game's MinecartContentsRenderer. */
public class MinecartContentsRenderer extends MinecartRenderer {
}
