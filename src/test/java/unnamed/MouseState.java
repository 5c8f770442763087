package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import org.lwjgl.input.Mouse;

/** Holds the left mouse button down, or lets it go, as the state that screens poll sees it. */
final class MouseState {

    private MouseState() {
    }

    static void setLeftDown(boolean down) {
        try {
            Field field = Mouse.class.getDeclaredField("buttons");
            field.setAccessible(true);
            ((ByteBuffer) field.get(null)).put(0, (byte) (down ? 1 : 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
