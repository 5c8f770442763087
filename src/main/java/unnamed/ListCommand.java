package unnamed;

public class ListCommand extends CommandBase {
    public String getName() {
        return "list";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    public void processCommand(Localizer localizer, String[] args) {
        // Fills "commands.players.list" with the player count and the maximum, then passes it to setLocale;
        // arguments are ignored.
        localizer.setLocale(localizer.format("commands.players.list", net.minecraft.server.MinecraftServer.getServer().getCurrentPlayerCount(), net.minecraft.server.MinecraftServer.getServer().getMaxPlayers()));
        localizer.setLocale(net.minecraft.server.MinecraftServer.getServer().getPlayerList().getPlayerNamesAsString());
    }
}
