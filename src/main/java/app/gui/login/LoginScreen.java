/*
 * Asks for a username and an optional password, then replaces the game session using them. With a
 * password, the pair is sent as query parameters to a login endpoint and the last line of the
 * reply is parsed. With an empty password, the session is set to the typed username and an empty
 * second value. setupWidgets builds the buttons and both fields, so it must run before the open,
 * key, mouse or render handlers touch them.
 */
package app.gui.login;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import org.lwjgl.input.Keyboard;

import unnamed.ButtonWidget;
import unnamed.KeyValue;
import unnamed.ScreenBase;
import unnamed.TextField;

public class LoginScreen extends ScreenBase
{

    private ScreenBase parent;
    private TextField usernameField;
    private PasswordField passwordField;
    /**
     * Set only from a reply without four colon-separated fields or one that fails to parse, and
     * never cleared here, so it stays until a later failed reply replaces it.
     */
    private String errorMessage;

    public LoginScreen(ScreenBase parent)
    {
        this.parent = parent;
    }

    @Override
    public void onOpen()
    {
        // Advances both fields' cursor counters, which drive the blinking cursor when the fields
        // are drawn.
        usernameField.updateCursorCounter();
        passwordField.tick();
    }

    @Override
    public void onClose()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button)
    {
        if( !button.enabled )
        {
            return;
        }
        if( button.id == 1 )
        {
            mc.displayGuiScreen(parent);
        }
        else if( button.id == 0 )
        {
            // An empty password skips the network request, and the session is set from the
            // username alone.
            if( passwordField.getText().length() > 0 )
            {
                String username = usernameField.getText();
                String password = passwordField.getText();
                try
                {
                    // requestLogin returns an empty string on any failure of its own, which splits
                    // into one part, so an empty error message is set and the failure banner still
                    // shows.
                    String response = requestLogin(username, password).trim();
                    // A successful response has four colon-separated fields; anything else is an error message
                    if( response != null && response.split(":").length > 3 )
                    {
                        String split[] = response.split(":");
                        if( split.length > 1 )
                        {
                            // Fields three and four of the reply become the session; for example,
                            // a reply of "a:b:steve:abc" gives a session of "steve" and "abc".
                            mc.session = new KeyValue(split[2], split[3]);
                        }
                        mc.displayGuiScreen(parent);
                    }
                    else
                    {
                        // The return skips the switch back to the parent, so this screen stays
                        // open and shows the reply text below the fields.
                        errorMessage = response;
                        return;
                    }
                }
                catch( Exception e )
                {
                    e.printStackTrace();
                    // Any exception raised here, including one from building the session, is shown
                    // as its toString text.
                    errorMessage = e.toString();
                    return;
                }
            }
            else
            {
                mc.session = new KeyValue(usernameField.getText(), "");
            }
            mc.displayGuiScreen(parent);
        }
    }

    @Override
    protected  void onKeyTyped(char c, int key)
    {
        usernameField.handleKeyPress(c, key);
        passwordField.keyTyped(c, key);
        // Both fields handle every key first, and only then does Tab flip focus, so the keystroke
        // is processed before focus changes.
        if( c == '\t' )
        {
            if( usernameField.isFocused )
            {
                usernameField.isFocused = false;
                passwordField.focused = true;
            }
            else
            {
                usernameField.isFocused = true;
                passwordField.focused = false;
            }
        }
        if( c == '\r' )
        {
            // Enter acts as a click on the first widget, the Done button with id 0, because
            // setupWidgets adds it first.
            onWidgetClicked((ButtonWidget)widgets.get(0));
        }
    }

    @Override
    protected  void onMouseClicked(int x, int y, int button)
    {
        super.onMouseClicked(x, y, button);
        usernameField.mouseClicked(x, y, button);
        passwordField.mouseClicked(x, y, button);
    }

    @Override
    public void setupWidgets()
    {
        // Key repeat is switched on here and back off in onClose.
        Keyboard.enableRepeatEvents(true);
        // Clearing first keeps a repeated call from adding duplicate buttons; both fields are also
        // recreated, so any typed text is lost.
        widgets.clear();
        widgets.add(new ButtonWidget(0, width / 2 - 100, height / 4 + 96 + 12, "Done"));
        widgets.add(new ButtonWidget(1, width / 2 - 100, height / 4 + 120 + 12, "Cancel"));
        usernameField = new TextField(fontRenderer, width / 2 - 100, 76, 200, 20);
        // No max length is set on the password field, and its keyTyped treats the default of zero
        // as no limit for typed characters.
        passwordField = new PasswordField(this, fontRenderer, width / 2 - 100, 116, 200, 20, "");
        usernameField.setMaxStringLength(512);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        drawBackground();
        drawCenteredString(fontRenderer, "Change Username", width / 2, height / 4 - 60 + 20, 0xffffff);
        drawString(fontRenderer, "Username", width / 2 - 100, 63, 0xa0a0a0);
        drawString(fontRenderer, "Password", width / 2 - 100, 104, 0xa0a0a0);
        usernameField.drawTextBox();
        passwordField.drawTextBox();
        if( errorMessage != null )
        {
            // The "§c" prefix is the game's formatting code for red text.
            drawCenteredString(fontRenderer, "§c Login Failed:" + errorMessage, width / 2, height / 4 + 72 + 12, 0xffffff);
        }
        super.render(mouseX, mouseY, partialTicks);
    }

    public String requestLogin(String username, String password)
    {
        String response = "";
        try
        {
            // The endpoint is the built-in URL unless the xclient.loginUrl system property is set;
            // username and password are URL-encoded as UTF-8.
            String url = System.getProperty("xclient.loginUrl", "https://login.minecraft.net/") + "?user=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&version=13";
            try( BufferedReader reader = openReader(url) )
            {
                String line = "";
                // Keep only the last line of the response
                while( (line = reader.readLine()) != null )
                {
                    response = line;
                }
            }
        }
        catch( Exception e )
        {
            // On failure the method returns the last line read before the error, or an empty
            // string if none was read.
            e.printStackTrace();
        }
        return response;
    }

    private BufferedReader openReader(String url) throws Exception
    {
        // The stream is read with the platform default charset and is closed by the
        // try-with-resources block in requestLogin.
        return new BufferedReader(new InputStreamReader(new URL(url).openStream()));
    }
}
