package net.minecraft.client;

import java.applet.Applet;
import java.awt.BorderLayout;

import unnamed.AppletCanvas;
import unnamed.AppletMinecraft;

/**
 * Stand-in for the host game's applet: it holds the canvas the game draws in and runs the game
 * on its own thread once the canvas is on screen.
 */
public class MinecraftApplet extends Applet {

    private AppletCanvas canvas;
    private Minecraft minecraft;
    private Thread gameThread;

    @Override
    public void init() {
        canvas = new AppletCanvas(this);
        // Reads no applet parameters here (session, server, full screen), unlike the host game's
        // applet.
        minecraft = new AppletMinecraft(this, canvas, this, getPreferredSize().width, getPreferredSize().height, false);
        setLayout(new BorderLayout());
        add(canvas, "Center");
        canvas.setFocusable(true);
        validate();
    }

    public Minecraft getMinecraft() {
        return minecraft;
    }

    /** The canvas is on screen: the game starts. */
    public void onAddNotify() {
        if (gameThread == null) {
            gameThread = new Thread(minecraft, "Game main thread");
            gameThread.start();
        }
    }

    /** The canvas goes away: the game stops. */
    public void onRemoveNotify() {
        if (gameThread != null) {
            minecraft.running = false;
            try {
                // The game thread itself takes the canvas away when it shows a crash report.
                if (Thread.currentThread() != gameThread) gameThread.join(10000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            gameThread = null;
        }
    }
}
