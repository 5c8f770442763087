package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the host game's command dispatcher: runs the first-commit commands by name. */
public class CommandManager {
    private final Map<String, CommandBase> commands = new LinkedHashMap<String, CommandBase>();

    public CommandManager() {
        register(new ListCommand());
        register(new MeCommand());
        register(new SayCommand());
    }

    public void register(CommandBase command) { commands.put(command.getName(), command); }

    public Map<String, CommandBase> getCommands() { return commands; }

    /**
     * Runs "name args..." (a leading slash is dropped) for the sender. Returns 1 when the command
     * ran, 0 when it is unknown, not permitted or failed; a failure's message goes to the sender.
     */
    public int executeCommand(CommandSender sender, String line) {
        String text = line.startsWith("/") ? line.substring(1) : line;
        String[] parts = text.trim().split(" +");
        CommandBase command = commands.get(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Try /help for a list of commands");
            return 0;
        }
        if (!command.canCommandSenderUseCommand(sender)) {
            sender.sendMessage("You do not have permission to use this command.");
            return 0;
        }
        try {
            command.processCommand(sender, Arrays.copyOfRange(parts, 1, parts.length));
            return 1;
        } catch (CommandSyntaxException e) {
            sender.sendMessage("Usage: " + sender.format(e.getMessage()));
            return 0;
        }
    }
}
