/*
 * Runnable that downloads a short text from a URL and, if the text is not empty, fills in and lays
 * out the notice shown on the owning main menu screen. The URL comes from the system property
 * notice.url, or from a built-in default when that is unset. The notice text itself is fixed, and
 * the trimmed body of the download becomes the notice link. Every field is written while holding
 * the owner's notice lock, so code that reads them under the same lock never sees a half-built
 * notice. Any failure is printed and ends the run, leaving the notice fields as they were.
 */
package unnamed;

import java.net.URL;

class NoticeFetcher implements Runnable {
    final MainMenuScreen owner;

    NoticeFetcher(MainMenuScreen owner) {
        this.owner = owner;
    }

    public void run() {
        try {
            String notice = HttpUtil.readText(new URL(System.getProperty("notice.url", "http://assets.launcher.example/1_6_has_been_released.flag")));
            // A null or empty reply means there is no notice, and nothing is changed.
            if (notice != null && notice.length() > 0) {
                String trimmed = notice.trim();
                // Set the notice text and center it above the first button.
                synchronized (MainMenuScreen.getNoticeLock(this.owner)) {
                    MainMenuScreen.setNoticeLine1(this.owner, ChatFormat.BOLD + "Notice!" + ChatFormat.RESET + " Minecraft 1.6 is available for manual download.");
                    MainMenuScreen.setNoticeLink(this.owner, trimmed);
                    // The two lines are measured with the owner's two separate renderers, the
                    // first with getFontRenderer and the second with getTextRenderer.
                    MainMenuScreen.setNoticeLine1Width(this.owner, MainMenuScreen.getFontRenderer(this.owner).getStringWidth(MainMenuScreen.getNoticeLine1(this.owner)));
                    MainMenuScreen.setNoticeLine2Width(this.owner, MainMenuScreen.getTextRenderer(this.owner).getStringWidth(MainMenuScreen.noticeLine2));
                    // The box is as wide as the longer line, centered on the screen. For example,
                    // a width of 320 and a longest line of 200 give X 60 and a right edge of 260.
                    int max = Math.max(MainMenuScreen.getNoticeLine1Width(this.owner), MainMenuScreen.getNoticeLine2Width(this.owner));
                    MainMenuScreen.setNoticeX(this.owner, (this.owner.width - max) / 2);
                    // The notice is placed 24 pixels above the first button, so its bottom edge
                    // equals that button's top. This expects the button list to be non-empty;
                    // otherwise the resulting exception falls through to the catch below.
                    MainMenuScreen.setNoticeY(this.owner, ((ButtonWidget)MainMenuScreen.getButtonList(this.owner).get(0)).yPosition - 24);
                    MainMenuScreen.setNoticeRight(this.owner, MainMenuScreen.getNoticeX(this.owner) + max);
                    MainMenuScreen.setNoticeBottom(this.owner, MainMenuScreen.getNoticeY(this.owner) + 24);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
