/*
 * Handles the "me" chat command: with at least one argument it joins them into one message and
 * sends it to every player through the player list, and with none it throws a syntax exception
 * carrying the usage key.
 */
package unnamed;

import java.util.List;

public class MeCommand extends CommandBase {
    public String getName() {
        return "me";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    @Override
    public String getUsage(CommandSender sender) {
        return sender.format("commands.me.usage");
    }

    public void processCommand(CommandSender sender, String[] args) {
        // Only an empty array fails, so a single empty-string argument still passes and is sent.
        if (args.length > 0) {
            // Joins every argument from index 0; the flag comes from canUseCommand(1, "me").
            String message = joinArgs(sender, args, 0, sender.canUseCommand(1, "me"));
            // Text is "* ", then getCommandSenderName(), a space and the message.
            net.minecraft.server.MinecraftServer.getServer().getPlayerList().sendToAll(new ChatMessage("* " + sender.getCommandSenderName() + " " + message));
        } else {
            throw new CommandSyntaxException("commands.me.usage");
        }
    }

    @Override
    public List tabComplete(CommandSender sender, String[] args) {
        // Only the last argument is matched against all usernames.
        return matchLastArg(args, net.minecraft.server.MinecraftServer.getServer().getAllUsernames());
    }
}
