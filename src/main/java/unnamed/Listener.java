package unnamed;

/**
 * Callbacks for text, title, subtitle, progress and clear events.
 */
public interface Listener
{

    public abstract void onText(String text);

    public abstract void onTitle(String title);

    public abstract void onSubtitle(String message);

    public abstract void onProgress(int progress);

    public abstract void onClear();
}
