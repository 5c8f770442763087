/*
 * The known operating system kinds plus UNKNOWN; valuesCopy returns a clone of values().
 */
package unnamed;

public enum OperatingSystem {

    LINUX,
    SOLARIS,
    WINDOWS,
    MACOS,
    UNKNOWN;

    public static OperatingSystem[] valuesCopy() {
        return values().clone();
    }
}
