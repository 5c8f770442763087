/*
 * Shows a title and a "status N%" line while some outside work reports through the Listener
 * callbacks. The callbacks chain downward: a new title resets the status to "Working...", and a
 * new status resets the progress to 0. So each stage starts clean. onClear only raises a flag, and
 * the next render call closes the screen instead of drawing.
 */
package unnamed;

public class ProgressScreen extends ScreenBase implements Listener {
    private String title = "";
    private String status = "";
    private int progress = 0;
    private boolean done;

    @Override
    public void onText(String text) {
        onTitle(text);
    }

    @Override
    public void onTitle(String title) {
        this.title = title;
        onSubtitle("Working...");
    }

    @Override
    public void onSubtitle(String message) {
        this.status = message;
        onProgress(0);
    }

    @Override
    public void onProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void onClear() {
        done = true;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        // Closing happens here rather than in onClear, so the screen is dismissed from the render
        // pass. It then returns before drawing anything.
        if (done) {
            mc.displayGuiScreen(null);
            return;
        }

        drawBackground();
        drawCenteredString(fontRenderer, title, width / 2, 70, 0xffffff);
        // The progress number is printed as given, with no clamping. For example, status "Saving"
        // and progress 40 show as "Saving 40%".
        drawCenteredString(fontRenderer, status + " " + progress + "%", width / 2, 90, 0xffffff);
        super.render(mouseX, mouseY, partialTicks);
    }
}
