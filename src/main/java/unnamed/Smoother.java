package unnamed;

public class Smoother
{

    private float input;
    private float output;
    private float velocity;

    /**
     * Adds f to the target and moves a fraction f1 of the gap. The step is capped by a velocity
     * that eases halfway each call: gap 10 with f1 0.5 steps 2.5, not 5.
     */
    public float smooth(float f, float f1)
    {
        input += f;
        float f2 = (input - output) * f1;
        velocity += (f2 - velocity) * 0.5F;
        if(f2 > 0.0F && f2 > velocity || f2 < 0.0F && f2 < velocity)
            f2 = velocity;
        output += f2;
        return f2;
    }

    public Smoother()
    {
    }
}
