package unnamed;

public class PotionEffect
{

    private int id;
    private int duration;
    private int amplifier;
    private boolean splash;
    private boolean ambient;
    private boolean showParticles;

    public PotionEffect(int i, int j)
    {
        this(i, j, 0);
    }

    public PotionEffect(int i, int j, int k)
    {
        this(i, j, k, false);
    }

    public PotionEffect(int i, int j, int k, boolean flag)
    {
        splash = false;
        ambient = false;
        id = i;
        duration = j;
        amplifier = k;
        ambient = flag;
    }

    public PotionEffect(PotionEffect potioneffect)
    {
        splash = potioneffect.splash;
        ambient = potioneffect.ambient;
        id = potioneffect.id;
        duration = potioneffect.duration;
        amplifier = potioneffect.amplifier;
    }

    /**
     * A different id only logs a warning and still merges. A higher amplifier wins with its own
     * duration. An equal amplifier keeps the longer duration. Otherwise a non-ambient incoming
     * effect clears ambient.
     */
    public void combine(PotionEffect potioneffect)
    {
        if(id != potioneffect.id)
            System.err.println("This method should only be called for matching effects!");
        if(potioneffect.amplifier > amplifier)
        {
            amplifier = potioneffect.amplifier;
            duration = potioneffect.duration;
        } else
        if(potioneffect.amplifier == amplifier && duration < potioneffect.duration)
            duration = potioneffect.duration;
        else
        if(!potioneffect.ambient && ambient)
            ambient = potioneffect.ambient;
    }

    public int getId()
    {
        return id;
    }

    public int getDuration()
    {
        return duration;
    }

    public int getAmplifier()
    {
        return amplifier;
    }

    public boolean isSplash()
    {
        return splash;
    }

    public void setSplash(boolean flag)
    {
        splash = flag;
    }

    public boolean isAmbient()
    {
        return ambient;
    }

    /**
     * Applies the effect when the effect type says it is ready, then counts down. It returns
     * whether it is still active. At duration 1 it acts, drops to 0 and returns false. At 0 it
     * does nothing.
     */
    public boolean tick(EntityLiving entityliving)
    {
        if(duration > 0)
        {
            if(Effects.byId[id].isReady(duration, amplifier))
                performEffect(entityliving);
            decrementDuration();
        }
        return duration > 0;
    }

    private int decrementDuration()
    {
        return --duration;
    }

    public void performEffect(EntityLiving entityliving)
    {
        if(duration > 0)
            Effects.byId[id].performEffect(entityliving, amplifier);
    }

    public String getName()
    {
        return Effects.byId[id].getName();
    }

    /**
     * Uses id only, which stays consistent with equals, since equal effects share an id.
     */
    public int hashCode()
    {
        return id;
    }

    public String toString()
    {
        String s = "";
        // The amplifier is shown one-based: amplifier 1 prints "x 2".
        if(getAmplifier() > 0)
            s = (new StringBuilder()).append(getName()).append(" x ").append(getAmplifier() + 1).append(", Duration: ").append(getDuration()).toString();
        else
            s = (new StringBuilder()).append(getName()).append(", Duration: ").append(getDuration()).toString();
        if(splash)
            s = (new StringBuilder()).append(s).append(", Splash: true").toString();
        if(Effects.byId[id].isParenthesized())
            return (new StringBuilder()).append("(").append(s).append(")").toString();
        else
            return s;
    }

    public boolean equals(Object obj)
    {
        if(!(obj instanceof PotionEffect))
            return false;
        PotionEffect potioneffect = (PotionEffect)obj;
        return id == potioneffect.id && amplifier == potioneffect.amplifier && duration == potioneffect.duration && splash == potioneffect.splash && ambient == potioneffect.ambient;
    }

    public NBTTagCompound writeCustomNBT(NBTTagCompound nbttagcompound)
    {
        // Id and amplifier are cut to signed bytes, so 200 reads back as -56. Splash and particle
        // flags are not written.
        nbttagcompound.setByte("Id", (byte)getId());
        nbttagcompound.setByte("Amplifier", (byte)getAmplifier());
        nbttagcompound.setInteger("Duration", getDuration());
        nbttagcompound.setBoolean("Ambient", isAmbient());
        return nbttagcompound;
    }

    public static PotionEffect readCustomNBT(NBTTagCompound nbttagcompound)
    {
        byte byte0 = nbttagcompound.getByte("Id");
        byte byte1 = nbttagcompound.getByte("Amplifier");
        int i = nbttagcompound.getInteger("Duration");
        boolean flag = nbttagcompound.getBoolean("Ambient");
        return new PotionEffect(byte0, i, byte1, flag);
    }

    public void setShowParticles(boolean flag)
    {
        showParticles = flag;
    }

    public boolean isShowParticles()
    {
        return showParticles;
    }
}
