package unnamed;

import java.io.IOException;

/**
 * Stand-in for the host game's multiplayer screen: lists the LAN games that a LanServerDetector
 * hears and the online worlds that a ListRefresher fetches, anew each tick. Create opens
 * CreateWorldScreen; leaving the screen stops the detector and the refresher.
 */
public class MultiplayerScreen extends ParentScreen {
    private final ScreenBase parentScreen;
    private LanServerListener lanGames;
    LanServerDetector detector;
    ListRefresher onlineWorlds;
    private StringListWidget list;

    public MultiplayerScreen(ScreenBase parentScreen) {
        this.parentScreen = parentScreen;
    }

    @Override
    public void initGui() {
        lanGames = new LanServerListener();
        try {
            detector = new LanServerDetector(lanGames);
            detector.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        onlineWorlds = new ListRefresher(mc.session);
        listWidth = width - 20;
        list = new StringListWidget(this);
        // Unlike the host game's multiplayer screen, which joins, adds, edits and deletes saved
        // servers, this one offers only Create, which opens world creation, and Cancel.
        widgets.add(new ButtonWidget(3, width / 2 - 154, height - 28, 150, 20, I18n.translate("selectWorld.create")));
        widgets.add(new ButtonWidget(0, width / 2 + 4, height - 28, 150, 20, I18n.translate("gui.cancel")));
        updateScreen();
    }

    @Override
    public void updateScreen() {
        content.lines.clear();
        content.lines.add("LAN games:");
        content.lines.addAll(lanGames.getGames());
        content.lines.add("Online worlds:");
        if (System.getProperty("mco.url") == null) {
            content.lines.add("The list could not be read: no mco.url");
        }
        for (Object o : onlineWorlds.getEntries()) {
            content.lines.add(((ServerEntry) o).name);
        }
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        mc.displayGuiScreen(button.id == 3 ? new CreateWorldScreen(this) : parentScreen);
    }

    @Override
    public void onGuiClosed() {
        if (detector != null) {
            detector.interrupt();
        }
        onlineWorlds.stop();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        list.drawScreen(mouseX, mouseY, partialTicks);
        drawCenteredString(fontRenderer, I18n.translate("menu.multiplayer"), width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
