/*
 * A window listener that, once the window starts closing, writes to standard error and ends the
 * JVM with status 1.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class ExitOnCloseAdapter extends WindowAdapter {

    @Override
    public void windowClosing(WindowEvent event) {
        System.err.println("Someone is closing me!");
        System.exit(1);
    }
}
