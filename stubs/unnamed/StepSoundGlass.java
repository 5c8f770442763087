package unnamed;

/** Stand-in for the host game's StepSoundGlass. */
public class StepSoundGlass extends StepSound {
    @Override public String getBreakSound() { return "random.glass"; }

    public StepSoundGlass(String name, float volume, float pitch) {
        super(name, volume, pitch);
    }
}
