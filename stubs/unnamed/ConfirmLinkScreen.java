package unnamed;

/** Stand-in for the host game's "open this link?" screen: Yes and No answer the parent's onFocusChanged with the given id. */
public class ConfirmLinkScreen extends ScreenBase {

    private final ScreenBase parent;
    private final String url;
    private final int id;

    /**
     * The trusted flag is ignored here; the host game's screen shows a warning about untrusted
     * links when it is false.
     */
    public ConfirmLinkScreen(ScreenBase parent, String url, int id, boolean trusted) {
        this.parent = parent;
        this.url = url;
        this.id = id;
    }

    @Override
    public void setupWidgets() {
        widgets.add(new ButtonWidget(0, width / 2 - 155, height / 6 + 96, 150, 20, "Yes"));
        widgets.add(new ButtonWidget(1, width / 2 + 5, height / 6 + 96, 150, 20, "No"));
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        parent.onFocusChanged(button.id == 0, id);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredString(fontRenderer, "Open this link?", width / 2, 70, 0xffffff);
        drawCenteredString(fontRenderer, url, width / 2, 90, 0xffff55);
        super.render(mouseX, mouseY, partialTicks);
    }
}
