package unnamed;

/** Stand-in for the host game's StepSound. */
public class StepSound {
    public final String name;
    public final float volume;
    public final float pitch;

    public StepSound(String name, float volume, float pitch) {
        this.name = name;
        this.volume = volume;
        this.pitch = pitch;
    }

    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public String getBreakSound() { return "dig." + name; }
    public String getSoundName() { return "step." + name; }
    public String getPlaceSound() { return getBreakSound(); }
}
