package hacks;

public class AntiWeb {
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
		return "AntiWeb";
	}
}
