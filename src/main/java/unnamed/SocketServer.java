/*
 * Network listener that owns a ListenThread started in the constructor. Each tick first processes
 * that thread's accepted connections and then runs the base tick. close shuts the base listener,
 * then stops and interrupts the thread. getServer is narrowed to the DedicatedServer cast.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;

import net.minecraft.server.MinecraftServer;

public class SocketServer extends NetworkListener
{
    private final ListenThread listenThread;

    public SocketServer(MinecraftServer server, InetAddress address, int port) throws IOException
    {
        super(server);
        listenThread = new ListenThread(this, address, port);
        listenThread.start();
    }

    @Override
    public void close()
    {
        super.close();
        listenThread.stopListening();
        listenThread.interrupt();
    }

    @Override
    public void tick()
    {
        listenThread.processConnections();
        super.tick();
    }

    public DedicatedServer getHandler()
    {
        return (DedicatedServer)super.getServer();
    }

    public void setAddress(InetAddress address)
    {
        listenThread.setAddress(address);
    }
    
    @Override
    public MinecraftServer getServer()
    {
    	// Routes through the cast in getHandler, so a server that is not a DedicatedServer throws
    	// ClassCastException here.
    	return getHandler();
    }
}
