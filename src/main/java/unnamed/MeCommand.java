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
    public String getUsage(Localizer localizer) {
        return localizer.format("commands.me.usage");
    }

    public void processCommand(Localizer localizer, String[] args) {
        // An empty argument array is a usage error; unlike say, an empty first argument is still
        // accepted.
        if (args.length > 0) {
            // Joins every argument from index 0; the flag comes from hasEntry(1, "me").
            String message = joinArgs(localizer, args, 0, localizer.hasEntry(1, "me"));
            // Text is "* ", then getLocale(), a space and the message.
            net.minecraft.server.MinecraftServer.getServer().getPlayerList().sendToAll(new ChatMessage("* " + localizer.getLocale() + " " + message));
        } else {
            throw new CommandSyntaxException("commands.me.usage");
        }
    }

    @Override
    public List tabComplete(Localizer localizer, String[] args) {
        return matchLastArg(args, net.minecraft.server.MinecraftServer.getServer().getAllUsernames());
    }
}
