/*
 * Checks that Fly.toggle flips isEnabled and that a second toggle restores it, whatever the state
 * was before.
 */
package hacks;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HackToggleTest {

    @Test
    void toggleFlipsTheStateThatIsEnabledReads() {
        boolean before = Fly.isEnabled();
        Fly.toggle();
        assertEquals(!before, Fly.isEnabled());
        Fly.toggle();
        assertEquals(before, Fly.isEnabled());
    }
}
