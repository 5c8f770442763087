package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host game's ParentScreen: a ScreenBase whose subclasses override the hooks
 * under the host's names (initGui, drawScreen, updateScreen, keyTyped, mouseClicked,
 * mouseReleased, onGuiClosed); each ScreenBase hook hands on to the matching one.
 */
public class ParentScreen extends ScreenBase {
    /** Lines shown by a StringListWidget on this screen, and the selected one (-1: none). */
    public Content content = new Content();
    public int selectedLine = -1;
    public int listX = 10;
    public int listWidth = 200;

    public static class Content {
        public List lines = new ArrayList();
    }

    /** Top of layout row `row`: rows are 20 px apart below a 20 px margin. */
    public int rowY(int row) {
        return 20 + row * 20;
    }

    public void initGui() {
    }

    /** Answer of a question screen opened from this one (BaseScreen). */
    public void confirmClicked(boolean yes, int id) {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.render(mouseX, mouseY, partialTicks);
    }

    public void updateScreen() {
    }

    public void onGuiClosed() {
    }

    protected void keyTyped(char c, int key) {
        super.onKeyTyped(c, key);
    }

    protected void mouseClicked(int x, int y, int button) {
        super.onMouseClicked(x, y, button);
    }

    protected void mouseReleased(int x, int y, int button) {
        super.onMouseReleased(x, y, button);
    }

    @Override
    public void setupWidgets() {
        initGui();
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        drawScreen(mouseX, mouseY, partialTicks);
    }

    /** Called once per game tick while the screen is shown. */
    @Override
    public void onOpen() {
        updateScreen();
    }

    @Override
    public void onClose() {
        onGuiClosed();
    }

    @Override
    protected void onKeyTyped(char c, int key) {
        keyTyped(c, key);
    }

    @Override
    protected void onMouseClicked(int x, int y, int button) {
        mouseClicked(x, y, button);
    }

    @Override
    protected void onMouseReleased(int x, int y, int button) {
        mouseReleased(x, y, button);
    }
}
