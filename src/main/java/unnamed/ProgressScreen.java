package unnamed;

/**
 * Each update resets the levels below it: a new title sets the status to "Working...", and any new
 * status sets progress to 0.
 */
public class ProgressScreen extends ScreenBase implements Listener {
    private String title = "";
    private String status = "";
    private int progress = 0;
    private boolean done;

    @Override
    public void onText(String s) {
        onTitle(s);
    }

    @Override
    public void onTitle(String title) {
        this.title = title;
        onSubtitle("Working...");
    }

    @Override
    public void onSubtitle(String message) {
        this.status = message;
        onTimes(0);
    }

    @Override
    public void onTimes(int progress) {
        this.progress = progress;
    }

    @Override
    public void onClear() {
        done = true;
    }

    @Override
    public void render(int i, int j, float f) {
        // After onClear, the next render closes the screen instead of drawing it.
        if (done) {
            mc.displayGuiScreen((ScreenBase)null);
            return;
        }

        drawBackground();
        drawCenteredString(fontRenderer, title, width / 2, 70, 0xffffff);
        drawCenteredString(fontRenderer, status + " " + progress + "%", width / 2, 90, 0xffffff);
        super.render(i, j, f);
    }
}
