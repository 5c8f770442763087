package hacks;

public class Fly {
	public static int flySpeed = 1;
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
		return "Fly";
	}
}
