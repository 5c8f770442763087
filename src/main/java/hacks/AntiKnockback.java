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
		boolean isDown = false;
		if (Keyboard.getEventKey() == key) 
		{
		  isDown = true;
		}
		return isDown;
	}

	public static void setKeyCode(int keyCode2) 
	{
		keyCode = keyCode2;
	}
	
	public int getKeyCode()
	{
		return keyCode;
	}
}
