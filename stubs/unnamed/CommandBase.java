package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game's CommandBase. */
public abstract class CommandBase {
    public abstract String getName();

    public abstract void processCommand(CommandSender sender, String[] args);

    public int getRequiredPermissionLevel() { return 4; }

    public String getUsage(CommandSender sender) { return "/" + getName(); }

    public List tabComplete(CommandSender sender, String[] args) { return null; }

    public boolean canCommandSenderUseCommand(CommandSender sender) {
        return sender.canUseCommand(getRequiredPermissionLevel(), getName());
    }

    /** Joins args from index start with single spaces; the flag (selector expansion) is ignored. */
    public static String joinArgs(CommandSender sender, String[] args, int start, boolean expandSelectors) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < args.length; i++) {
            if (i > start) sb.append(' ');
            sb.append(args[i]);
        }
        return sb.toString();
    }

    /** The options that start with the last argument, ignoring case. */
    public static List matchLastArg(String[] args, String... options) {
        String last = args.length == 0 ? "" : args[args.length - 1];
        List result = new ArrayList();
        for (String option : options) {
            if (option.regionMatches(true, 0, last, 0, last.length())) result.add(option);
        }
        return result;
    }
}
