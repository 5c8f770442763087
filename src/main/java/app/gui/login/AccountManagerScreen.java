package app.gui.login;

import app.account.Account;
import app.account.AccountManager;
import app.client.ClientMain;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.ButtonWidget;
import unnamed.KeyValue;
import unnamed.ScreenBase;
import unnamed.TextField;

/**
 * Lists the stored accounts and logs in with the chosen one. The name and password fields above
 * the list add a new account or replace the selected one; an account without a password logs in
 * offline, as LoginScreen does. Direct Login opens LoginScreen for a sign-in without storing it.
 */
public class AccountManagerScreen extends ScreenBase
{

    private final ScreenBase parent;
    private AccountList accountList;
    private int selectedIndex = -1;
    private ButtonWidget loginButton;
    private ButtonWidget editButton;
    private ButtonWidget removeButton;
    private TextField nameField;
    private PasswordField passwordField;
    private String message = "";

    public AccountManagerScreen(ScreenBase parent)
    {
        this.parent = parent;
    }

    /**
     * One entry a stored account: "name", or "name:password" when it has a password.
     */
    public List getAccountEntries()
    {
        List entries = new ArrayList();
        for (Object o : AccountManager.accounts)
        {
            Account account = (Account) o;
            String password = account.getPassword();
            entries.add(password == null || password.isEmpty() ? account.getName() : account.getName() + ":" + password);
        }
        return entries;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    public void setSelectedIndex(int index)
    {
        selectedIndex = index;
    }

    public ButtonWidget getLoginButton()
    {
        return loginButton;
    }

    public ButtonWidget getEditButton()
    {
        return editButton;
    }

    public ButtonWidget getRemoveButton()
    {
        return removeButton;
    }

    public void onEntryDoubleClicked(int index)
    {
        login((Account) AccountManager.accounts.get(index));
    }

    @Override
    public void setupWidgets()
    {
        Keyboard.enableRepeatEvents(true);
        accountList = new AccountList(this);
        loginButton = new ButtonWidget(0, width / 2 - 154, height - 52, 100, 20, "Login");
        editButton = new ButtonWidget(2, width / 2 - 50, height - 52, 100, 20, "Edit");
        removeButton = new ButtonWidget(3, width / 2 + 54, height - 52, 100, 20, "Remove");
        widgets.add(loginButton);
        widgets.add(new ButtonWidget(1, width / 2 - 154, height - 28, 100, 20, "Add"));
        widgets.add(editButton);
        widgets.add(removeButton);
        widgets.add(new ButtonWidget(5, width / 2 - 50, height - 28, 100, 20, "Direct Login"));
        widgets.add(new ButtonWidget(4, width / 2 + 54, height - 28, 100, 20, "Back"));
        nameField = new TextField(fontRenderer, width / 2 - 154, 8, 150, 16);
        passwordField = new PasswordField(this, fontRenderer, width / 2 + 4, 8, 150, 16, "");
        nameField.setMaxStringLength(32);
        boolean selected = selectedIndex >= 0 && selectedIndex < AccountManager.accounts.size();
        loginButton.enabled = editButton.enabled = removeButton.enabled = selected;
    }

    @Override
    public void onOpen()
    {
        nameField.updateCursorCounter();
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
        if (!button.enabled)
        {
            return;
        }
        AccountManager manager = ClientMain.getAccountManager();
        String name = nameField.getText().trim();
        if (button.id == 0)
        {
            login((Account) AccountManager.accounts.get(selectedIndex));
        }
        else if ((button.id == 1 || button.id == 2) && !name.isEmpty())
        {
            // Names stay unique (ignoring case), as removeAccount and hasAccount go by name.
            Account account = button.id == 2 ? (Account) AccountManager.accounts.get(selectedIndex) : null;
            if (manager.hasAccount(name) && (account == null || !account.getName().equalsIgnoreCase(name)))
            {
                message = "\u00a7c" + name + " is already listed";
            }
            else if (account == null)
            {
                manager.addAccount(name, passwordField.getText());
                message = "Added " + name;
            }
            else
            {
                account.setName(name);
                account.setPassword(passwordField.getText());
                message = "Saved " + name;
            }
        }
        else if (button.id == 3)
        {
            manager.removeAccount(((Account) AccountManager.accounts.get(selectedIndex)).getName());
            selectedIndex = -1;
            loginButton.enabled = editButton.enabled = removeButton.enabled = false;
        }
        else if (button.id == 4)
        {
            mc.displayGuiScreen(parent);
        }
        else if (button.id == 5)
        {
            mc.displayGuiScreen(new LoginScreen(this));
        }
    }

    /**
     * An account without a password gets an offline session; one with a password signs in through
     * the login service, as LoginScreen does, and a refused login shows the service's answer.
     */
    private void login(Account account)
    {
        String password = account.getPassword();
        if (password == null || password.isEmpty())
        {
            mc.session = new KeyValue(account.getName(), "");
            message = "Offline as " + account.getName();
            return;
        }
        String response = new LoginScreen(this).requestLogin(account.getName(), password).trim();
        String[] split = response.split(":");
        if (split.length > 3)
        {
            mc.session = new KeyValue(split[2], split[3]);
            message = "Logged in as " + split[2];
        }
        else
        {
            message = "\u00a7cLogin Failed: " + response;
        }
    }

    @Override
    protected void onKeyTyped(char c, int key)
    {
        nameField.handleKeyPress(c, key);
        passwordField.keyTyped(c, key);
        if (key == Keyboard.KEY_ESCAPE)
        {
            mc.displayGuiScreen(parent);
        }
    }

    @Override
    protected void onMouseClicked(int x, int y, int button)
    {
        super.onMouseClicked(x, y, button);
        nameField.mouseClicked(x, y, button);
        passwordField.mouseClicked(x, y, button);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks)
    {
        accountList.render(mouseX, mouseY, partialTicks);
        nameField.drawTextBox();
        passwordField.drawTextBox();
        drawCenteredString(fontRenderer, message, width / 2, height - 64, 0xffffff);
        super.render(mouseX, mouseY, partialTicks);
    }
}
