package unnamed;

/** Stand-in for the host game's QuadrupedEntity. */
public class QuadrupedEntity extends EntityLiving {
    public QuadrupedEntity(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
    public float rollAngle;
    public float prevRollAngle;
    public float yawAngle;
    public float prevYawAngle;
    public float wingRotation;
    public float prevWingRotation;
}
