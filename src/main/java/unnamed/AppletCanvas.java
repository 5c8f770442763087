/*
 * A canvas that reports its native peer's lifecycle to the applet: the applet hears of it after
 * the peer is added and before it is removed.
 */
package unnamed;

import java.awt.Canvas;

import net.minecraft.client.MinecraftApplet;

public class AppletCanvas extends Canvas {

    final MinecraftApplet applet;

    public AppletCanvas(MinecraftApplet applet) {
        super();
        this.applet = applet;
    }

    @Override
    public synchronized void addNotify() {
        super.addNotify();
        applet.onAddNotify();
    }

    @Override
    public synchronized void removeNotify() {
        // The applet is told first, so its handler runs while the peer still exists.
        applet.onRemoveNotify();
        super.removeNotify();
    }
}
