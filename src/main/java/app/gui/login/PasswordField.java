/*
 * A single-line text box that masks its contents with asterisks when drawn. It accepts typed
 * characters, backspace and clipboard paste only while it is both enabled and focused. A mouse
 * click inside its bounds sets focus, and Tab is passed on to the parent screen. The blinking
 * cursor depends on a counter that the owner advances by calling tick.
 */
package app.gui.login;

import org.lwjgl.input.Keyboard;

import unnamed.ChatAllowedCharacters;
import unnamed.FontRenderer;
import unnamed.GuiDrawing;
import unnamed.ScreenBase;

public class PasswordField extends GuiDrawing {
    private final FontRenderer font;
    private final int left;
    private final int top;
    private final int width;
    private final int height;
    private String text;
    /**
     * Zero, the default, means typed characters have no length limit.
     */
    private int maxLength;
    /**
     * Counts ticks since focus was gained; drawTextBox derives the cursor blink from it.
     */
    private int cursorCounter;
    public boolean focused = false;
    public boolean enabled = true;
    private ScreenBase parent;

    public PasswordField( ScreenBase parent, FontRenderer font, int left, int top, int width, int height, String text ) {
        this.parent = parent;
        this.font = font;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        setText(text);
    }

    public void setText( String str ) {
        text = str;
    }

    public String getText() {
        return text;
    }

    public void tick() {
        ++cursorCounter;
    }

    public void keyTyped( char c, int key ) {
        if( !enabled || !focused ) {
            return;
        }
        if (c == '\t') {
            parent.onFocusChanged(enabled, key);
        }
        // Ctrl+V: paste from the clipboard, up to 32 characters in total
        if( c == '\026' ) {
            String paste = ScreenBase.getClipboardText();
            if( paste == null ) {
                paste = "";
            }
            // For example, with 30 characters already entered and a 10-character clipboard, 2
            // characters are appended. Past 32 characters the value is negative and nothing is
            // added.
            int lengthAvailable = 32 - text.length();
            if( lengthAvailable > paste.length() ) {
                lengthAvailable = paste.length();
            }
            if( lengthAvailable > 0 )
            {
                text += paste.substring(0, lengthAvailable);
            }
        }
        // Backspace removes the last character.
        if( key == Keyboard.KEY_BACK && text.length() > 0 ) {
            text = text.substring(0, text.length() - 1);
        }
        // Any character above a space is appended while under maxLength; the paste branch ignores
        // maxLength and uses its own 32-character cap.
        if( (ChatAllowedCharacters.allowedCharacters.indexOf(c) >= 0 || c > ' ') && (text.length() < maxLength || maxLength == 0) ) {
            text += c;
        }
    }

    public void mouseClicked( int x, int y, int button ) {
        setFocused(enabled && x >= left && x < left + width && y >= top && y < top + height);
    }

    public void setFocused( boolean focused ) {
        if( focused && !this.focused ) {
            // Resetting the counter when focus is gained makes the cursor visible immediately.
            cursorCounter = 0;
        }
        this.focused = focused;
    }

    public void drawTextBox() {
        drawRect(left - 1, top - 1, left + width + 1, top + height + 1, -6250336);
        drawRect(left, top, left + width, top + height, -16777216);
        // Each character is replaced, spaces included, so only the length of the text is shown.
        String maskedText = text.replaceAll(".", "*");
        if( enabled ) {
            // The cursor shows for counter values 0 to 5, hides for 6 to 11, and repeats every 12
            // ticks.
            boolean cursorVisible = focused && (cursorCounter / 6) % 2 == 0;
            drawString(font, maskedText + (cursorVisible ? "_" : ""), left + 4, top + (height - 8) / 2, 14737632);
        } else {
            drawString(font, maskedText, left + 4, top + (height - 8) / 2, 7368816);
        }
    }

    public void setMaxLength( int n ) {
        maxLength = n;
    }
}
