package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testutil.TestGame;

/** LAN announcements go to 127.0.0.1 (system property lan.group) on the detector's port 4445. */
class LanServerDetectorTest {

    /** What the detector handed on: the sender's address, a space, the announcement. */
    private static final List<String> heard = new ArrayList<String>();
    /**
     * The entry is recorded first, then super runs, so the listener's own handling still happens.
     */
    private static final LanServerListener listener = new LanServerListener() {
        @Override
        public void addServer(String message, InetAddress from) {
            // The detector's thread adds entries while the test thread reads them, so both sides
            // lock the list.
            synchronized (heard) {
                heard.add(from.getHostAddress() + " " + message);
            }
            super.addServer(message, from);
        }
    };
    private static LanServerDetector detector;

    @BeforeAll
    static void startDetector() throws Exception {
        TestGame.get();
        // The property is cleared right after construction, in finally even if the constructor
        // throws, so the detector must read the group while it is being built.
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
        // The detector must stop within 7 s of the interrupt.
        detector.interrupt();
        // The socket's 5 s timeout lets the loop see the interrupt.
        detector.join(7000);
        assertFalse(detector.isAlive());
    }

    private static void announce(String message) throws Exception {
        // The test strings are ASCII, so the UTF-8 byte count equals the character count.
        byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(bytes, bytes.length, InetAddress.getByName("127.0.0.1"), 4445));
        }
    }

    /** The announcement from 127.0.0.1 that gives this port, waiting up to 5 s for it. */
    private static String heardWith(String port) throws InterruptedException {
        // 100 rounds of 50 ms give the 5 s wait; null is returned if nothing matches.
        for (int i = 0; i < 100; i++) {
            synchronized (heard) {
                for (String s : heard) {
                    // Matching the [AD]port[/AD] part picks out this test's announcement among
                    // earlier ones, since the record is never cleared.
                    if (s.startsWith("127.0.0.1 ") && s.contains("[AD]" + port + "[/AD]")) return s.substring("127.0.0.1 ".length());
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    void anAnnouncementIsDetectedAndListed() throws Exception {
        announce("[MOTD]Alex - Plain world[/MOTD][AD]51234[/AD]");
        assertEquals("[MOTD]Alex - Plain world[/MOTD][AD]51234[/AD]", heardWith("51234"));
    }

    @Test
    void aShortAnnouncementAfterALongOneIsReadToItsOwnLength() throws Exception {
        announce("[MOTD]A world with a rather long name[/MOTD][AD]40000[/AD]");
        assertEquals("[MOTD]A world with a rather long name[/MOTD][AD]40000[/AD]", heardWith("40000"));
        // The shorter second announcement must come back exactly, with no bytes of the longer
        // first one trailing it.
        announce("[MOTD]B[/MOTD][AD]2[/AD]");
        assertEquals("[MOTD]B[/MOTD][AD]2[/AD]", heardWith("2"));
    }
}
