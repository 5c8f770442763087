package unnamed;

/** Stand-in for the host game's WorldSavedData: named data saved with the world when dirty. */
public abstract class WorldSavedData {
    public final String name;
    private boolean dirty;

    public WorldSavedData(String name) { this.name = name; }

    public abstract void readFromNBT(NBTTagCompound tag);
    public abstract void writeToNBT(NBTTagCompound tag);

    public void markDirty() { dirty = true; }
    public void setDirty(boolean dirty) { this.dirty = dirty; }
    public boolean isDirty() { return dirty; }
}
