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
        // Rows are 24 pixels high and the list runs from y 32 to 64 above the bottom.
        super(Minecraft.getInstance(), screen.width, screen.height, 32, screen.height - 64, 24);
        this.screen = screen;
    }

    @Override
    protected int getItemCount()
    {
        return screen.getAccountEntries().size();
    }

    @Override
    protected void selectItem(int i, boolean flag)
    {
        screen.setSelectedIndex(i);
        // Login, Edit and Remove are enabled only while the stored index names a real entry.
        boolean flag1 = screen.getSelectedIndex() >= 0 && screen.getSelectedIndex() < getItemCount();
        screen.getLoginButton().enabled = flag1;
        screen.getEditButton().enabled = flag1;
        screen.getRemoveButton().enabled = flag1;
        // onEntryDoubleClicked runs only when flag is set and the index is valid.
        if (flag && flag1)
        {
            screen.onEntryDoubleClicked(i);
        }
    }

    @Override
    protected boolean isSelected(int i)
    {
        return i == screen.getSelectedIndex();
    }

    @Override
    protected int getContentHeight()
    {
        // Must use the same 24 row height passed to the superclass so scrolling reaches every
        // entry; 5 entries give 120.
        return screen.getAccountEntries().size() * 24;
    }

    @Override
    protected void refreshItems()
    {
        screen.drawBackground();
    }

    @Override
    protected void drawItem(int index, int x, int y, int i2, Tessellator tessellator)
    {
        // Entries are "name" or "name:password"; no password means a non-premium account
        String[] split = ((String)screen.getAccountEntries().get(index)).split(":");
        String s = split[0];
        boolean flag = split.length == 1;
        FontRenderer fontrenderer = Minecraft.getInstance().fontRenderer;
        fontrenderer.drawString(s, x + 2, y + 1, 0xffffff);
        // The darker grey marks non-premium rows.
        fontrenderer.drawString(flag ? "Non-Premium" : "Premium", x + 2, y + 12, flag ? 0x303030 : 0x808080);
    }
}
