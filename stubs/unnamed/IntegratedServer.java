package unnamed;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the host game's IntegratedServer: the single-player server, with its snooper. */
public class IntegratedServer extends MinecraftServer {
    private final Snooper snooper = new Snooper();

    /** Its players are kept by the first commit's LoginNetHandler. */
    public IntegratedServer() { setPlayerList(new LoginNetHandler(this)); }

    @Override
    public boolean isIntegratedServer() { return true; }

    public Snooper getSnooper() { return snooper; }
}
