package clickgui;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import app.client.mod.util.DrawHelper;

import unnamed.FontRenderer;
import unnamed.GuiDrawing;

public class ClickGui {

	public String prefix = "";
    public String selectedColor = "\u00a7b";
    public String selectedMarker = ">";
    
    public int borderColor = 16777215;
    public int backgroundColor = -1728053248;
    
    public int panelWidth = 60;
    public int panelHeight;
    public int itemHeight;
    
    public int selectedCategory;
    public int selectedHack;
    
    public boolean navigatingCategories;
    public ArrayList categories;
    
    private Minecraft mc;
    public HackManager hackManager;
    
    public ClickGui(HackManager hackManager, Minecraft mc)
    {
    	this.panelHeight = 0;
        this.itemHeight = 12;
        this.selectedCategory = 0;
        this.selectedHack = 0;
        this.navigatingCategories = true;
        
        this.mc = mc;
        this.hackManager = hackManager;
        this.categories = new ArrayList();
        
        // Setup player category
        Category player = new Category(this, "Player");
        player.items.add(new HackAction("AntiWeb", "antiweb", true, hackManager));
        player.items.add(new HackAction("AutoFish", "autofish", true, hackManager));
        player.items.add(new HackAction("AutoRespawn", "autorespawn", true, hackManager));
        player.items.add(new HackAction("AutoTool", "autotool", true, hackManager));
        player.items.add(new HackAction("FastPlace", "fastplace", true, hackManager));
        player.items.add(new HackAction("Fly", "fly", true, hackManager));
        player.items.add(new HackAction("Glide", "glide", true, hackManager));
        player.items.add(new HackAction("Jesus", "jesus", true, hackManager));
        player.items.add(new HackAction("NameTags", "nametags", true, hackManager));
        player.items.add(new HackAction("NoFall", "nofall", true, hackManager));
        player.items.add(new HackAction("Sneak", "sneak", true, hackManager));
        player.items.add(new HackAction("Speedmine", "speedmine", true, hackManager));
        player.items.add(new HackAction("Sprint", "sprint", true, hackManager));
        player.items.add(new HackAction("Step", "step", true, hackManager));
        categories.add(player);
        
        // Setup world category
        Category world = new Category(this, "World");
        world.items.add(new HackAction("Fullbright", "fullbright", true, hackManager));
        world.items.add(new HackAction("NoWeather", "noweather", true, hackManager));
        world.items.add(new HackAction("Nuker", "nuker", true, hackManager));
        world.items.add(new HackAction("X-Ray", "xray", true, hackManager));
        categories.add(world);
        
        
        // Setup render category
        Category render = new Category(this, "Render");
        render.items.add(new HackAction("Chest ESP", "chestesp", true, hackManager));
        render.items.add(new HackAction("Player ESP", "playeresp", true, hackManager));
        render.items.add(new HackAction("Projectories", "projectories", true, hackManager));
        render.items.add(new HackAction("Tracers", "tracers", true, hackManager));
        categories.add(render);
        
        // Setup combat category
        Category combat = new Category(this, "Combat");
        combat.items.add(new HackAction("AntiKnockback", "antiknockback", true, hackManager));
        combat.items.add(new HackAction("AutoBlock", "autoblock", true, hackManager));
        combat.items.add(new HackAction("AutoSoup", "autosoup", true, hackManager));
        combat.items.add(new HackAction("Criticals", "criticals", true, hackManager));
        combat.items.add(new HackAction("GodMode", "godmode", true, hackManager));
        combat.items.add(new HackAction("KillAura Players", "killauraplayers", true, hackManager));
        combat.items.add(new HackAction("KillAura Mobs", "killauramobs", true, hackManager));
        combat.items.add(new HackAction("KillAura Animals", "killauraanimals", true, hackManager));
        categories.add(combat);

        // Calculate panel height
        this.panelHeight += this.itemHeight;
        this.panelHeight += this.categories.size() * this.itemHeight;
    }
    
    public void render(FontRenderer fontRend)
    {
    	int panelX = 2;
        int panelY = 0;
    
    	DrawHelper.drawGradientRect(panelX, panelY+12, panelX + panelWidth, panelY + panelHeight, 1710618, 9869989);
    	
    	int i = 0;
        int yOffset = panelY + 2 + 12;
        while (i < categories.size()) 
        {
            String prefix = (i == this.selectedCategory) ? (this.selectedColor + this.selectedMarker) : this.prefix;
            String str = prefix + ((Category)categories.get(i)).name;
            fontRend.drawString(str, 2 + panelX, yOffset + 1, 16777215);
           
            String navInd = (i == this.selectedCategory) ? (this.selectedColor + (this.navigatingCategories ? ">>" : "<<")) : (this.prefix + ">>");
            fontRend.drawString(navInd, panelX + this.panelWidth - 12, yOffset + 1, 16777215);
            
            if (this.categories.size() - 1 != i) 
            {
                GuiDrawing.drawRect(panelX, yOffset + 10, panelX + this.panelWidth, yOffset + 11, this.borderColor);
            }
            
            if (i == this.selectedCategory && !this.navigatingCategories) 
            {
                ((Category)this.categories.get(i)).render(panelX + this.panelWidth + 2, yOffset - 2, fontRend);
            }
            
            yOffset += this.itemHeight;
            i++;
        }
        
        yOffset += 5;
        
        if (this.hackManager.pendingChanges.size() >= 1) 
        {
            int changesHeight = this.hackManager.pendingChanges.size() * this.itemHeight;
            GuiDrawing.drawRect(panelX, yOffset, panelX + this.panelWidth, yOffset + changesHeight, this.backgroundColor);
            for (int change = 0; change < this.hackManager.pendingChanges.size(); ++change) 
            {
                fontRend.drawStringWithShadow(this.prefix + this.hackManager.pendingChanges.get(change), panelX + 2, yOffset + 2, -1);
                if (this.hackManager.pendingChanges.size() - 1 != change) 
                {
                    GuiDrawing.drawRect(panelX, yOffset + 11, panelX + this.panelWidth, yOffset + 12, this.borderColor);
                }
                yOffset += this.itemHeight;
            }
        }
    }

	public void activateSelected() 
	{
		if (!navigatingCategories) 
		{
			((HackAction)((Category)this.categories.get(this.selectedCategory)).items.get(selectedHack)).run();
		}
	}
 
	public void moveUp() 
	{
		if (this.navigatingCategories) 
		{
            this.selectedCategory--;
            if (this.selectedCategory < 0) 
            {
            	this.selectedCategory = this.categories.size() - 1;
            }
        }
        else 
        {
        	this.selectedHack--;
            if (this.selectedHack < 0) 
            {
            	this.selectedHack = ((Category)this.categories.get(this.selectedCategory)).items.size() - 1;
            }
        }
	}

	public void moveDown() 
	{
		if (this.navigatingCategories) 
		{
            this.selectedCategory++;
            if (this.selectedCategory > this.categories.size() - 1) 
            {
            	this.selectedCategory = 0;
            }
        }
        else 
        {
        	this.selectedHack++;
            if (this.selectedHack > ((Category)this.categories.get(this.selectedCategory)).items.size() - 1) 
            {
            	this.selectedHack = 0;
            }
        }
	}

	public void goBack() 
	{
		if (!navigatingCategories) 
		{
            this.navigatingCategories = true;
        }
	}
	
	public void enterCategory() 
	{
		if (navigatingCategories) 
		{
            this.navigatingCategories = false;
            this.selectedHack = 0;
        }
	}
}
