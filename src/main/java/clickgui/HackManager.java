package clickgui;

import hacks.AntiKnockback;
import hacks.AntiWeb;
import hacks.AutoBlock;
import hacks.AutoFish;
import hacks.AutoRespawn;
import hacks.AutoSoup;
import hacks.AutoTool;
import hacks.ChestEsp;
import hacks.Criticals;
import hacks.FastPlace;
import hacks.Fly;
import hacks.FullBright;
import hacks.Glide;
import hacks.GodMode;
import hacks.Jesus;
import hacks.KillAuraAnimal;
import hacks.KillAuraMob;
import hacks.KillAuraPlayer;
import hacks.NameTags;
import hacks.NoFall;
import hacks.NoWeather;
import hacks.Nuker;
import hacks.PlayerEsp;
import hacks.Projectiles;
import hacks.Sneak;
import hacks.Speedmine;
import hacks.Sprint;
import hacks.Step;
import hacks.Tracers;
import hacks.XRay;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

import unnamed.FontRenderer;

public class HackManager {

	public boolean[] hackStates;
	public ArrayList hackNames;
	public ArrayList pendingChanges;
	public KeyHandler keyHandler;
	public Minecraft mc;
	
	public HackManager(Minecraft mc)
	{
		this.keyHandler = new KeyHandler(mc, this);
		
		this.hackNames = new ArrayList();
		
		hackNames.add("antiknockback");
		hackNames.add("antiweb");
		hackNames.add("autoblock");
		hackNames.add("autofish");
		hackNames.add("autorespawn");
		hackNames.add("autosoup");
		hackNames.add("autotool");
		hackNames.add("chestesp");
		hackNames.add("criticals");
		hackNames.add("fastplace");
		hackNames.add("fly");
		hackNames.add("fullbright");
		hackNames.add("glide");
		hackNames.add("godmode");
		hackNames.add("jesus");
		hackNames.add("killaura");
		hackNames.add("killauraanimals");
		hackNames.add("killauramobs");
		hackNames.add("killauraplayers");
		hackNames.add("nametags");
		hackNames.add("nofall");
		hackNames.add("noweather");
		hackNames.add("nuker");
		hackNames.add("playeresp");
		hackNames.add("projectories");
		hackNames.add("sneak");
		hackNames.add("speedmine");
		hackNames.add("sprint");
		hackNames.add("step");
		hackNames.add("tracers");
		hackNames.add("wallhack");
		hackNames.add("xray");
		
		this.hackStates = new boolean[256];
		for(int i = 0; i < this.hackNames.size(); i++)
		{
			this.hackStates[i] = false;
		}
		
		this.pendingChanges = new ArrayList();
	}
	
	public void render(FontRenderer fontRenderer)
	{
		keyHandler.clickGui.render(fontRenderer);
	}
	
	private boolean isHackEnabled(String hackKey)
	{
		for(int i = 0; i < this.hackNames.size(); i++)
		{
			if(this.hackNames.get(i).equals(hackKey))
			{
				return this.hackStates[i];
			}
		}
		System.out.println("The hack \"" + hackKey +"\" does not exist.");
		return false;
	}
	
	public void toggleHack(String hackKey)
	{
		
		if(hackKey.equals("antiknockback"))
		{
			AntiKnockback.toggle();
		}
		if(hackKey.equals("antiweb"))
		{
			AntiWeb.toggle();
		}
		if(hackKey.equals("autoblock"))
		{
			AutoBlock.toggle();
		}
		if(hackKey.equals("autofish"))
		{
			AutoFish.toggle();
		}
		if(hackKey.equals("autorespawn"))
		{
			AutoRespawn.toggle();
		}
		if(hackKey.equals("autosoup"))
		{
			AutoSoup.toggle();
		}
		if(hackKey.equals("autotool"))
		{
			AutoTool.toggle();
		}
		if(hackKey.equals("chestesp"))
		{
			ChestEsp.toggle();
		}
		if(hackKey.equals("criticals"))
		{
			Criticals.toggle();
		}
		if(hackKey.equals("fastplace"))
		{
			FastPlace.toggle();
		}
		if(hackKey.equals("fly"))
		{
			Fly.toggle();
		}
		if(hackKey.equals("fullbright"))
		{
			FullBright.toggle();
		}
		if(hackKey.equals("glide"))
		{
			Glide.toggle();
		}
		if(hackKey.equals("godmode"))
		{
			GodMode.toggle();
		}
		if(hackKey.equals("jesus"))
		{
			Jesus.toggle();
		}
		if(hackKey.equals("killauraanimals"))
		{
			KillAuraAnimal.toggle();
		}
		if(hackKey.equals("killauramobs"))
		{
			KillAuraMob.toggle();
		}
		if(hackKey.equals("killauraplayers"))
		{
			KillAuraPlayer.toggle();
		}
		if(hackKey.equals("nametags"))
		{
			NameTags.toggle();
		}
		if(hackKey.equals("nofall"))
		{
			NoFall.toggle();
		}
		if(hackKey.equals("noweather"))
		{
			NoWeather.toggle();
		}
		if(hackKey.equals("nuker"))
		{
			Nuker.toggle();
		}
		if(hackKey.equals("playeresp"))
		{
			PlayerEsp.toggle();
		}
		if(hackKey.equals("sneak"))
		{
			Sneak.toggle();
		}
		if(hackKey.equals("speedmine"))
		{
			Speedmine.toggle();
		}
		if(hackKey.equals("sprint"))
		{
			Sprint.toggle();
		}
		if(hackKey.equals("step"))
		{
			Step.toggle();
		}
		if(hackKey.equals("tracers"))
		{
			Tracers.toggle();
		}
		if(hackKey.equals("projectories"))
		{
			Projectiles.toggle();
		}
		if(hackKey.equals("xray"))
		{
			XRay.toggle();
		}
		
		for(int i = 0; i < this.hackNames.size(); i++)
		{
			if(this.hackNames.get(i).equals(hackKey))
			{
				this.hackStates[i] = !this.hackStates[i];
				this.clearChanges();
				return;
			}
		}
		System.out.println("The hack \"" + hackKey +"\" does not exist.");
	}
	
	public void handleCommand(String actionKey)
	{
		if(actionKey.equals("disableAll"))
		{
			for(int i = 0; i < this.hackNames.size(); i++)
			{
				if(this.hackStates[i])
				{
					this.toggleHack((String)this.hackNames.get(i));
				}
			}
			this.clearChanges();
		}
	}
	
	public void clearChanges()
	{
		this.pendingChanges.clear();
	}
}
