/*
 * Tests for crash reporting. A tick that fails inside a potion effect throws a ReportedException,
 * which is turned into a crash report the way the game's run loop does it. The report is then
 * shown in the applet as a CrashReportScreen, whose text area is checked for its sections. The
 * other tests call the memory, debug and screen-name reporters directly and check the strings they
 * return.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.TextArea;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import testutil.TestGame;

class CrashReportScreenTest {

    @Test
    void failingTickEndsInTheCrashScreenWithItsSections() {
        Minecraft mc = TestGame.get();
        // The crash screen is added to the applet, so the test reaches it through AppletMinecraft.
        java.applet.Applet applet = ((AppletMinecraft) mc).applet;
        // Effect id 2, duration 100, amplifier 1: the values the report's effect details must
        // show.
        mc.player.addPotionEffect(new PotionEffect(2, 100, 1));
        ReportedException crash;
        try {
            crash = assertThrows(ReportedException.class, mc::runTick);
        } finally {
            // Removed even if the assertion fails, so later ticks on the shared game don't throw
            // again.
            mc.player.activePotions.remove(2);
        }
        // What Minecraft.run does with anything the loop throws.
        mc.displayCrashReport(mc.addGraphicsAndWorldToCrashReport(CrashReport.makeCrashReport(crash, "Unexpected error")));
        try {
            // The crash screen replaces the applet's content as its first component; removeAll
            // clears it afterwards.
            Component screen = applet.getComponent(0);
            assertInstanceOf(CrashReportScreen.class, screen);
            String text = findText((Container) screen);
            assertTrue(text.contains("Description: Ticking potion effect"), text);
            assertTrue(text.contains("-- Effect Details --"), text);
            assertTrue(text.contains("Effect ID: 2"), text);
            assertTrue(text.contains("Effect Duration: 100"), text);
            assertTrue(text.contains("Effect Amplifier: 1"), text);
            assertTrue(text.contains("Effect Name: ~~ERROR~~ NullPointerException"), text);
            assertTrue(text.contains("-- System Details --"), text);
            assertTrue(text.contains("LWJGL: " + org.lwjgl.Sys.getVersion()), text);
            assertTrue(text.contains("Type: Client (map_client.txt)"), text);
            assertTrue(text.contains("Launched Version: " + mc.gameSettings.version), text);
            assertTrue(text.contains("Profiler Position: N/A (disabled)"), text);
        } finally {
            applet.removeAll();
        }
    }

    @Test
    void memoryIsCountedAt56BytesAndFlooredToMegabytes() {
        Minecraft mc = TestGame.get();
        int allocated = mc.world.getWorldVec3Pool().getAllocatedCount();
        // 56 bytes for each allocated vector, floored twice by integer division. For example,
        // 20000 gives 1120000 bytes, which is 1 MB.
        String expected = allocated + " (" + 56 * allocated + " bytes; " + 56 * allocated / 1024 / 1024 + " MB) allocated";
        // startsWith, since the reporter's string continues after this part.
        assertTrue(((String) new MemoryInfoReporter(mc).call()).startsWith(expected));
    }

    @Test
    void profilerAndScreenAreReportedWhenThere() {
        Minecraft mc = TestGame.get();
        mc.profiler.enabled = true;
        mc.profiler.startSection("root");
        mc.profiler.startSection("tick");
        try {
            // With root opened and then tick, the reporter gives "tick.root".
            assertEquals("tick.root", new DebugInfoReporter(mc).call());
        } finally {
            // One endSection per section opened, then profiling goes back off.
            mc.profiler.endSection();
            mc.profiler.endSection();
            mc.profiler.enabled = false;
        }
        mc.displayGuiScreen(new ChatInputScreen());
        try {
            assertEquals("unnamed.ChatInputScreen", new ScreenClassNameCallable(mc).call());
        } finally {
            mc.displayGuiScreen(null);
        }
        // With no screen open, the callable throws a NullPointerException rather than returning a
        // string.
        assertThrows(NullPointerException.class, () -> new ScreenClassNameCallable(mc).call());
    }

    /**
     * Returns the text of the first TextArea among the container's direct children. fail is
     * generic, so it can serve as the return value.
     */
    private static String findText(Container container) {
        for (Component c : container.getComponents()) {
            if (c instanceof TextArea) return ((TextArea) c).getText();
        }
        return fail("no report text");
    }

}
