package hacks;

import java.util.ArrayList;

import app.client.ClientMain;

import net.minecraft.client.Minecraft;

public class XRay {
	protected Minecraft mc;
	public static int range = 100;
	public static ArrayList blockIds = new ArrayList();
	static boolean enabled;
	
	public XRay()
	{
		this.mc = ClientMain.getMinecraft();
	}

	public static boolean isEnabled() 
	{
	  return enabled;
	}
	
	public static void toggle() 
	{
	  refreshXRay();
      Minecraft.cC().iG.int_();
	  enabled = !enabled;
	  refreshXRay();
      Minecraft.cC().iG.int_();
	}
	
	public static String getName()
	{
		return "X-Ray";
	}
	
	public static void refreshXRay() 
    {
        if (Minecraft.cC().iF != null && Minecraft.cC().iH != null) 
        {
            final int x = (int)Minecraft.cC().iF.dc;
            final int y = (int)Minecraft.cC().iF.db;
            final int z = (int)Minecraft.cC().iF.da;
            Minecraft.cC().iG.a(x - 200, y - 200, z - 200, x + 200, y + 200, z + 200);
        }
    }
	
	public static boolean containsBlock(final int block) 
    {
        return XRay.blockIds.contains(block);
    }
}
