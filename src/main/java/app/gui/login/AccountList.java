/*
 * Shows the account manager screen's entries as a scrollable list of 24-pixel rows. It reads
 * entries, selection and buttons from that screen on every call instead of keeping its own copy.
 * Selecting a row writes the index back to the screen, then enables or disables the login, edit
 * and remove buttons to match.
 */
package app.gui.login;

import net.minecraft.client.Minecraft;

import unnamed.FontRenderer;
import unnamed.CenteredScrollableList;
import unnamed.Tessellator;

public class AccountList extends CenteredScrollableList
{

    final AccountManagerScreen screen;

    public AccountList(AccountManagerScreen screen)
    {
        // The list area runs from y 32 down to 64 pixels above the bottom, with 24-pixel slots
        // that match the height used in getContentHeight.
        super(Minecraft.getInstance(), screen.width, screen.height, 32, screen.height - 64, 24);
        this.screen = screen;
    }

    @Override
    protected int getItemCount()
    {
        return screen.getAccountEntries().size();
    }

    @Override
    protected void selectItem(int index, boolean doubleClicked)
    {
        screen.setSelectedIndex(index);
        // The index is read back through the screen rather than taken from the argument, so the
        // button states follow whatever value the screen actually stored.
        boolean validIndex = screen.getSelectedIndex() >= 0 && screen.getSelectedIndex() < getItemCount();
        screen.getLoginButton().enabled = validIndex;
        screen.getEditButton().enabled = validIndex;
        screen.getRemoveButton().enabled = validIndex;
        // onEntryDoubleClicked runs only on a double click at a valid index.
        if (doubleClicked && validIndex)
        {
            screen.onEntryDoubleClicked(index);
        }
    }

    @Override
    protected boolean isSelected(int index)
    {
        return index == screen.getSelectedIndex();
    }

    @Override
    protected int getContentHeight()
    {
        return screen.getAccountEntries().size() * 24;
    }

    @Override
    protected void refreshItems()
    {
        screen.drawBackground();
    }

    @Override
    protected void drawItem(int index, int x, int y, int slotHeight, Tessellator tessellator)
    {
        // Entries are "name" or "name:password"; no password means a non-premium account
        String[] split = ((String)screen.getAccountEntries().get(index)).split(":");
        String name = split[0];
        // For example, "steve:secret" splits into two parts and is labelled Premium, while "steve"
        // alone gives one part and is labelled Non-Premium.
        boolean nonPremium = split.length == 1;
        FontRenderer fontRenderer = Minecraft.getInstance().fontRenderer;
        fontRenderer.drawString(name, x + 2, y + 1, 0xffffff);
        fontRenderer.drawString(nonPremium ? "Non-Premium" : "Premium", x + 2, y + 12, nonPremium ? 0x303030 : 0x808080);
    }
}
