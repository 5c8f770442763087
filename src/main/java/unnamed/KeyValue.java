package unnamed;

/**
 * A mutable pair with public fields; equality is object identity.
 */
public class KeyValue {

	public String key;
	public String value;

	public KeyValue(String key1, String value1) {
		key = key1;
		value = value1;
	}
}
