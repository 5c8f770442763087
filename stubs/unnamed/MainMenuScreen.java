package unnamed;

import java.util.List;

import app.gui.options.OptionsScreen;

/**
 * Stand-in for the host game's MainMenuScreen: Singleplayer, Multiplayer, Options and Quit
 * buttons, and a notice box that a NoticeFetcher thread fills in (the static accessors are its way in).
 */
public class MainMenuScreen extends ParentScreen {
    static String noticeLine2 = "";
    private final Object noticeLock = new Object();
    private String noticeLine1 = "";
    private String noticeLink = "";
    private int noticeLine1Width;
    private int noticeLine2Width;
    private int noticeX;
    private int noticeY;
    private int noticeRight;
    private int noticeBottom;

    public MainMenuScreen() {
        Thread t = new Thread(new NoticeFetcher(this), "Notice fetcher");
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void initGui() {
        int y = height / 4 + 48;
        widgets.add(new ButtonWidget(1, width / 2 - 100, y, I18n.translate("menu.singleplayer")));
        widgets.add(new ButtonWidget(2, width / 2 - 100, y + 24, I18n.translate("menu.multiplayer")));
        widgets.add(new ButtonWidget(0, width / 2 - 100, y + 72, 98, 20, I18n.translate("menu.options")));
        widgets.add(new ButtonWidget(4, width / 2 + 2, y + 72, 98, 20, I18n.translate("menu.quit")));
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (button.id == 0) {
            mc.displayGuiScreen(new OptionsScreen(this));
        } else if (button.id == 1) {
            mc.displayGuiScreen(new SelectWorldScreen(this));
        } else if (button.id == 2) {
            mc.displayGuiScreen(new MultiplayerScreen(this));
        } else if (button.id == 4) {
            mc.running = false;
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // Draws only the background, the notice and the buttons; the game's menu also draws its
        // logo and splash text.
        drawBackground();
        synchronized (noticeLock) {
            if (noticeLine1.length() > 0) {
                drawRect(noticeX - 2, noticeY - 2, noticeRight + 2, noticeBottom - 1, 0x55200000);
                drawString(fontRenderer, noticeLine1, noticeX, noticeY, 0xFFFFFF);
                drawString(fontRenderer, noticeLine2, (width - noticeLine2Width) / 2, noticeY + 12, 0xFFFFFF);
            }
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** The link of the fetched notice, or "" before one arrived. */
    public String getNoticeLink() {
        return noticeLink;
    }

    static Object getNoticeLock(MainMenuScreen s) { return s.noticeLock; }
    static String getNoticeLine1(MainMenuScreen s) { return s.noticeLine1; }
    static void setNoticeLine1(MainMenuScreen s, String v) { s.noticeLine1 = v; }
    static void setNoticeLink(MainMenuScreen s, String v) { s.noticeLink = v; }
    static FontRenderer getFontRenderer(MainMenuScreen s) { return s.fontRenderer; }
    static FontRenderer getTextRenderer(MainMenuScreen s) { return s.fontRenderer; }
    static int getNoticeLine1Width(MainMenuScreen s) { return s.noticeLine1Width; }
    static void setNoticeLine1Width(MainMenuScreen s, int v) { s.noticeLine1Width = v; }
    static int getNoticeLine2Width(MainMenuScreen s) { return s.noticeLine2Width; }
    static void setNoticeLine2Width(MainMenuScreen s, int v) { s.noticeLine2Width = v; }
    static int getNoticeX(MainMenuScreen s) { return s.noticeX; }
    static void setNoticeX(MainMenuScreen s, int v) { s.noticeX = v; }
    static int getNoticeY(MainMenuScreen s) { return s.noticeY; }
    static void setNoticeY(MainMenuScreen s, int v) { s.noticeY = v; }
    static void setNoticeRight(MainMenuScreen s, int v) { s.noticeRight = v; }
    static void setNoticeBottom(MainMenuScreen s, int v) { s.noticeBottom = v; }
    static List getButtonList(MainMenuScreen s) { return s.widgets; }
}
