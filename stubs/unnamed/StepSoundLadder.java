package unnamed;

/** Stand-in for the host game's StepSoundLadder. */
public class StepSoundLadder extends StepSound {
    @Override public String getBreakSound() { return "dig.wood"; }

    public StepSoundLadder(String name, float volume, float pitch) {
        super(name, volume, pitch);
    }
}
