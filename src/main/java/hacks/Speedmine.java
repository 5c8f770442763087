package hacks;

public class Speedmine {
	public static float mineSpeed = 1;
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
		return "Speedmine";
	}
}
