package clickgui;

import java.util.ArrayList;

import app.client.mod.util.DrawHelper;

import unnamed.FontRenderer;
import unnamed.GuiDrawing;

public class Category {

	private ClickGui gui;
	public ArrayList items;
	public String name;
	public int width;
	public int maxTextWidth;
	public int height;
	
	public Category(ClickGui gui, String name)
	{
		this.gui = gui;
		this.name = name;
		this.width = 0;
        this.maxTextWidth = 0;
        this.height = 0;
        this.items = new ArrayList();
	}
	
	public void computeSize(FontRenderer fontRend)
	{
		int newMaxWidth = 0;
        for (int i = 0; i < this.items.size(); ++i) 
        {
            if (fontRend.getStringWidth(((HackAction)this.items.get(i)).label) > newMaxWidth) 
            {
                newMaxWidth = fontRend.getStringWidth(((HackAction)this.items.get(i)).label) + 7;
            }
        }
        this.maxTextWidth = newMaxWidth;
        this.height = this.items.size() * this.gui.itemHeight - 1;
	}

	public void render(int x, int y, FontRenderer fontRenderer)
	{
		computeSize(fontRenderer);
		
		int startX = 2 + x;
		int startY = 2 + y;
		
		DrawHelper.drawGradientRect(startX-2, startY-2,  startX+maxTextWidth+6, startY+height+2, 1710618, 9869989);
		
		for (int i = 0; i < this.items.size(); ++i) 
        {
            String pref = (i == this.gui.selectedHack) ? (this.gui.selectedColor + this.gui.selectedMarker) : this.gui.prefix;
            fontRenderer.drawString(pref + ((HackAction)this.items.get(i)).label, startX, startY + i * this.gui.itemHeight + 2, -1);
            if (this.items.size() - 1 != i) 
            {
                GuiDrawing.drawRect(startX, startY + (i + 1) * this.gui.itemHeight - 1, startX + this.maxTextWidth, startY + (i + 1) * this.gui.itemHeight, -15066598);
            }        
        }
	}
}
