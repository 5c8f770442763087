package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Each lookup takes the CommandSender with the key; collections are untyped.
 */
public interface TranslationTable {
	public int indexOf(CommandSender sender, String key);

	public List getValues(CommandSender sender, String key);

	public List getAllKeys(CommandSender sender);

	public Map getTable();
}
