/*
 * Empty Option variant whose get() always throws a RuntimeException instead of returning a value.
 */
package unnamed;

public final class None extends Option {
    @Override
    public Object get() {
        throw new RuntimeException("None has no value");
    }
}
