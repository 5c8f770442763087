/*
 * Abstract optional value: some() wraps a value in Some, and none() returns a fresh None whose
 * get() throws.
 */
package unnamed;

public abstract class Option {
    public abstract Object get();

    public static Some some(Object value) {
        return new Some(value);
    }

    public static None none() {
        return new None();
    }
}
