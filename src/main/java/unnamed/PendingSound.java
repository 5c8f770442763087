package unnamed;

/**
 * Holds a name, a position, a volume, a pitch and a delay, assigned as passed with no checks.
 */
class PendingSound {
    /**
     * The fields are package-private and mutable, so other code in the package may change them
     * after construction.
     */
    String name;
    float x;
    float y;
    float z;
    float volume;
    float pitch;
    int delay;

    public PendingSound(String name, float x, float y, float z, float volume, float pitch, int delay) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.volume = volume;
        this.pitch = pitch;
        this.delay = delay;
    }
}
