/*
 * Option variant that holds one value, fixed at construction, which get() returns unchanged.
 */
package unnamed;

public final class Some extends Option {
    private final Object value;

    public Some(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
