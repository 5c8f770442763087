/*
 * Supplies a fixed client-type label as the result of Callable.call, returning the same string on
 * every call.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

public class ClientTypeReporter implements Callable {
    final Minecraft minecraft;

    public ClientTypeReporter(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public String getClientType() {
        return "Client (map_client.txt)";
    }

    public Object call() {
        return this.getClientType();
    }
}
