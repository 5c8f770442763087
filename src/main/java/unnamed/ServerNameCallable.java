/*
 * Supplies a fixed server-name string through Callable; call returns the same text as
 * getServerName.
 */
package unnamed;

import java.util.concurrent.Callable;

class ServerNameCallable implements Callable {
    final IntegratedServer owner;

    ServerNameCallable(IntegratedServer owner) {
        this.owner = owner;
    }

    public String getServerName() {
        return "Integrated Server (map_client.txt)";
    }

    public Object call() {
        return this.getServerName();
    }
}
