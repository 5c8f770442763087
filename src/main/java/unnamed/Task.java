/*
 * Single-method callback whose run() takes no arguments and returns nothing.
 */
package unnamed;

public interface Task {
    void run();
}
