/*
 * Grabs and releases the LWJGL mouse and stores movement in public fields. grabMouse zeroes deltaX
 * and deltaY. readMouseDeltas overwrites them with Mouse.getDX and Mouse.getDY.
 */
package unnamed;

import java.awt.Component;

import org.lwjgl.input.Mouse;

public class MouseHelper {

    private final Component component;
    private final GameSettings settings;
    public int deltaX;
    public int deltaY;

    public MouseHelper(Component component, GameSettings settings) {
        this.component = component;
        this.settings = settings;
    }

    public void grabMouse() {
        Mouse.setGrabbed(true);
        deltaX = 0;
        deltaY = 0;
    }

    public void releaseMouse() {
        // The cursor is centred on the parent's size when there is a parent, otherwise on the
        // component's own size; a parent of 854 by 480 gives (427, 240).
        int w = component.getWidth();
        int h = component.getHeight();

        if (component.getParent() != null) {
            w = component.getParent().getWidth();
            h = component.getParent().getHeight();
        }

        Mouse.setCursorPosition(w / 2, h / 2);
        Mouse.setGrabbed(false);
    }

    public void readMouseDeltas() {
        deltaX = Mouse.getDX();
        deltaY = Mouse.getDY();
    }
}
