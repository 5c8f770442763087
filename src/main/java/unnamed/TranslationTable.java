package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Each lookup takes the Localizer with the key; collections are untyped.
 */
public interface TranslationTable {
	public int indexOf(Localizer localizer, String key);

	public List getValues(Localizer localizer, String key);

	public List getAllKeys(Localizer localizer);

	public Map getTable();
}
