package unnamed;

/** Stand-in for the host game's CritParticle. */
// Emits a few crit sparks around the entity for three ticks.
public class CritParticle extends Particle {
    private final Entity target;
    private final String particleName;
    private int age;

    public CritParticle(World world, Entity target) { this(world, target, "crit"); }

    public CritParticle(World world, Entity target, String particleName) {
        super(world, target.posX, target.boundingBox.minY + target.height / 2.0F, target.posZ, target.motionX, target.motionY, target.motionZ);
        this.target = target;
        this.particleName = particleName;
        onUpdate();
    }

    @Override public void renderParticle(Tessellator tess, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {}

    @Override public void onUpdate() {
        for (int i = 0; i < 16; ++i) {
            double dx = rand.nextFloat() * 2.0F - 1.0F, dy = rand.nextFloat() * 2.0F - 1.0F, dz = rand.nextFloat() * 2.0F - 1.0F;
            if (dx * dx + dy * dy + dz * dz <= 1.0D) {
                world.spawnParticle(particleName, target.posX + dx * target.width / 4.0D, target.boundingBox.minY + target.height / 2.0F + dy * target.height / 4.0D,
                        target.posZ + dz * target.width / 4.0D, dx, dy + 0.2D, dz);
            }
        }
        if (++age >= 3) setDead();
    }
}
