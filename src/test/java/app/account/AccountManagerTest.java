/*
 * Checks that AccountManager finds names ignoring case and a colour prefix, shares one static
 * account list between instances, and ignores removal of an unknown name.
 */
package app.account;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AccountManagerTest {

    @AfterEach
    void clear() {
        // The list is static, so each test clears it to keep entries from reaching the next one.
        AccountManager.accounts.clear();
    }

    @Test
    void addLookUpAndRemoveIgnoringCaseAndColourCodes() {
        AccountManager manager = new AccountManager();
        manager.addAccount("Steve", "secret");
        manager.addAccount("Alex", "");
        // The colour code and upper case must both be stripped before matching.
        assertTrue(manager.hasAccount("\u00a7aSTEVE"));
        manager.removeAccount("steve");
        assertFalse(manager.hasAccount("Steve"));
        assertTrue(new AccountManager().hasAccount("alex"));
        manager.removeAccount("nobody");
        assertEquals(1, AccountManager.accounts.size());
    }
}
