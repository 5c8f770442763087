/*
 * Moves a small smoke particle that rises, then falls under gravity with drag, and dies when its
 * age runs out, by chance on the ground, or when it sinks below a liquid or solid surface.
 */
package unnamed;

public class SmokeParticle extends Particle
{
    public SmokeParticle(World world, double x, double y, double z)
    {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // Horizontal speed from the parent is cut to 30%, and vertical speed is replaced with an
        // upward value from 0.1 to 0.3.
        this.motionX *= 0.30000001192092896D;
        this.motionY = (double)((float)Math.random() * 0.2F + 0.1F);
        this.motionZ *= 0.30000001192092896D;
        this.particleRed = 1.0F;
        this.particleGreen = 1.0F;
        this.particleBlue = 1.0F;
        this.setTextureIndex(19 + this.rand.nextInt(4));
        this.setSize(0.01F, 0.01F);
        this.particleGravity = 0.06F;
        // Lifetime is 8 divided by a value from 0.2 to 1.0, giving 8 to 40 ticks.
        this.particleMaxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.motionY -= (double)this.particleGravity;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.9800000190734863D;
        this.motionY *= 0.9800000190734863D;
        this.motionZ *= 0.9800000190734863D;

        // The post-decrement means the check sees the age before it drops.
        if (this.particleMaxAge-- <= 0)
        {
            this.setDead();
        }

        if (this.onGround)
        {
            // On the ground, each tick has an even chance of ending the particle, and survivors
            // lose 30% of their horizontal speed.
            if (Math.random() < 0.5D)
            {
                this.setDead();
            }

            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }

        Material material = this.world.getBlockMaterial(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ));

        if (material.isLiquid() || material.isSolid())
        {
            // The surface is the top of the block minus a height BlockUtil.getHeight takes from
            // its metadata; a particle below it is removed.
            double surfaceY = MathHelper.floor(this.posY) + 1 - BlockUtil.getHeight(this.world.getBlockMetadata(MathHelper.floor(this.posX), MathHelper.floor(this.posY), MathHelper.floor(this.posZ)));

            if (this.posY < surfaceY)
            {
                this.setDead();
            }
        }
    }
}
