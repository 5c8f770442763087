package unnamed;

public interface Localizer {
	public String getLocale();
	public void setLocale(String locale);

	public boolean hasEntry(int level, String key);

	/**
	 * Arguments are varargs, so callers may pass none beyond the key.
	 */
	public String format(String key, Object... args);

	public BlockPos getPosition();
}
