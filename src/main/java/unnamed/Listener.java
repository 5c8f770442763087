package unnamed;

/**
 * Callbacks for text, title, subtitle, timing and clear events.
 */
public interface Listener
{

    public abstract void onText(String s);

    public abstract void onTitle(String s);

    public abstract void onSubtitle(String s);

    public abstract void onTimes(int i);

    public abstract void onClear();
}
