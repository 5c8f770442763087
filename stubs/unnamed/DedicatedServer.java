package unnamed;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the host game's DedicatedServer. */
public class DedicatedServer extends MinecraftServer {
    @Override
    public boolean isDedicatedServer() { return true; }
}
