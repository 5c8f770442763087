/*
 * Background daemon thread that listens on UDP port 4445 for server announcements. Each datagram's
 * text and sender address go to the listener through addServer. The constructor binds the socket,
 * sets a 5-second receive timeout and joins the group when the address is multicast. run loops
 * until the thread is interrupted or a non-timeout I/O error occurs, then leaves the group and
 * closes the socket. Callers create it and then start it; interrupt stops it within one timeout.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

import net.minecraft.client.Minecraft;

public class LanServerDetector extends Thread {

  private final LanServerListener listener;
  private final InetAddress group;
  private final MulticastSocket socket;

  public LanServerDetector(LanServerListener callback) throws IOException {
    super("LanServerDetector");
    this.listener = callback;
    // Daemon status means this thread alone does not keep the JVM running.
    this.setDaemon(true);
    this.socket = new MulticastSocket(4445);
    try {
      // The system property "lan.group" points the detector elsewhere (e.g. 127.0.0.1 for this machine).
      this.group = InetAddress.getByName(System.getProperty("lan.group", "224.0.2.60"));
      // The timeout makes receive return regularly, so the loop can notice an interrupt; without
      // it receive could block forever.
      this.socket.setSoTimeout(5000);
      if (this.group.isMulticastAddress())
        this.socket.joinGroup(this.group);
    } catch (IOException e) {
      // Closes the already-bound socket before rethrowing, so a failed constructor does not keep
      // port 4445 bound.
      this.socket.close();
      throw e;
    }
  }

  @Override
  public void run() {
    DatagramPacket packet;
    // One 1024-byte buffer is reused for every packet. A longer datagram is cut to the buffer
    // size, and each message is turned into a String before the next receive overwrites the
    // buffer.
    byte[] buf = new byte[1024];

    while (!this.isInterrupted()) {
      // A fresh packet resets its length to the full buffer; a reused packet would keep the
      // shorter length of the last message.
      packet = new DatagramPacket(buf, buf.length);

      try {
        this.socket.receive(packet);
      } catch (SocketTimeoutException e) {
        continue;
      } catch (IOException e) {
        e.printStackTrace();
        break;
      }

      // Decodes only the received bytes (offset plus length) with the platform default charset.
      String msg = new String(packet.getData(), packet.getOffset(), packet.getLength());
      Minecraft.getInstance().getLogger().logInfo(packet.getAddress() + ": " + msg);
      this.listener.addServer(msg, packet.getAddress());
    }

    // Any failure here is ignored, so the socket is still closed below.
    try {
      this.socket.leaveGroup(this.group);
    } catch (IOException e) {
    }

    this.socket.close();
  }
}
