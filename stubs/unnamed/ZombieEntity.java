/*
 * Zombie whose empty NBT hooks never save villager or conversion state.
 */
package unnamed;

/** Stand-in for the host game's ZombieEntity. */
public class ZombieEntity extends EntityLiving {
    public ZombieEntity(World world) { super(world); }
    protected void entityInit() {}
    protected void readCustomNBT(NBTTagCompound tag) {}
    protected void writeCustomNBT(NBTTagCompound tag) {}
    public boolean villager;
    public int conversionTime;

    public boolean isVillager() { return villager; }
    public boolean isConverting() { return conversionTime > 0; }
}
