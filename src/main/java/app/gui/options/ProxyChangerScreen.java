/*
 * Lets the user set or clear the SOCKS proxy through JVM-wide system properties, which Java's
 * default networking reads when it opens later connections. Set parses the field as host:port.
 * Done returns to the parent, and so does any other button id. The last value applied is kept in a
 * static field shared by every instance.
 */
package app.gui.options;

import java.util.Random;

import org.lwjgl.input.Keyboard;

import unnamed.ButtonWidget;
import unnamed.ScreenBase;
import unnamed.TextField;

public class ProxyChangerScreen extends ScreenBase
{

    private ScreenBase parent;
    private TextField proxyField;
    public static int x;
    /**
     * Holds the text last applied, or "None" after clearing; because it is static, the value
     * outlives this screen.
     */
    public static String proxyHost = "None";

    public ProxyChangerScreen(ScreenBase parent)
    {
        this.parent = parent;
    }

    @Override
    public void onOpen()
    {
        proxyField.updateCursorCounter();
    }

    @Override
    public void onClose()
    {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button)
    {
        if (!button.enabled)
        {
            return;
        }
        if (button.id == 1)
        {
            mc.displayGuiScreen(parent);
        } else if (button.id == 0)
        {
            // Expects "host:port"; anything else clears the SOCKS proxy
            if (proxyField.getText().matches("[^:]+:\\d+(:.*)?"))
            {
                String split[] = proxyField.getText().split(":");
                System.setProperty("socksProxyHost", split[0]);
                System.setProperty("socksProxyPort", split[1]);
                proxyHost = proxyField.getText();
            } else
            {
                // Only the host property is cleared here; the port property keeps its previous
                // value.
                System.setProperty("socksProxyHost", "");
                proxyHost = "None";
            }
        } else
        {
            mc.displayGuiScreen(parent);
        }
    }

    public String randomIp()
    {
        // Joins four separately drawn random numbers with dots: the first and last range from 0 to
        // 99, and the middle two from 0 to 999.
        return (new Random().nextInt(100) + "." + new Random().nextInt(1000) + "." + new Random().nextInt(1000) + "." + new Random().nextInt(100));
    }

    @Override
    protected void onKeyTyped(char c, int key)
    {
        proxyField.handleKeyPress(c, key);
        if (c == '\r')
        {
            // Enter acts as a click on the Set button, the first widget added in setupWidgets.
            onWidgetClicked((ButtonWidget)widgets.get(0));
        }
    }

    @Override
    protected  void onMouseClicked(int x, int y, int button)
    {
        super.onMouseClicked(x, y, button);
        proxyField.mouseClicked(x, y, button);
    }

    @Override
    public void setupWidgets()
    {
        // Key repeat is switched on for the field here and back off in onClose.
        Keyboard.enableRepeatEvents(true);
        widgets.clear();
        widgets.add(new ButtonWidget(0, width / 2 - 2 - 49, height / 4 + 96 - 12, 98, 20, "Set"));
        widgets.add(new ButtonWidget(1, width / 2 - 2 - 49, height / 4 + 96 + 12, 98, 20, "Done"));
        proxyField = new TextField(fontRenderer, width / 2 - 100, 76, 200, 20);
        proxyField.setMaxStringLength(44);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        drawBackground();
        drawString(fontRenderer, "Leave blank for none.", width / 2 - 60, 99, -1);
        drawCenteredString(fontRenderer, "Proxy Changer", width / 2, height / 4 - 60 + 20, 0xffffff);
        proxyField.drawTextBox();
        super.render(mouseX, mouseY, partialTicks);
    }

}
