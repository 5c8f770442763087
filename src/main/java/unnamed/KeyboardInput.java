/*
 * Fills MovementInput from the key bindings in GameSettings each time updateMovement runs.
 */
package unnamed;

public class KeyboardInput extends MovementInput
{
    private GameSettings settings;

    public KeyboardInput(GameSettings settings)
    {
        this.settings = settings;
    }

    @Override
    public void updateMovement()
    {
        moveStrafe = 0.0F;
        moveForward = 0.0F;

        if (settings.keyBindForward.pressed)
        {
            moveForward++;
        }

        if (settings.keyBindBack.pressed)
        {
            moveForward--;
        }

        if (settings.keyBindLeft.pressed)
        {
            moveStrafe++;
        }

        if (settings.keyBindRight.pressed)
        {
            moveStrafe--;
        }

        jump = settings.keyBindJump.pressed;
        sneak = settings.keyBindSneak.pressed;

        // Opposite keys add +1 and -1 and cancel out; sneaking then scales both axes to 0.3 of
        // full.
        if (sneak)
        {
            moveStrafe = (float)((double)moveStrafe * 0.3D);
            moveForward = (float)((double)moveForward * 0.3D);
        }
    }
}
