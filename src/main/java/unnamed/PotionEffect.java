/*
 * Represents a timed status effect. It holds an id into Effects.byId, the remaining duration in
 * ticks, an amplifier that is shown as amplifier + 1, and splash, ambient and particle flags. tick
 * applies the effect whenever the effect type reports it is ready, then counts down, and reports
 * whether any time is left. combine merges another instance into this one, and the NBT methods
 * save and restore the id, amplifier, duration and ambient flag.
 */
package unnamed;

public class PotionEffect
{

    private int id;
    private int duration;
    private int amplifier;
    private boolean splash;
    private boolean ambient;
    private boolean showParticles;

    public PotionEffect(int id, int duration)
    {
        this(id, duration, 0);
    }

    public PotionEffect(int id, int duration, int amplifier)
    {
        this(id, duration, amplifier, false);
    }

    public PotionEffect(int id, int duration, int amplifier, boolean ambient)
    {
        splash = false;
        this.ambient = false;
        this.id = id;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
    }

    /**
     * Copies every field except showParticles, which stays false in the copy.
     */
    public PotionEffect(PotionEffect other)
    {
        splash = other.splash;
        ambient = other.ambient;
        id = other.id;
        duration = other.duration;
        amplifier = other.amplifier;
    }

    /**
     * A higher incoming amplifier wins and brings its own duration: amp 0 for 100 ticks merged
     * with amp 1 for 40 gives amp 1 for 40. At an equal amplifier the longer duration is kept. In
     * every other case, a non-ambient incoming effect clears the ambient flag. A mismatched id
     * only prints a warning; the merge still goes ahead.
     */
    public void combine(PotionEffect other)
    {
        if(id != other.id)
            System.err.println("This method should only be called for matching effects!");
        if(other.amplifier > amplifier)
        {
            amplifier = other.amplifier;
            duration = other.duration;
        } else
        if(other.amplifier == amplifier && duration < other.duration)
            duration = other.duration;
        else
        if(!other.ambient && ambient)
            ambient = other.ambient;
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

    public void setSplash(boolean splash)
    {
        this.splash = splash;
    }

    public boolean isAmbient()
    {
        return ambient;
    }

    /**
     * The effect fires before the countdown, so a duration of 1 can apply once and then return
     * false. A duration of 0 or less returns false without applying anything.
     */
    public boolean tick(EntityLiving entity)
    {
        if(duration > 0)
        {
            if(Effects.byId[id].isReady(duration, amplifier))
                performEffect(entity);
            decrementDuration();
        }
        return duration > 0;
    }

    private int decrementDuration()
    {
        return --duration;
    }

    public void performEffect(EntityLiving entity)
    {
        // Direct calls after the effect has expired do nothing.
        if(duration > 0)
            Effects.byId[id].performEffect(entity, amplifier);
    }

    public String getName()
    {
        return Effects.byId[id].getName();
    }

    /**
     * The hash uses the id only. Effects that are equal share an id, so this stays consistent with
     * equals.
     */
    public int hashCode()
    {
        return id;
    }

    public String toString()
    {
        String s = "";
        // Amplifier 0 shows no level. Amplifier 2 appends " x 3".
        if(getAmplifier() > 0)
            s = (new StringBuilder()).append(getName()).append(" x ").append(getAmplifier() + 1).append(", Duration: ").append(getDuration()).toString();
        else
            s = (new StringBuilder()).append(getName()).append(", Duration: ").append(getDuration()).toString();
        if(splash)
            s = (new StringBuilder()).append(s).append(", Splash: true").toString();
        // Whether the text is wrapped in parentheses depends on the effect type, not on this
        // instance.
        if(Effects.byId[id].isParenthesized())
            return (new StringBuilder()).append("(").append(s).append(")").toString();
        else
            return s;
    }

    public boolean equals(Object obj)
    {
        if(!(obj instanceof PotionEffect))
            return false;
        PotionEffect other = (PotionEffect)obj;
        // showParticles is not part of equality.
        return id == other.id && amplifier == other.amplifier && duration == other.duration && splash == other.splash && ambient == other.ambient;
    }

    public NBTTagCompound writeCustomNBT(NBTTagCompound tag)
    {
        // The byte cast keeps only the low 8 bits, so an id or amplifier above 127 reads back
        // negative. Splash and showParticles are not saved.
        tag.setByte("Id", (byte)getId());
        tag.setByte("Amplifier", (byte)getAmplifier());
        tag.setInteger("Duration", getDuration());
        tag.setBoolean("Ambient", isAmbient());
        return tag;
    }

    public static PotionEffect readCustomNBT(NBTTagCompound tag)
    {
        byte id = tag.getByte("Id");
        byte amplifier = tag.getByte("Amplifier");
        int duration = tag.getInteger("Duration");
        boolean ambient = tag.getBoolean("Ambient");
        // The constructor takes duration before amplifier, unlike the order in which the values
        // are read.
        return new PotionEffect(id, duration, amplifier, ambient);
    }

    public void setShowParticles(boolean showParticles)
    {
        this.showParticles = showParticles;
    }

    public boolean isShowParticles()
    {
        return showParticles;
    }
}
