/*
 * A lit TNT entity. The placing constructor gives it a small random sideways push and a 0.2 upward
 * kick. Each tick applies gravity, air drag and a bounce on the ground. When the fuse runs out the
 * entity dies and, on the server only, explodes with strength 4. The fuse is saved as a single
 * byte.
 */
package unnamed;

public class PrimedTnt extends Entity {
    public int fuse = 0;
    private EntityLiving placer;

    public PrimedTnt(World world) {
        super(world);
        isDirty = true;
        setSize(0.98F, 0.98F);
        yOffset = height / 2.0F;
    }

    public PrimedTnt(World world, double x, double y, double z, EntityLiving placer) {
        this(world);
        setPosition(x, y, z);
        // A random angle in radians, so the horizontal push has length 0.02 in any direction.
        float direction = (float) (Math.random() * (float) Math.PI * 2.0);
        this.motionX = -(float) Math.sin(direction) * 0.02F;
        this.motionY = 0.2F;
        this.motionZ = -(float) Math.cos(direction) * 0.02F;
        this.fuse = 80;
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.placer = placer;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.isDead;
    }

    @Override
    public void onUpdate() {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        this.motionY -= 0.04F;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98F;
        this.motionY *= 0.98F;
        this.motionZ *= 0.98F;
        if (this.onGround) {
            this.motionX *= 0.7F;
            this.motionZ *= 0.7F;
            // On the ground the vertical speed flips sign and halves, which makes the bounce.
            // Sideways speed keeps 70%.
            this.motionY *= -0.5F;
        }

        // The check uses a post-decrement. With a fuse of 80, the checks see 80 down to 1 and give
        // smoke, and the 81st tick sees 0 and explodes. A fuse loaded as 0 explodes on the first
        // tick.
        if (this.fuse-- <= 0) {
            this.setDead();
            if (!this.world.isRemote) {
                this.explode();
            }
        } else {
            this.world.spawnParticle("smoke", this.posX, this.posY + 0.5, this.posZ, 0.0, 0.0, 0.0);
        }
    }

    private void explode() {
        this.world.createExplosion(this, this.posX, this.posY, this.posZ, 4.0F, true);
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound tag) {
        tag.setByte("Fuse", (byte) this.fuse);
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag) {
        this.fuse = tag.getByte("Fuse");
    }

    @Override
    public float getHalfHeight() {
        return 0.0F;
    }

    public EntityLiving getPlacer() {
        return this.placer;
    }
}
