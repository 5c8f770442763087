package unnamed;

/**
 * Base input with no source. updateMovement does nothing here, so all values stay zero or false
 * unless a subclass or caller sets them.
 */
public class MovementInput
{
    /** The speed at which the player is strafing. Positive numbers to the left and negative to the right. */
    public float moveStrafe = 0.0F;

    /** The speed at which the player is moving forward. Negative numbers will move backwards. */
    public float moveForward = 0.0F;

    /** Set to true when the jump key is held down. */
    public boolean jump = false;

    /** Set to true when the sneak key is held. */
    public boolean sneak = false;

    public void updateMovement() {}
}
