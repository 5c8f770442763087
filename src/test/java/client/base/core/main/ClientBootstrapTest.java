/*
 * Checks that ClientBootstrap.init, called twice, loads the shipped name replacements once and
 * skips the comment line, leaving one target=replacement pair in NameReplacements.list.
 */
package client.base.core.main;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import client.base.core.names.NameReplacement;
import client.base.core.names.NameReplacements;

import org.junit.jupiter.api.Test;

class ClientBootstrapTest {

    @Test
    void initLoadsTheShippedReplacementsOnce() {
        ClientBootstrap.init();
        ClientBootstrap.init();
        List<String> pairs = new ArrayList<>();
        for (NameReplacement replacement : NameReplacements.list) {
            pairs.add(replacement.getTarget() + "=" + replacement.getReplacement());
        }
        assertEquals(List.of("Admin=Operator"), pairs, "the comment line is no replacement, nothing is loaded twice");
    }
}
