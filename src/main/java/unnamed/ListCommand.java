package unnamed;

public class ListCommand extends CommandBase {
    public String getName() {
        return "list";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    public void processCommand(CommandSender sender, String[] args) {
        // Fills "commands.players.list" with the player count and the maximum, then passes it to sendMessage;
        // arguments are ignored.
        sender.sendMessage(sender.format("commands.players.list", net.minecraft.server.MinecraftServer.getServer().getCurrentPlayerCount(), net.minecraft.server.MinecraftServer.getServer().getMaxPlayers()));
        sender.sendMessage(net.minecraft.server.MinecraftServer.getServer().getPlayerList().getPlayerNamesAsString());
    }
}
