/*
 * A horizontal slider bound to one option key. Its value runs from 0 to 1 across the button width
 * minus an 8-pixel knob. A hit inside the bounds, through isMouseOver, sets the value and starts
 * dragging. Each draw while dragging follows the mouse, writes the value to the game settings and
 * refreshes the label. Release stops dragging.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class OptionSlider extends ButtonWidget
{
    /**
     * Starts at the constructor's value and is only clamped when set from the mouse.
     */
    public float sliderValue = 1.0F;
    public boolean dragging = false;
    private OptionKey option = null;

    public OptionSlider(int id, int x, int y, OptionKey key, String text, float val) {
        super(id, x, y, 150, 20, text);
        option = key;
        sliderValue = val;
    }

    @Override
    protected int getHoverState(boolean mouseOver)
    {
        // Returns 0 whatever mouseOver is, so the base class gets the same hover state whether or
        // not the mouse is over it.
        return 0;
    }

    @Override
    protected void drawExtra(Minecraft minecraft, int mouseX, int mouseY)
    {
        if (!visible) return;

        if (dragging)
        {
            // The 4-pixel offset centres the knob on the cursor; with xPosition 100, width 150 and
            // mouseX 175, (175 - 104) / 142 gives 0.5.
            sliderValue = (float)(mouseX - (xPosition + 4)) / (float)(width - 8);

            if (sliderValue < 0.0F)
            {
                sliderValue = 0.0F;
            }

            if (sliderValue > 1.0F)
            {
                sliderValue = 1.0F;
            }

            minecraft.gameSettings.setOptionFloatValue(option, sliderValue);
            displayString = minecraft.gameSettings.getOptionDisplayString(option);
        }


        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // The knob is drawn as two 4-pixel halves from texture columns 0 and 196; at value 0.5 and
        // width 150 it starts 71 pixels in.
        drawTexturedModalRect(xPosition + (int)(sliderValue * (float)(width - 8)), yPosition, 0, 66, 4, 20);
        drawTexturedModalRect(xPosition + (int)(sliderValue * (float)(width - 8)) + 4, yPosition, 196, 66, 4, 20);
    }

    @Override
    public boolean isMouseOver(Minecraft minecraft, int mouseX, int mouseY)
    {
        if (super.isMouseOver(minecraft, mouseX, mouseY))
        {
            sliderValue = (float)(mouseX - (xPosition + 4)) / (float)(width - 8);

            if (sliderValue < 0.0F)
            {
                sliderValue = 0.0F;
            }

            if (sliderValue > 1.0F)
            {
                sliderValue = 1.0F;
            }

            minecraft.gameSettings.setOptionFloatValue(option, sliderValue);
            displayString = minecraft.gameSettings.getOptionDisplayString(option);
            // Later draws keep updating the value from the mouse until onMouseReleased clears
            // this.
            dragging = true;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void onMouseReleased(int mouseX, int mouseY)
    {
        dragging = false;
    }
}
