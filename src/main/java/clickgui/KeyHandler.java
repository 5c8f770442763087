package clickgui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class KeyHandler {

	private Minecraft mc;
	private boolean[] keyStates;
	public ClickGui clickGui;
	
    public KeyHandler(Minecraft mc, HackManager hackManager)
    {
    	this.keyStates = new boolean[256];
        this.mc = mc;
        this.clickGui = new ClickGui(hackManager, this.mc);
    }
    
    public boolean isKeyPressedOnce(int key) 
    {
        boolean isPressed = false;
        if (mc.currentScreen != null) 
        {
            isPressed = false;
        }
        else if (Keyboard.isKeyDown(key) != this.keyStates[key]) 
        {
            this.keyStates[key] = !this.keyStates[key];
            isPressed = this.keyStates[key];
        }
        return isPressed;
    }

    public void handleKeys() 
    {
        if (isKeyPressedOnce(Keyboard.KEY_UP))
		{
            this.clickGui.moveUp();
        }
        if (isKeyPressedOnce(Keyboard.KEY_DOWN))
		{
            this.clickGui.moveDown();
        }
        if (isKeyPressedOnce(Keyboard.KEY_LEFT))
        {
            this.clickGui.goBack();
        }
        if (isKeyPressedOnce(Keyboard.KEY_RIGHT))
		{
            this.clickGui.enterCategory();
        }
        if (isKeyPressedOnce(Keyboard.KEY_RETURN))
		{
            this.clickGui.activateSelected();
        }
    }
}
