/*
 * A game instance embedded in an applet. A crash report replaces everything in the applet with a
 * crash screen. init resizes the applet's grandparent container to the saved window size before
 * the usual start-up runs.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Canvas;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MinecraftApplet;

public class AppletMinecraft extends Minecraft {

    final MinecraftApplet applet;

    public AppletMinecraft(
        MinecraftApplet applet,
        Canvas canvas,
        MinecraftApplet parentApplet,
        int width,
        int height,
        boolean fullscreen
    ) {
        super(canvas, parentApplet, width, height, fullscreen);
        this.applet = applet;
    }

    @Override
    public void displayCrashReport(
        CrashReport crashReport
    ) {
        applet.removeAll();
        applet.setLayout(new BorderLayout());
        applet.add(new CrashReportScreen(crashReport), "Center");
        applet.validate();
    }

    @Override
    public void init() {
        // Settings are loaded here, before super.init(), so the saved width and height are known
        // in time for the resize below.
        this.dataDir = getDataDirectory();
        this.gameSettings = new GameSettings(this, this.dataDir);

        // The resize needs both saved dimensions above zero plus a parent and grandparent; for
        // example, width 854 with height 0 skips it.
        if (gameSettings.height > 0 && gameSettings.width > 0
                && applet.getParent() != null
                && applet.getParent().getParent() != null) {
            applet.getParent().getParent().setSize(gameSettings.width, gameSettings.height);
        }

        super.init();
    }

}
