/*
 * Keeps chat as wrapped display lines plus an unwrapped history, and draws the newest lines fading
 * out over time, with a scroll bar while the chat input screen is open. Messages enter through
 * printChat or printFormatted. addLines wraps them to the current width and scale and inserts them
 * at the front of both lists, each capped at 100 entries. refreshChat rebuilds the display lines
 * from the history. scrollOffset and scrolled are shared by drawing, scrolling, adding lines and
 * getChatLineAt. Sent messages are kept apart for input history.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import client.base.core.main.ClientBootstrap;
import client.base.core.names.NameReplacement;
import client.base.core.names.NameReplacements;

public class ChatGui extends GuiDrawing {

	private final Minecraft mc;

	/**
	 * Messages typed by the player, oldest first, which the input screen steps through.
	 */
	private final List sentHistory = new ArrayList();

	/**
	 * Unwrapped messages, newest first, which refreshChat replays.
	 */
	private final List chatHistory = new ArrayList();
	/**
	 * Wrapped lines, newest at index 0; drawing, scrolling and hit tests index into this list.
	 */
	private final List visibleLines = new ArrayList();
	private int scrollOffset = 0;
	/**
	 * Set when a line arrives while scrolled up; it only changes the scroll bar colour.
	 */
	private boolean scrolled = false;
	public ChatGui(Minecraft mc) {
		this.mc = mc;
	}

	public void drawChat(int time) {
		// A chatVisibility of 2 skips all drawing.
		if (mc.gameSettings.chatVisibility != 2) {
			int maxLines = getMaxLines();
			boolean chatOpen = false;
			int drawnLines = 0;
			int lineCount = visibleLines.size();
			// A setting of 0 still gives 0.1.
			float opacity = mc.gameSettings.chatOpacity * 0.9F + 0.1F;
			if (lineCount > 0) {
				if (isChatOpen()) {
					chatOpen = true;
				}

				float scale = getScale();
				int width = MathHelper.ceil((float)getChatWidth() / scale);
				GL11.glPushMatrix();
				GL11.glTranslatef(2.0F, 20.0F, 0.0F);
				GL11.glScalef(scale, scale, 1.0F);

				for (int line = 0; line + scrollOffset < visibleLines.size() && line < maxLines; ++line) {
					ChatLine chatLine = (ChatLine)visibleLines.get(line + scrollOffset);
					if (chatLine != null) {
						int age = time - chatLine.getTime();
						if (age < 200 || chatOpen) {
							// Lines stay fully opaque for about 180 ticks, then fade. At age 190,
							// fade is (1 - 0.95) * 10 = 0.5, which squares to alpha 63. From age
							// 200 on, a line is skipped unless the chat is open.
							double fade = (double)age / 200.0D;
							fade = 1.0D - fade;
							fade *= 10.0D;
							if (fade < 0.0D) {
								fade = 0.0D;
							}

							if (fade > 1.0D) {
								fade = 1.0D;
							}

							int alpha = (int)(255.0D * (fade * fade));
							if (chatOpen) {
								alpha = 255;
							}

							alpha = (int)((float)alpha * opacity);
							// Counted even when too faint to draw, so the scroll bar's drawn
							// height covers every row that fits.
							++drawnLines;
							if (alpha > 3) {
								int x = 0;
								// Row 0 is the newest line at the bottom, and each later row sits
								// 9 units higher.
								int y = -line * 9;
								drawRect(x, y - 9, x + width + 4, y, alpha / 2 << 24);
								GL11.glEnable(3042);
								String text = chatLine.getMessage();
								if (!mc.gameSettings.chatColors) {
									text = Formatting.stripColorCodes(text);
								}

								mc.fontRenderer.drawString(text, x, y - 8, 16777215 + (alpha << 24));
							}
						}
					}
				}

				if (chatOpen) {
					int fontHeight = mc.fontRenderer.fontHeight;
					GL11.glTranslatef(-3.0F, 0.0F, 0.0F);
					int totalHeight = lineCount * fontHeight + lineCount;
					int drawnHeight = drawnLines * fontHeight + drawnLines;
					// The bar is scaled from total to drawn height. With font height 9, 100 lines
					// and 10 drawn, totalHeight is 1000 and drawnHeight is 100, so the bar is 10
					// high and moves up one unit per line scrolled.
					int barOffset = scrollOffset * drawnHeight / lineCount;
					int barHeight = drawnHeight * drawnHeight / totalHeight;
					if (totalHeight != drawnHeight) {
						int barAlpha = barOffset > 0 ? 170 : 96;
						int barColor = scrolled ? 13382451 : 3355562;
						drawRect(0, -barOffset, 2, -barOffset - barHeight, barColor + (barAlpha << 24));
						drawRect(2, -barOffset, 1, -barOffset - barHeight, 13421772 + (barAlpha << 24));
					}
				}

				GL11.glPopMatrix();
			}

		}
	}

	public void clearAll() {
		visibleLines.clear();
		chatHistory.clear();
		sentHistory.clear();
	}

	public void printFormatted(String message) {
		// Doubled section signs are dropped, and reset codes become white codes so the green
		// highlight below ends in white.
		String display = message.replace("§§", "").replace("§r", "§f");
		ClientBootstrap.init();
		// Shows each configured name's replacement highlighted in green
		for (NameReplacement replacement : NameReplacements.list) {
			display = display.replace(replacement.getTarget(), "§a" + replacement.getReplacement() + "§f");
		}
		printChat(display, 0);
	}
	/**
	 * A non-zero id replaces an earlier line with the same id, because addLines removes it first.
	 * The text is also logged.
	 */
	public void printChat(String text, int id) {
		addLines(text, id, mc.ingameGUI.getUpdateCounter(), false);
		mc.getLogger().logInfo("[CHAT] " + text);
	}

	/**
	 * pastHistory is true only for refreshChat's replay, so replayed messages are not added to the
	 * history again.
	 */
	private void addLines(String wrapMe, int id, int time, boolean pastHistory) {
		boolean chatOpen = isChatOpen();
		boolean firstLine = true;
		if (id != 0) {
			removeLinesById(id);
		}

		Iterator iterator = mc.fontRenderer.listFormattedStringToWidth(wrapMe, MathHelper.floor((float)getChatWidth() / getScale())).iterator();

		while (iterator.hasNext()) {
			String line = (String)iterator.next();
			// While the player is scrolled up, each new line pushes the offset one further, so the
			// same lines stay in view.
			if (chatOpen && scrollOffset > 0) {
				scrolled = true;
				scrollBy(1);
			}

			if (!firstLine) {
				// Continuation lines of a wrapped message get one leading space.
				line = " " + line;
			}

			firstLine = false;
			// Inserting at index 0 reverses a message's wrapped lines in the list, so its first
			// line is drawn on top.
			visibleLines.add(0, new ChatLine(time, line, id));
		}

		while (visibleLines.size() > 100) {
			visibleLines.remove(visibleLines.size() - 1);
		}

		if (!pastHistory) {
			chatHistory.add(0, new ChatLine(time, wrapMe.trim(), id));

			while (chatHistory.size() > 100) {
				chatHistory.remove(chatHistory.size() - 1);
			}
		}

	}

	public void refreshChat() {
		visibleLines.clear();
		resetScroll();

		// Walking oldest to newest lets front insertion rebuild the same newest-first order.
		for (int i = chatHistory.size() - 1; i >= 0; --i) {
			ChatLine chatLine = (ChatLine)chatHistory.get(i);
			addLines(chatLine.getMessage(), chatLine.getId(), chatLine.getTime(), true);
		}

	}

	public List getSentHistory() {
		return sentHistory;
	}

	public void addSentMessage(String message) {
		// Only a repeat of the most recent message is skipped; earlier duplicates are kept.
		if (sentHistory.isEmpty() || !((String)sentHistory.get(sentHistory.size() - 1)).equals(message)) {
			sentHistory.add(message);
		}

	}

	public void resetScroll() {
		scrollOffset = 0;
		scrolled = false;
	}

	public void scrollBy(int amount) {
		scrollOffset += amount;
		int lineCount = visibleLines.size();
		// The offset is first clamped to the last full page. With fewer lines than maxLines this
		// goes negative, and the next check resets it to 0 and clears scrolled.
		if (scrollOffset > lineCount - getMaxLines()) {
			scrollOffset = lineCount - getMaxLines();
		}

		if (scrollOffset <= 0) {
			scrollOffset = 0;
			scrolled = false;
		}

	}

	public ChatUrl getChatLineAt(int coordX, int coordY) {
		if (!isChatOpen()) {
			return null;
		} else {
			int scaleFactor = (new GuiScaleCalculator(mc.gameSettings, mc.displayWidth, mc.displayHeight)).getScaleFactor();
			float scale = getScale();
			// Window pixels are divided by the GUI scale factor and then by the chat scale. Mouse
			// y counts up from the bottom, which matches rows that grow upward.
			int x = coordX / scaleFactor - 3;
			int y = coordY / scaleFactor - 25;
			x = MathHelper.floor((float)x / scale);
			y = MathHelper.floor((float)y / scale);
			if (x >= 0 && y >= 0) {
				int lines = Math.min(getMaxLines(), visibleLines.size());
				if (x <= MathHelper.floor((float)getChatWidth() / getScale()) && y < mc.fontRenderer.fontHeight * lines + lines) {
					// Each row is fontHeight + 1 units tall, and adding scrollOffset maps the row
					// to its list index.
					int index = y / (mc.fontRenderer.fontHeight + 1) + scrollOffset;
					return new ChatUrl(mc.fontRenderer, (ChatLine)visibleLines.get(index), x, y - (index - scrollOffset) * mc.fontRenderer.fontHeight + index);
				} else {
					return null;
				}
			} else {
				return null;
			}
		}
	}


	public void printTranslated(String key, Object... values) {
		printFormatted(Translator.getInstance().format(key, values));
	}

	public boolean isChatOpen() {
		return mc.currentScreen instanceof ChatInputScreen;
	}

	/**
	 * Removes at most one line: the first display line with the id. Only when no display line
	 * matches does it remove the first history entry with that id.
	 */
	public void removeLinesById(int removeID) {
		Iterator iterator = visibleLines.iterator();

		ChatLine chatLine;
		do {
			if (!iterator.hasNext()) {
				iterator = chatHistory.iterator();

				do {
					if (!iterator.hasNext()) {
						return;
					}

					chatLine = (ChatLine)iterator.next();
				} while (chatLine.getId() != removeID);

				iterator.remove();
				return;
			}

			chatLine = (ChatLine)iterator.next();
		} while (chatLine.getId() != removeID);

		iterator.remove();
	}

	public int getChatWidth() {
		return chatWidthFor(mc.gameSettings.chatWidth);
	}

	public int getChatHeight() {
		return chatHeightFor(isChatOpen() ? mc.gameSettings.chatHeightFocused : mc.gameSettings.chatHeightUnfocused);
	}

	public float getScale() {
		return mc.gameSettings.chatScale;
	}

	/**
	 * Maps a 0 to 1 setting onto 40 to 320 units; 0.5 gives floor(0.5 * 280 + 40) = 180.
	 */
	public static final int chatWidthFor(float fraction) {
		int maxWidth = 320;
		int minWidth = 40;
		return MathHelper.floor(fraction * (maxWidth - minWidth) + minWidth);
	}

	/**
	 * Maps a 0 to 1 setting onto 20 to 180 units; 0.5 gives 100, so getMaxLines yields 100 / 9 =
	 * 11 rows.
	 */
	public static final int chatHeightFor(float fraction) {
		int maxHeight = 180;
		int minHeight = 20;
		return MathHelper.floor(fraction * (maxHeight - minHeight) + minHeight);
	}

	public int getMaxLines() {
		return getChatHeight() / 9;
	}
}
