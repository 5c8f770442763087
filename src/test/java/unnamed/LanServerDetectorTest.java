package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testutil.TestGame;

/** LAN announcements go to 127.0.0.1 (system property lan.group) on the detector's port 4445. */
class LanServerDetectorTest {

    private static final LanServerListener listener = new LanServerListener();
    private static LanServerDetector detector;

    @BeforeAll
    static void startDetector() throws Exception {
        TestGame.get();
        System.setProperty("lan.group", "127.0.0.1");
        try {
            detector = new LanServerDetector(listener);
        } finally {
            System.clearProperty("lan.group");
        }
        detector.start();
    }

    @AfterAll
    static void stopDetector() throws InterruptedException {
        detector.interrupt();
        // The socket's 5 s timeout lets the loop see the interrupt.
        detector.join(7000);
        assertFalse(detector.isAlive());
    }

    private static void announce(String message) throws Exception {
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), 4445));
        }
    }

    /** The listed name of the server announced with this port, waiting up to 5 s for it. */
    private static String listedName(String port) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (String[] server : listener.getServers()) {
                if (server[1].equals("127.0.0.1:" + port)) return server[0];
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    void anAnnouncementIsDetectedAndListed() throws Exception {
        announce("[MOTD]Alex - Plain world[/MOTD][AD]51234[/AD]");
        assertEquals("Alex - Plain world", listedName("51234"));
    }

    @Test
    void aShortAnnouncementAfterALongOneIsReadToItsOwnLength() throws Exception {
        announce("[MOTD]A world with a rather long name[/MOTD][AD]40000[/AD]");
        assertEquals("A world with a rather long name", listedName("40000"));
        announce("[MOTD]B[/MOTD][AD]2[/AD]");
        assertEquals("B", listedName("2"));
    }
}
