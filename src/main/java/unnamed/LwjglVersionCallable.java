/*
 * A Callable whose call returns, as an Object, the LWJGL version string reported by
 * Sys.getVersion.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

import org.lwjgl.Sys;

public class LwjglVersionCallable implements Callable {

    final Minecraft game;

    public LwjglVersionCallable(Minecraft game) {
        this.game = game;
    }

    public String getLwjglVersion() {
        return Sys.getVersion();
    }

    public Object call() {
        return getLwjglVersion();
    }
}
