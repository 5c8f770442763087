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
      Minecraft.getInstance().renderGlobal.loadRenderers();
	  enabled = !enabled;
	  refreshXRay();
      Minecraft.getInstance().renderGlobal.loadRenderers();
	}
	
	public static String getName()
	{
		return "X-Ray";
	}
	
	public static void refreshXRay() 
    {
        if (Minecraft.getInstance().player != null && Minecraft.getInstance().world != null) 
        {
            final int x = (int)Minecraft.getInstance().player.posX;
            final int y = (int)Minecraft.getInstance().player.posY;
            final int z = (int)Minecraft.getInstance().player.posZ;
            Minecraft.getInstance().renderGlobal.markBlocksForUpdate(x - 200, y - 200, z - 200, x + 200, y + 200, z + 200);
        }
    }
	
	public static boolean containsBlock(final int block) 
    {
        return XRay.blockIds.contains(block);
    }
}
