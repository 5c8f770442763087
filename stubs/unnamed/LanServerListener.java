package unnamed;

import java.net.InetAddress;

/**
 * Stand-in for the host game's LanServerListener: the LAN detector hands it each announcement
 * ("[MOTD]name[/MOTD][AD]port[/AD]") and its sender; no list of LAN servers is shown here.
 */
public class LanServerListener {
    public void addServer(String message, InetAddress from) {}
}
