/*
 * Supplies the version string from the game settings as the result of Callable.call, reading it
 * again on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

public class VersionInfoReporter implements Callable {
    final Minecraft minecraft;

    public VersionInfoReporter(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public String getVersionString() {
        return this.minecraft.gameSettings.version;
    }

    public Object call() {
        return this.getVersionString();
    }
}
