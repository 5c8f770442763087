/*
 * Runs the chat input line: it edits text in a TextField, sends or handles it on submit, steps
 * through sent history, scrolls the chat, opens clicked links and completes words. Completion is
 * asynchronous. The first completion key press sends a SearchRequest and sets awaitingCompletions;
 * setCompletions later fills the list and calls autocomplete, and further presses cycle through
 * the list. Any other key clears awaitingCompletions, so a reply that arrives after more typing is
 * ignored. Link clicks may go through a confirm screen that answers through onFocusChanged.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ChatInputScreen extends ScreenBase {

	/**
	 * Draft typed before stepping into history, restored when stepping forward past the newest
	 * entry.
	 */
	private String savedInput = "";
	/**
	 * Index into the sent history; it equals the history's size while a new draft is being edited.
	 */
	private int historyIndex = -1;
	private boolean completing = false;
	private boolean awaitingCompletions = false;
	private int completionIndex = 0;
	private List completions = new ArrayList();

	private URI pendingLink = null;
	protected TextField inputField;
	private String initialText = "";
	public ChatInputScreen() {}
	public ChatInputScreen(String initial) { initialText = initial; }
	@Override
	public void setupWidgets() {
		Keyboard.enableRepeatEvents(true);
		// Starting one past the newest message means the first step back shows the newest.
		historyIndex = mc.ingameGUI.getChatGui().getSentHistory().size();
		inputField = new TextField(fontRenderer, 4, height - 12, width - 4, 12);
		inputField.setMaxStringLength(100);
		inputField.setEnableBackgroundDrawing(false);
		inputField.setFocused(true);
		inputField.setText(initialText);
		inputField.setCanLoseFocus(false);
	}

	@Override
	public void onClose() {
		Keyboard.enableRepeatEvents(false);
		mc.ingameGUI.getChatGui().resetScroll();
	}

	@Override
	public void onOpen() {
		inputField.updateCursorCounter();
	}

	@Override
	protected void onKeyTyped(char ch, int keyCode) {
		awaitingCompletions = false;
		if (keyCode == 15) {
			autocomplete();
		} else {
			completing = false;
		}

		if (keyCode == 1) {
			mc.displayGuiScreen((ScreenBase)null);
		} else if (keyCode == 28) {
			// Non-empty text is recorded, then sent to the server only when handleClientCommand
			// does not claim it. The screen closes even for empty input.
			String text = inputField.getText().trim();
			if (text.length() > 0) {
				mc.ingameGUI.getChatGui().addSentMessage(text);
				if (!mc.handleClientCommand(text)) {
					mc.player.sendChatMessage(text);
				}
			}

			mc.displayGuiScreen((ScreenBase)null);
		} else if (keyCode == 200) {
			scrollHistory(-1);
		} else if (keyCode == 208) {
			scrollHistory(1);
		} else if (keyCode == 201) {
			// Paging moves one line less than a page, so one line stays in view across pages.
			mc.ingameGUI.getChatGui().scrollBy(mc.ingameGUI.getChatGui().getMaxLines() - 1);
		} else if (keyCode == 209) {
			mc.ingameGUI.getChatGui().scrollBy(-mc.ingameGUI.getChatGui().getMaxLines() + 1);
		} else {
			inputField.handleKeyPress(ch, keyCode);
		}

	}

	@Override
	public void handleMouseInput() {
		super.handleMouseInput();
		int scroll = Mouse.getEventDWheel();
		if (scroll != 0) {
			// Each wheel event moves 1 line with shift held and 7 without, whatever the raw delta.
			if (scroll > 1) {
				scroll = 1;
			}
			if (scroll < -1) {
				scroll = -1;
			}

			if (!isShiftDown()) {
				scroll *= 7;
			}

			mc.ingameGUI.getChatGui().scrollBy(scroll);
		}
	}
	@Override
	protected void onMouseClicked(int mx, int my, int button) {
		if (button == 0 && mc.gameSettings.chatLinks) {
			ChatUrl chatUrl = mc.ingameGUI.getChatGui().getChatLineAt(Mouse.getX(), Mouse.getY());
			if (chatUrl != null) {
				URI uri = chatUrl.toUri();
				if (uri != null) {
					if (mc.gameSettings.chatLinksPrompt) {
						// The link is kept until the confirm screen answers through onFocusChanged
						// with id 0.
						pendingLink = uri;
						mc.displayGuiScreen(new ConfirmLinkScreen(this, chatUrl.getUrl(), 0, false));
					} else {
						openLink(uri);
					}
					// A handled link click does not reach the text field or the superclass.
					return;
				}
			}
		}

		inputField.mouseClicked(mx, my, button);
		super.onMouseClicked(mx, my, button);
	}

	@Override
	public void onFocusChanged(boolean confirmed, int button) {
		// Whatever the answer, the link is dropped and this screen is shown again.
		if (button == 0) {
			if (confirmed) {
				openLink(pendingLink);
			}

			pendingLink = null;
			mc.displayGuiScreen(this);
		}

	}

	private void openLink(URI url) {
		try {
			// java.awt.Desktop is reached by reflection, and any failure is only printed.
			Class desktopClass = Class.forName("java.awt.Desktop");
			Object desktop = desktopClass.getMethod("getDesktop").invoke((Object)null);
			desktopClass.getMethod("browse", URI.class).invoke(desktop, url);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	public void autocomplete() {
		int wordStart;
		// When cycling, the previous completion is removed back to the word boundary, and the
		// index wraps to the first entry after the last.
		if (completing) {
			inputField.deleteFromCursor(inputField.findWordBoundary(-1, inputField.getCursorPosition(), false) - inputField.getCursorPosition());
			if (completionIndex >= completions.size()) {
				completionIndex = 0;
			}
		} else {
			// On a first press the old results are cleared and new ones requested. The list is
			// still empty here, so the method returns and waits for setCompletions.
			wordStart = inputField.findWordBoundary(-1, inputField.getCursorPosition(), false);
			completions.clear();
			completionIndex = 0;
			String partial = inputField.getText().substring(wordStart).toLowerCase();
			String before = inputField.getText().substring(0, inputField.getCursorPosition());
			collectCompletions(before, partial);
			if (completions.isEmpty()) {
				return;
			}

			completing = true;
			// The partial word is removed so the chosen completion replaces it.
			inputField.deleteFromCursor(wordStart - inputField.getCursorPosition());
		}

		if (completions.size() > 1) {
			StringBuilder builder = new StringBuilder();
			Iterator iterator = completions.iterator();

			while (iterator.hasNext()) {
				String completion = (String)iterator.next();
				if (builder.length() > 0) {
					builder.append(", ");
				}

				builder.append(completion);
			}

			// With several choices, the list is printed under id 1, so each new list replaces the
			// previous one in chat.
			mc.ingameGUI.getChatGui().printChat(builder.toString(), 1);
		}

		// Writes the current choice and advances the index, so the next press shows the next
		// choice.
		inputField.writeText((String)completions.get(completionIndex++));
	}

	private void collectCompletions(String before, String partial) {
		// Nothing is requested when the cursor is at the start of the line.
		if (before.length() >= 1) {
			mc.player.sendQueue.addToSendQueue(new SearchRequest(before));
			awaitingCompletions = true;
		}

	}

	public void scrollHistory(int offset) {
		// Example: with 3 sent messages and a fresh draft, historyIndex is 3. An offset of -1
		// gives 2, saves the draft and shows message 2; +1 from there returns to 3 and restores
		// the draft.
		int index = historyIndex + offset;
		int size = mc.ingameGUI.getChatGui().getSentHistory().size();
		if (index < 0) {
			index = 0;
		}

		if (index > size) {
			index = size;
		}

		if (index != historyIndex) {
			if (index == size) {
				historyIndex = size;
				inputField.setText(savedInput);
			} else {
				if (historyIndex == size) {
					savedInput = inputField.getText();
				}

				inputField.setText((String)mc.ingameGUI.getChatGui().getSentHistory().get(index));
				historyIndex = index;
			}
		}

	}

	@Override
	public void render(int mx, int my, float partialTick) {
		drawRect(2, height - 14, width - 2, height - 2, Integer.MIN_VALUE);
		inputField.drawTextBox();
		super.render(mx, my, partialTick);
	}

	public void setCompletions(String[] values) {
		// Results are ignored unless a request is outstanding, and empty strings are dropped.
		if (awaitingCompletions) {
			completions.clear();
			for (String completion : values) {
				if (completion.length() > 0) {
					completions.add(completion);
				}
			}

			if (completions.size() > 0) {
				// Setting completing sends autocomplete down its cycling branch, which replaces
				// the word with the first result.
				completing = true;
				autocomplete();
			}

		}
	}

	@Override
	public boolean isPauseGame() {
		return false;
	}
}
