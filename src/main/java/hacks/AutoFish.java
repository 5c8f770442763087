package hacks;

public class AutoFish {
	static boolean enabled;
	
	public static boolean isEnabled() 
	{
	  return enabled;
	}
	
	public static void toggle() 
	{
	  enabled = !enabled;
	}
	
	public static String getName()
	{
		return "AutoFish";
	}
}
