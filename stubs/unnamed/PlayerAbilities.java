package unnamed;

/** Stand-in for the host game's PlayerAbilities. */
public class PlayerAbilities {
    public boolean invulnerable;
    public boolean isFlying;
    public boolean allowFlying;
    public boolean isCreativeMode;
    public boolean mayBuild = true;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public float getFlySpeed() { return flySpeed; }
    public float getWalkSpeed() { return walkSpeed; }

    public void writeToNbt(NBTTagCompound nbt) {
        NBTTagCompound tag = new NBTTagCompound("abilities");
        tag.setBoolean("invulnerable", invulnerable);
        tag.setBoolean("flying", isFlying);
        tag.setBoolean("mayfly", allowFlying);
        tag.setBoolean("instabuild", isCreativeMode);
        tag.setBoolean("mayBuild", mayBuild);
        tag.setFloat("flySpeed", flySpeed);
        tag.setFloat("walkSpeed", walkSpeed);
        nbt.setTag("abilities", tag);
    }

    public void readFromNbt(NBTTagCompound nbt) {
        if (!nbt.hasKey("abilities")) return;
        NBTTagCompound tag = nbt.getCompoundTag("abilities");
        invulnerable = tag.getBoolean("invulnerable");
        isFlying = tag.getBoolean("flying");
        allowFlying = tag.getBoolean("mayfly");
        isCreativeMode = tag.getBoolean("instabuild");
        if (tag.hasKey("mayBuild")) mayBuild = tag.getBoolean("mayBuild");
        if (tag.hasKey("flySpeed")) { flySpeed = tag.getFloat("flySpeed"); walkSpeed = tag.getFloat("walkSpeed"); }
    }
}
