package testutil;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MinecraftApplet;

import org.lwjgl.input.Keyboard;

import unnamed.AppletMinecraft;
import unnamed.SelectWorldScreen;

/**
 * Starts the game once per test run, the way MinecraftApplet does but on the test thread: an
 * AppletMinecraft whose canvas is not on screen, so its display is a window of its own (the
 * tests run under Xvfb). Its notice comes from a closed port of this machine.
 */
public final class TestGame {

    private static Minecraft game;

    private TestGame() {
    }

    /**
     * Created on first use and synchronized, so every test class shares one game that is started
     * only once.
     */
    public static synchronized Minecraft get() {
        if (game == null) {
            // The client directory is set before the game object is built, and the notice address
            // before init runs.
            System.setProperty("xclient.dir", "target/test-run");
            MinecraftApplet applet = new MinecraftApplet();
            game = new AppletMinecraft(applet, new java.awt.Canvas(), applet, 320, 240, false);
            System.setProperty("notice.url", "http://127.0.0.1:1/");
            game.init();
            // From the title screen through the world list into the plain world.
            game.displayGuiScreen(new SelectWorldScreen(game.currentScreen));
            ((SelectWorldScreen) game.currentScreen).selectWorld(0);
        }
        return game;
    }

    /** Holds a key down, or lets it go, as the keyboard state the game polls sees it. */
    public static void setKeyDown(int key, boolean down) {
        try {
            // keyDownBuffer is LWJGL's private per-key state indexed by key code. Writing 1 or 0
            // there changes what Keyboard.isKeyDown reports without a real key event.
            Field field = Keyboard.class.getDeclaredField("keyDownBuffer");
            field.setAccessible(true);
            ((ByteBuffer) field.get(null)).put(key, (byte) (down ? 1 : 0));
        } catch (ReflectiveOperationException e) {
            // If the field cannot be reached, keyboard input cannot be faked at all, so the test
            // fails at once.
            throw new IllegalStateException(e);
        }
    }
}
