package unnamed;

/** Stand-in for the host game's LightningBoltEntity. */
public class LightningBoltEntity extends Entity {
    public int lightningState = 2;

    public LightningBoltEntity(World world, double x, double y, double z) {
        super(world);
        setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }

    @Override public void onUpdate() {
        super.onUpdate();
        // This only counts down, dying on the third update; the game's bolt also sets fires.
        if (--lightningState < 0) setDead();
    }

    @Override protected void entityInit() {}
    @Override protected void readCustomNBT(NBTTagCompound nbt) {}
    @Override protected void writeCustomNBT(NBTTagCompound nbt) {}
}
