package testutil;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MinecraftApplet;

import org.lwjgl.input.Keyboard;

import unnamed.AppletMinecraft;

/**
 * Starts the game once per test run, the way MinecraftApplet does but on the test thread: an
 * AppletMinecraft whose display is a window of its own (the tests run under Xvfb).
 */
public final class TestGame {

    private static Minecraft game;

    private TestGame() {
    }

    public static synchronized Minecraft get() {
        if (game == null) {
            System.setProperty("xclient.dir", "target/test-run");
            MinecraftApplet applet = new MinecraftApplet();
            game = new AppletMinecraft(applet, null, applet, 320, 240, false);
            game.init();
        }
        return game;
    }

    /** Holds a key down, or lets it go, as the keyboard state the game polls sees it. */
    public static void setKeyDown(int key, boolean down) {
        try {
            Field field = Keyboard.class.getDeclaredField("keyDownBuffer");
            field.setAccessible(true);
            ((ByteBuffer) field.get(null)).put(key, (byte) (down ? 1 : 0));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
