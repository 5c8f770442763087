package unnamed;

/** Stand-in for the host game's StepSoundAnvil. */
public class StepSoundAnvil extends StepSound {
    @Override public String getBreakSound() { return "dig.stone"; }
    @Override public String getPlaceSound() { return "random.anvil_land"; }

    public StepSoundAnvil(String name, float volume, float pitch) {
        super(name, volume, pitch);
    }
}
