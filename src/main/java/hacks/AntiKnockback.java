package hacks;

import org.lwjgl.input.Keyboard;

public class AntiKnockback {

	static boolean enabled;
	protected static int keyCode;
	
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
		return "AntiKnockback";
	}
	
	protected void checkKeyToggle() 
	{
		if (isKeyDown(getKeyCode())) 
	    {
	      toggle();
	    }
	}
	
	protected boolean isKeyDown(int key) 
	{
		return Keyboard.getEventKey() == key;
	}

	public static void setKeyCode(int keyCode) 
	{
		AntiKnockback.keyCode = keyCode;
	}
	
	public int getKeyCode()
	{
		return keyCode;
	}
}
