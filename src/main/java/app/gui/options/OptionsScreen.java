/*
 * Menu screen with three buttons. Back returns to the screen this one was opened from. The other
 * two open the account manager or the proxy changer, passing this screen as their parent so they
 * can return here.
 */
package app.gui.options;

import app.gui.login.AccountManagerScreen;
import unnamed.ButtonWidget;
import unnamed.ScreenBase;

public class OptionsScreen extends ScreenBase
{

    private ScreenBase parent;

    public OptionsScreen(ScreenBase parent)
    {
        this.parent = parent;
    }

    @Override
    public void onOpen()
    {
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button)
    {
        if (!button.enabled)
        {
            return;
        }
        // Each id is checked separately, and each id leads to at most one screen change.
        if (button.id == 0)
        {
            mc.displayGuiScreen(parent);
        }
        if (button.id == 1)
        {
            mc.displayGuiScreen(new AccountManagerScreen(this));
        }
        if (button.id == 2)
        {
            mc.displayGuiScreen(new ProxyChangerScreen(this));
        }

    }

    @Override
    public void setupWidgets()
    {
        // Both option buttons are 120 pixels wide, centred and placed 22 pixels apart; Back is 70
        // pixels wide and sits below them.
        widgets.add(new ButtonWidget(1, width / 2 - 120 / 2, height / 2 - 80, 120, 20, "Account Manager"));
        widgets.add(new ButtonWidget(2, width / 2 - 120 / 2, height / 2 - 58, 120, 20, "Proxy Changer"));
        widgets.add(new ButtonWidget(0, width / 2 - 70 / 2, height / 4 + 96 + 48, 70, 20, "Back"));
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        drawBackground();
        drawCenteredString(fontRenderer, "XClient Options", width / 2, height / 4 - 60 + 20, 0xffffff);
        super.render(mouseX, mouseY, partialTicks);
    }

}
