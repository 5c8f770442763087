package unnamed;

import org.lwjgl.input.Keyboard;

/** Stand-in for the host game's one-line text box: typing, cursor, focus, and drawing through GuiDrawing. */
public class TextField extends GuiDrawing {

    private final FontRenderer font;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private int cursorCounter;
    private int cursorPosition;
    public boolean isFocused;
    private boolean canLoseFocus = true;
    private boolean enableBackgroundDrawing = true;
    private boolean visible = true;
    private int enabledColor = 14737632;

    public TextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void updateCursorCounter() {
        ++cursorCounter;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value.length() > maxStringLength ? value.substring(0, maxStringLength) : value;
        cursorPosition = text.length();
    }

    public int getCursorPosition() {
        return cursorPosition;
    }

    /** Inserts the text at the cursor, keeping only the allowed characters and the length limit. */
    public void writeText(String value) {
        // With no selection, text is only inserted; the game's field replaces selected text and
        // keeps only allowed characters.
        StringBuilder allowed = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c >= ' ' && c != 127 && c != '\u00a7') {
                allowed.append(c);
            }
        }
        String insert = allowed.toString();
        int room = maxStringLength - text.length();
        if (insert.length() > room) {
            insert = insert.substring(0, Math.max(0, room));
        }
        text = text.substring(0, cursorPosition) + insert + text.substring(cursorPosition);
        cursorPosition += insert.length();
    }

    /** Deletes that many characters after the cursor, or before it when the count is negative. */
    public void deleteFromCursor(int count) {
        int from = Math.max(0, Math.min(cursorPosition, cursorPosition + count));
        int to = Math.min(text.length(), Math.max(cursorPosition, cursorPosition + count));
        text = text.substring(0, from) + text.substring(to);
        cursorPosition = from;
    }

    /** The position of the start (direction below 0) or end of the word next to the position. */
    public int findWordBoundary(int direction, int position, boolean skipSpaces) {
        int i = position;
        // skipSpaces is ignored and one word is crossed; the game crosses as many words as the
        // first argument's size and skips spaces only if the flag is set.
        if (direction < 0) {
            while (i > 0 && text.charAt(i - 1) == ' ') i--;
            while (i > 0 && text.charAt(i - 1) != ' ') i--;
        } else {
            while (i < text.length() && text.charAt(i) != ' ') i++;
            while (i < text.length() && text.charAt(i) == ' ') i++;
        }
        return i;
    }

    public boolean handleKeyPress(char c, int key) {
        if (!isFocused) {
            return false;
        }
        if (key == Keyboard.KEY_BACK) {
            deleteFromCursor(-1);
        } else if (key == Keyboard.KEY_DELETE) {
            deleteFromCursor(1);
        } else if (key == Keyboard.KEY_LEFT) {
            cursorPosition = Math.max(0, cursorPosition - 1);
        } else if (key == Keyboard.KEY_RIGHT) {
            cursorPosition = Math.min(text.length(), cursorPosition + 1);
        } else if (key == Keyboard.KEY_HOME) {
            cursorPosition = 0;
        } else if (key == Keyboard.KEY_END) {
            cursorPosition = text.length();
        } else if (c == 22) {
            writeText(ScreenBase.getClipboardText());
        } else if (c >= ' ') {
            writeText(Character.toString(c));
        } else {
            return false;
        }
        return true;
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        if (canLoseFocus) {
            setFocused(visible && inside);
        }
    }

    public void drawTextBox() {
        if (!visible) {
            return;
        }
        if (enableBackgroundDrawing) {
            drawRect(x - 1, y - 1, x + width + 1, y + height + 1, -6250336);
            drawRect(x, y, x + width, y + height, -16777216);
        }
        int textX = enableBackgroundDrawing ? x + 4 : x;
        int textY = enableBackgroundDrawing ? y + (height - 8) / 2 : y;
        boolean cursorShown = isFocused && cursorCounter / 6 % 2 == 0;
        // The cursor always shows at the end and the text is not cut to the box width, unlike the
        // game's field.
        font.drawStringWithShadow(text + (cursorShown ? "_" : ""), textX, textY, enabledColor);
    }

    public void setMaxStringLength(int length) {
        maxStringLength = length;
        if (text.length() > length) {
            text = text.substring(0, length);
            cursorPosition = Math.min(cursorPosition, length);
        }
    }

    public void setFocused(boolean focused) {
        isFocused = focused;
    }

    public void setCanLoseFocus(boolean value) {
        canLoseFocus = value;
    }

    public void setEnableBackgroundDrawing(boolean value) {
        enableBackgroundDrawing = value;
    }

    public void setVisible(boolean value) {
        visible = value;
    }

    public void setEnabledColor(int color) {
        enabledColor = color;
    }
}
