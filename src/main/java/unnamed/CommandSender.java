/*
 * Contract for a command issuer: name, messages, permission by level, formatting and position.
 */
package unnamed;

public interface CommandSender {
	public String getCommandSenderName();
	public void sendMessage(String message);

	public boolean canUseCommand(int level, String commandName);

	public String format(String key, Object... args);

	public BlockPos getPosition();
}
