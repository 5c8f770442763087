package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import net.minecraft.client.Minecraft;
import testutil.TestGame;

/** The title screen's Multiplayer: LAN games announced to 127.0.0.1 and online worlds from a local mco.url. */
class MultiplayerScreenTest {

    @Test
    void listsEachLanGameOnceAndTheOnlineWorldsAndLeavingStopsTheirThreads() throws Exception {
        Minecraft mc = TestGame.get();
        // Port 0 lets the system pick a free port, which is read back into mco.url below.
        HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        service.createContext("/worlds", exchange -> {
            byte[] body = "{\"servers\":[{\"id\":1,\"name\":\"Isle\",\"state\":\"OPEN\"},{\"id\":2,\"name\":\"Keep\",\"state\":\"OPEN\"}]}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        service.start();
        System.setProperty("mco.url", "http://127.0.0.1:" + service.getAddress().getPort());
        System.setProperty("lan.group", "127.0.0.1");
        MainMenuScreen title = new MainMenuScreen();
        mc.displayGuiScreen(title);
        // Widget index 1 of the title screen is taken as the Multiplayer button, and the next line
        // asserts that the click opened MultiplayerScreen.
        title.onWidgetClicked((ButtonWidget) title.widgets.get(1));
        MultiplayerScreen screen = assertInstanceOf(MultiplayerScreen.class, mc.currentScreen);
        try {
            byte[] game = "[MOTD]Alex - Plain world[/MOTD][AD]51234[/AD]".getBytes(StandardCharsets.UTF_8);
            try (DatagramSocket socket = new DatagramSocket()) {
                // The same announcement is sent twice so the count below can show that a duplicate
                // collapses into one line.
                for (int i = 0; i < 2; i++) socket.send(new DatagramPacket(game, game.length, InetAddress.getByName("127.0.0.1"), 4445));
            }
            // The expected line joins the MOTD text, the sender's address and the port from the AD
            // tag.
            String lan = "Alex - Plain world - 127.0.0.1:51234";
            long end = System.currentTimeMillis() + 10000;
            // Polls for up to 10 s, ticking the game each time so that what arrived reaches the
            // screen's lines, until both the LAN line and the online world "Keep" are present.
            while (!(screen.content.lines.contains(lan) && screen.content.lines.contains("Keep")) && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                mc.runTick();
            }
            // A further wait and tick give the second announcement time to land, so a duplicate
            // would show up in the frequency check.
            Thread.sleep(200);
            mc.runTick();
            assertEquals(1, Collections.frequency(screen.content.lines, lan));
            assertTrue(screen.content.lines.containsAll(java.util.List.of("Isle", "Keep")));
            assertTrue(DrawnText.of(mc).contains("Keep"));
        } finally {
            System.clearProperty("mco.url");
            System.clearProperty("lan.group");
            service.stop(0);
            // Closing the screen inside finally means it happens even when an assertion above
            // fails.
            mc.displayGuiScreen(null);
        }
        assertTrue(screen.onlineWorlds.cancelled);
        // Waits at most 7 s for the detector thread, then asserts that it has ended.
        screen.detector.join(7000);
        assertFalse(screen.detector.isAlive());
    }
}
