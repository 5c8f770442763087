package hacks;

public class Step {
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
		return "Step";
	}
}
