package unnamed;

/** Stand-in for the host game's EntityWolf. */
public class EntityWolf extends EntityLiving {
    private String ownerName = "";
    private boolean tamed, sitting, shaking;
    private int collarColor = 14;

    public EntityWolf(World world) { super(world); setSize(0.6F, 0.8F); texture = "/mob/wolf.png"; }

    public boolean isTamed() { return tamed; }
    public void setTamed(boolean tamed) { this.tamed = tamed; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String name) { ownerName = name; }
    public EntityLiving getOwner() { return world.getPlayerEntityByName(ownerName); }
    public boolean isSitting() { return sitting; }
    public void setSitting(boolean sitting) { this.sitting = sitting; }
    public boolean isShaking() { return shaking; }
    /**
     * Fixed at 1; the real wolf's shading changes while it shakes.
     */
    public float getShakeShading(float partialTicks) { return 1.0F; }
    public float getTailRotation() { return tamed ? (0.55F - (20 - health) * 0.02F) * (float) Math.PI : (float) Math.PI / 5.0F; }
    public int getCollarColor() { return collarColor; }
    public void setCollarColor(int color) { collarColor = color; }
}
