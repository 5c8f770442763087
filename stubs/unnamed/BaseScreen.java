package unnamed;

/**
 * Stand-in for the host game's BaseScreen: a question with two title lines and two buttons; a
 * click answers the parent screen through confirmClicked(button 0 pressed, id) .
 */
public class BaseScreen extends ParentScreen {
    protected ParentScreen parent;
    protected String titleLine1;
    protected String titleLine2;
    protected String firstLabel;
    protected String secondLabel;
    protected int id;

    public BaseScreen(ParentScreen parent, String titleLine1, String titleLine2, int id) {
        this(parent, titleLine1, titleLine2, I18n.translate("gui.yes"), I18n.translate("gui.no"), id);
    }

    public BaseScreen(ParentScreen parent, String titleLine1, String titleLine2, String firstLabel, String secondLabel, int id) {
        this.parent = parent;
        this.titleLine1 = titleLine1;
        this.titleLine2 = titleLine2;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.id = id;
    }

    @Override
    public void initGui() {
        widgets.add(new OptionButton(0, width / 2 - 155, height / 6 + 96, firstLabel));
        widgets.add(new OptionButton(1, width / 2 - 155 + 160, height / 6 + 96, secondLabel));
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (parent != null) {
            parent.confirmClicked(button.id == 0, id);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredString(fontRenderer, titleLine1, width / 2, 70, 0xFFFFFF);
        drawCenteredString(fontRenderer, titleLine2, width / 2, 90, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
