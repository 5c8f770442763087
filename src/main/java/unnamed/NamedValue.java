package unnamed;

/**
 * Pairs a key with a CommandSender, and both references are final after construction.
 */
public class NamedValue
{
	public final String key;
	public final CommandSender value;
	
	public NamedValue(String key, CommandSender value)
	{
		this.key = key;
		this.value = value;
	}
}
