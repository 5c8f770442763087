/*
 * Shows a message between BaseScreen's titles and two option buttons. The buttons have ids 0 and
 * 1, sit 160 px apart starting 155 px left of centre, and are labelled from the inherited
 * firstLabel and secondLabel.
 */
package unnamed;

public class MessageScreen extends BaseScreen {
  private String message;

  public MessageScreen(ParentScreen parent, String titleLine1,
      String titleLine2, String message, int alertElementID) {
    super(parent, titleLine1, titleLine2, alertElementID);
    this.message = message;
  }

  @Override
  public void initGui() {
    this.widgets.add(new OptionButton(0, this.width / 2 - 155,
        this.height / 6 + 112, this.firstLabel));
    this.widgets.add(new OptionButton(1, this.width / 2 - 155 + 160,
        this.height / 6 + 112, this.secondLabel));
  }

  @Override
  public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    // The base screen is drawn first, so the message at y 110 is drawn over it in colour 16777215.
    super.drawScreen(mouseX, mouseY, partialTicks);
    drawCenteredString(this.fontRenderer, this.message, this.width / 2, 110,
        16777215);
  }
}
