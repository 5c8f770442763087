package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import unnamed.GameType;
import unnamed.CommandManager;
import unnamed.NetLoginHandler;
import unnamed.ServerWorld;

/** Stand-in for the host game's MinecraftServer. */
public class MinecraftServer {
    private static MinecraftServer instance;
    private NetLoginHandler playerList;
    private final CommandManager commandManager = new CommandManager();
    /** Worlds by dimension id. */
    public final Map<Integer, ServerWorld> worlds = new HashMap<Integer, ServerWorld>();
    public String serverName = "Server";
    public String serverOwner = "";
    public GameType defaultGameType;
    public int spawnProtectionSize = 16;
    public int maxPlayers = 8;
    public int difficulty;
    public boolean allowNether = true;
    public boolean pvp = true;
    public boolean commandBlockEnabled = true;

    public MinecraftServer() {
        instance = this;
        playerList = new NetLoginHandler(this);
    }

    public static MinecraftServer getServer() { return instance; }

    public NetLoginHandler getPlayerList() { return playerList; }
    public void setPlayerList(NetLoginHandler playerList) { this.playerList = playerList; }

    public CommandManager getCommandManager() { return commandManager; }

    public ServerWorld getWorldForDimension(int dimension) { return worlds.get(dimension); }

    public String getServerName() { return serverName; }
    public String getServerOwner() { return serverOwner; }
    public GameType getDefaultGameType() { return defaultGameType; }
    public int getSpawnProtectionSize() { return spawnProtectionSize; }
    public int getCurrentPlayerCount() { return playerList.getCurrentPlayerCount(); }
    public int getMaxPlayers() { return maxPlayers; }
    public String[] getAllUsernames() { return playerList.getAllUsernames(); }

    public boolean isSinglePlayer() { return !isDedicatedServer(); }
    /**
     * Fixed false here, while the game's own server leaves this abstract for the dedicated server
     * to answer true.
     */
    public boolean isDedicatedServer() { return false; }
    public boolean isIntegratedServer() { return false; }
    public boolean getAllowNether() { return allowNether; }
    /** Whether players may hurt each other. */
    public boolean isPVPEnabled() { return pvp; }
    public boolean isCommandBlockEnabled() { return commandBlockEnabled; }
    /**
     * Only keeps the level in this field; the game's server also sets it on each of its loaded
     * worlds.
     */
    public void setDifficultyForAllWorlds(int difficulty) { this.difficulty = difficulty; }
}
