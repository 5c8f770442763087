package unnamed;

/** Stand-in for the host game's Particle. */
public class Particle extends Entity {
    public static double interpPosX;
    public static double interpPosY;
    public static double interpPosZ;
    public float particleRed = 1.0F;
    public float particleGreen = 1.0F;
    public float particleBlue = 1.0F;
    public float particleAlpha = 1.0F;
    public float particleScale;
    public float particleGravity;
    public int particleAge;
    public int particleMaxAge;
    /** Cell of the 16 x 16 grid in /particles.png. */
    public int particleTextureIndex;

    public Particle(World world, double x, double y, double z) {
        super(world);
        // The game's particle also sets yOffset to half its height at this point; this stub leaves
        // yOffset unset.
        setSize(0.2F, 0.2F);
        setPosition(x, y, z);
        lastTickPosX = prevPosX = x;
        lastTickPosY = prevPosY = y;
        lastTickPosZ = prevPosZ = z;
        particleScale = (rand.nextFloat() * 0.5F + 0.5F) * 2.0F;
        particleMaxAge = (int) (4.0F / (rand.nextFloat() * 0.9F + 0.1F));
    }

    /** The given motion plus a small random spread. */
    public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        this(world, x, y, z);
        this.motionX = motionX + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.motionY = motionY + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.motionZ = motionZ + (Math.random() * 2.0D - 1.0D) * 0.4D;
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
        double len = Math.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
        if (len > 0.0D) {
            this.motionX = this.motionX / len * speed * 0.4D;
            this.motionY = this.motionY / len * speed * 0.4D + 0.1D;
            this.motionZ = this.motionZ / len * speed * 0.4D;
        }
    }

    public void setTextureIndex(int index) {
        particleTextureIndex = index;
    }

    @Override
    public void onUpdate() {
        prevPosX = posX;
        prevPosY = posY;
        prevPosZ = posZ;
        if (particleAge++ >= particleMaxAge) {
            setDead();
        }
        motionY -= 0.04D * particleGravity;
        moveEntity(motionX, motionY, motionZ);
        motionX *= 0.98D;
        motionY *= 0.98D;
        motionZ *= 0.98D;
        if (onGround) {
            motionX *= 0.7D;
            motionZ *= 0.7D;
        }
    }

    /** Adds this particle's quad to the started tessellator batch. */
    public void renderParticle(Tessellator tess, float partialTicks, float rotX, float rotXZ, float rotZ, float rotYZ, float rotXY) {
        float u0 = (particleTextureIndex % 16) / 16.0F;
        float v0 = (particleTextureIndex / 16) / 16.0F;
        float u1 = u0 + 0.0624375F;
        float v1 = v0 + 0.0624375F;
        float size = 0.1F * particleScale;
        float x = (float) (prevPosX + (posX - prevPosX) * partialTicks - interpPosX);
        float y = (float) (prevPosY + (posY - prevPosY) * partialTicks - interpPosY);
        float z = (float) (prevPosZ + (posZ - prevPosZ) * partialTicks - interpPosZ);
        // The colour is used exactly as set, with no light level applied, unlike the game's
        // particle, which scales red, green and blue by the brightness at its position.
        tess.setColorRGBAFloat(particleRed, particleGreen, particleBlue, particleAlpha);
        tess.addVertexWithUV(x - rotX * size - rotYZ * size, y - rotXZ * size, z - rotZ * size - rotXY * size, u1, v1);
        tess.addVertexWithUV(x - rotX * size + rotYZ * size, y + rotXZ * size, z - rotZ * size + rotXY * size, u1, v0);
        tess.addVertexWithUV(x + rotX * size + rotYZ * size, y + rotXZ * size, z + rotZ * size + rotXY * size, u0, v0);
        tess.addVertexWithUV(x + rotX * size - rotYZ * size, y - rotXZ * size, z + rotZ * size - rotXY * size, u0, v1);
    }

    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
}
