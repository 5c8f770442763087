package unnamed;

/**
 * Pairs a key with a Localizer, and both references are final after construction.
 */
public class NamedValue
{
	public final String key;
	public final Localizer value;
	
	public NamedValue(String key, Localizer value)
	{
		this.key = key;
		this.value = value;
	}
}
