package unnamed;

/** Stand-in for the host game's Goal. */
public class Goal {
    private int mutexBits;

    public boolean canUse() { return false; }
    public boolean canContinueToUse() { return canUse(); }
    public void start() {}
    public void stop() {}
    public void tick() {}

    /** Goals whose bits overlap do not run at the same time. */
    public void setMutexBits(int bits) { mutexBits = bits; }
    public int getMutexBits() { return mutexBits; }
}
