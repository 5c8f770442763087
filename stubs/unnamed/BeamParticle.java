package unnamed;

/** Stand-in for the host game's BeamParticle. */
// Shows a picked-up entity flying to the collector for three ticks.
public class BeamParticle extends Particle {
    private final Entity item;
    private final Entity collector;
    private final float yOffsetOfTarget;
    private int age;

    public BeamParticle(World world, Entity item, Entity collector, float yOffsetOfTarget) {
        super(world, item.posX, item.posY, item.posZ, item.motionX, item.motionY, item.motionZ);
        this.item = item;
        this.collector = collector;
        this.yOffsetOfTarget = yOffsetOfTarget;
        particleMaxAge = 3;
    }

    @Override public void onUpdate() {
        float t = (float) age / (float) particleMaxAge;
        // Moves the entity itself, while the host's effect only draws it at the blended place and
        // leaves its position alone.
        item.setPosition(item.posX + (collector.posX - item.posX) * t, item.posY + (collector.posY + yOffsetOfTarget - item.posY) * t,
                item.posZ + (collector.posZ - item.posZ) * t);
        if (++age >= particleMaxAge) setDead();
    }
}
