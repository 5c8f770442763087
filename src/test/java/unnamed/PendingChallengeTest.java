package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.DatagramPacket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class PendingChallengeTest {

    @Test
    void theChallengeEchoesTheSessionBytesWithATokenAndExpiresAfterItsTime() {
        // Query handshake: magic 0xFE 0xFD, type 9, then the four session bytes.
        byte[] request = {(byte) 0xFE, (byte) 0xFD, 9, 'a', 'b', 'c', 'd'};
        long before = System.currentTimeMillis();
        PendingChallenge challenge = new PendingChallenge(new QueryServer(), new DatagramPacket(request, request.length));

        assertArrayEquals(new byte[] {'a', 'b', 'c', 'd'}, challenge.getPrefixBytes());
        assertTrue(challenge.getToken() >= 0 && challenge.getToken() < 1 << 24);
        assertEquals("\tabcd" + challenge.getToken() + "\u0000", new String(challenge.getPayload(), StandardCharsets.US_ASCII));

        assertFalse(challenge.isExpired(before - 1));
        assertTrue(challenge.isExpired(System.currentTimeMillis() + 1));
    }
}
