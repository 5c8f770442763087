package unnamed;

public class Smoother
{

    private float input;
    private float output;
    private float velocity;

    /**
     * Adds delta to the target and moves a fraction factor of the gap. The step is capped by a
     * velocity that eases halfway each call: gap 10 with factor 0.5 steps 2.5, not 5.
     */
    public float smooth(float delta, float factor)
    {
        input += delta;
        float step = (input - output) * factor;
        velocity += (step - velocity) * 0.5F;
        if(step > 0.0F && step > velocity || step < 0.0F && step < velocity)
            step = velocity;
        output += step;
        return step;
    }

    public Smoother()
    {
    }
}
