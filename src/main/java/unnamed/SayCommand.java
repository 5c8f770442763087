package unnamed;

import java.util.List;

public class SayCommand extends CommandBase {
    public String getName() {
        return "say";
    }

    @Override
    public int getRequiredPermissionLevel() {
        // Level 1, higher than the 0 used by list and me.
        return 1;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return sender.format("commands.say.usage");
    }

    public void processCommand(CommandSender sender, String[] args) {
        // Rejects both no arguments and an empty first argument with the usage message.
        if (args.length > 0 && args[0].length() > 0) {
            String message = joinArgs(sender, args, 0, true);
            // Output has the form "[x] message", where x is getCommandSenderName().
            net.minecraft.server.MinecraftServer.getServer().getPlayerList().broadcastMessage(String.format("[%s] %s", sender.getCommandSenderName(), message));
        } else {
            throw new CommandSyntaxException("commands.say.usage");
        }
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args) {
        // No arguments gives null; otherwise the last argument is matched against the player names.
        return args.length >= 1 ? matchLastArg(args, net.minecraft.server.MinecraftServer.getServer().getAllUsernames()) : null;
    }
}
