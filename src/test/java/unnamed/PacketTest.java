/*
 * Checks packet serialization by writing each packet to a byte stream and reading it back into a
 * new, empty instance of the same class, then comparing fields. roundTrip also asserts that the
 * reader used every written byte, so a reader and writer that disagree on layout fail. Further
 * tests cover values wider than their wire types, null markers, a label that carries only a name,
 * caps on string lengths, and which fields equalsPayload compares.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class PacketTest {

    /** Writes the packet, reads the bytes into a fresh one and checks nothing is left over. */
    private static <T extends Packet> T roundTrip(Packet sent, T fresh) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        sent.writeData(new DataOutputStream(bytes));
        ByteArrayInputStream in = new ByteArrayInputStream(bytes.toByteArray());
        fresh.readData(new DataInputStream(in));
        // For a ByteArrayInputStream, available() is exactly the number of unread bytes.
        assertEquals(0, in.available(), sent.getClass().getSimpleName() + " left bytes unread");
        return fresh;
    }

    @Test
    void eachPacketIsWrittenAndReadBackOverAStream() throws IOException {
        // The stack is built from item id 5, size 12 and damage 2, as the assertions read back.
        EntityItemPacket item = roundTrip(new EntityItemPacket(7, 3, new ItemStack(5, 12, 2)), new EntityItemPacket());
        assertEquals(7, item.entityId);
        assertEquals(3, item.slot);
        assertEquals(5, item.getItem().itemId);
        assertEquals(12, item.getItem().stackSize);
        assertEquals(2, item.getItem().getItemDamage());

        FloatShortPacket xp = roundTrip(new FloatShortPacket(0.5F, 40, 3), new FloatShortPacket());
        assertEquals(0.5F, xp.experienceProgress);
        assertEquals(40, xp.experienceTotal);
        assertEquals(3, xp.experienceLevel);

        // The anonymous overrides supply a display name and count without a real scoreboard.
        ScoreObjective objective = new ScoreObjective("kills") {
            @Override
            public String getDisplayName() { return "Kills so far"; }
        };
        Label score = new Label("Steve", objective) {
            @Override
            public int getCount() { return 9; }
        };
        LabelPacket label = roundTrip(new LabelPacket(score, 0), new LabelPacket());
        assertEquals("Steve", label.label);
        assertEquals("kills", label.objectiveName);
        assertEquals(9, label.count);
        assertEquals(0, label.kind);

        // Only the entity ids of the two slimes travel in the pair packet.
        Entity first = new EntitySlime(new World());
        Entity second = new EntitySlime(new World());
        PairIdPacket pair = roundTrip(new PairIdPacket(first, second), new PairIdPacket());
        assertEquals(first.entityId, pair.firstId);
        assertEquals(second.entityId, pair.secondId);

        ShortPairFloatPacket health = roundTrip(new ShortPairFloatPacket(-20, 17, 4.5F), new ShortPairFloatPacket());
        assertEquals(-20, health.health);
        assertEquals(17, health.foodLevel);
        assertEquals(4.5F, health.saturation);

        StringPairPacket names = roundTrip(new StringPairPacket(objective, 2), new StringPairPacket());
        assertEquals("kills", names.objectiveName);
        assertEquals("Kills so far", names.displayName);
        assertEquals(2, names.flag);

        // Motion is scaled by 8000: 0.25 becomes 2000 and -1.0 becomes -8000.
        VelocityPacket velocity = roundTrip(new VelocityPacket(11, 0.25D, -1.0D, 0.0D), new VelocityPacket());
        assertEquals(11, velocity.entityId);
        assertEquals(2000, velocity.motionX);
        assertEquals(-8000, velocity.motionY);
        assertEquals(0, velocity.motionZ);

        // A null slot is written and read back as null, and the list keeps its length of 2.
        WindowItemsPacket window = roundTrip(new WindowItemsPacket(2, Arrays.asList(new ItemStack(1, 64, 0), null)), new WindowItemsPacket());
        assertEquals(2, window.windowId);
        assertEquals(2, window.getItems().size());
        assertEquals(64, ((ItemStack) window.getItems().get(0)).stackSize);
        assertNull(window.getItems().get(1));

        WindowTitlePacket title = roundTrip(new WindowTitlePacket(1, objective), new WindowTitlePacket());
        assertEquals(1, title.windowId);
        assertEquals("kills", title.title);
    }

    @Test
    void valuesOutsideTheWireTypesWrapOrClamp() throws IOException {
        // Slot, health and window ids travel as shorts or a byte.
        assertEquals(-32768, roundTrip(new EntityItemPacket(1, 32768, null), new EntityItemPacket()).slot);
        // As shorts, 32768 wraps to -32768 and 40000 wraps to 40000 - 65536 = -25536; as a byte,
        // 200 wraps to 200 - 256 = -56.
        assertEquals(-25536, roundTrip(new ShortPairFloatPacket(40000, 0, 0F), new ShortPairFloatPacket()).health);
        assertEquals(-56, roundTrip(new WindowTitlePacket(200, null), new WindowTitlePacket()).windowId);
        // Motion is clamped to +-3.9 before scaling, so it still fits a short.
        VelocityPacket fast = roundTrip(new VelocityPacket(1, 100D, -100D, 3.9D), new VelocityPacket());
        // 100 is clamped to 3.9 and 3.9 * 8000 = 31200; -100 gives -31200, and 3.9 itself is kept.
        assertArrayEquals(new int[] {31200, -31200, 31200}, new int[] {fast.motionX, fast.motionY, fast.motionZ});
    }

    @Test
    void missingValuesGoOverTheWireAsTheirMarkers() throws IOException {
        // A null item comes back as null, a missing second entity as id -1, and a null objective
        // as an empty title.
        assertNull(roundTrip(new EntityItemPacket(1, 0, null), new EntityItemPacket()).getItem());
        assertEquals(-1, roundTrip(new PairIdPacket(new EntitySlime(new World()), null), new PairIdPacket()).secondId);
        assertEquals("", roundTrip(new WindowTitlePacket(0, null), new WindowTitlePacket()).title);
        // The copy made when the packet is built is not the caller's stack.
        ItemStack stack = new ItemStack(3, 1, 0);
        // Compares references, so an equal but distinct copy passes.
        assertFalse(new EntityItemPacket(1, 0, stack).getItem() == stack);
    }

    @Test
    void kindOneLabelCarriesOnlyTheName() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new LabelPacket("Alex").writeData(new DataOutputStream(bytes));
        // Eleven bytes: a 2-byte prefix, 2 bytes for each of the four characters of "Alex", and
        // one more byte, with nothing written for an objective or count.
        assertEquals(2 + 2 * 4 + 1, bytes.size());
        LabelPacket read = roundTrip(new LabelPacket("Alex"), new LabelPacket());
        assertEquals("Alex", read.label);
        assertEquals(1, read.kind);
        assertEquals("", read.objectiveName);
    }

    /** The objective "kills" shown under this name. */
    private static ScoreObjective named(String displayName) {
        return new ScoreObjective("kills") {
            @Override
            public String getDisplayName() { return displayName; }
        };
    }

    @Test
    void readersRefuseStringsLongerThanTheirCaps() throws IOException {
        // The name is 17 characters long, so each of the three readers rejects 17 characters.
        ScoreObjective longName = new ScoreObjective("a-name-of-17-char");
        assertThrows(IOException.class, () -> roundTrip(new StringPairPacket(longName, 0), new StringPairPacket()));
        assertThrows(IOException.class, () -> roundTrip(new WindowTitlePacket(0, longName), new WindowTitlePacket()));
        assertThrows(IOException.class, () -> roundTrip(new LabelPacket(longName.getName()), new LabelPacket()));
        // The second string of a pair may be twice as long as the first.
        assertEquals(32, roundTrip(new StringPairPacket(named("x".repeat(32)), 0), new StringPairPacket()).displayName.length());
        assertThrows(IOException.class, () -> roundTrip(new StringPairPacket(named("x".repeat(33)), 0), new StringPairPacket()));
    }

    @Test
    void compoundablePacketsCompareOnlyTheirKeys() {
        World world = new World();
        Entity a = new EntitySlime(world);
        Entity b = new EntitySlime(world);
        // Pair packets match on the first id alone: a different second entity still matches, and a
        // different first does not.
        assertTrue(new PairIdPacket(a, b).equalsPayload(new PairIdPacket(a, null)));
        assertFalse(new PairIdPacket(a, b).equalsPayload(new PairIdPacket(b, b)));
        // Velocity packets match on entity id alone, whatever the motion.
        assertTrue(new VelocityPacket(4, 1, 0, 0).equalsPayload(new VelocityPacket(4, 0, 2, 0)));
        assertFalse(new VelocityPacket(4, 1, 0, 0).equalsPayload(new VelocityPacket(5, 1, 0, 0)));
        // Item packets with the same entity id and slot match whatever the item, while a different
        // slot does not.
        assertTrue(new EntityItemPacket(1, 2, new ItemStack(1, 1, 0)).equalsPayload(new EntityItemPacket(1, 2, null)));
        assertFalse(new EntityItemPacket(1, 2, null).equalsPayload(new EntityItemPacket(1, 3, null)));
        // These two differ in every field yet match.
        assertTrue(new FloatShortPacket(1F, 2, 3).equalsPayload(new FloatShortPacket(0F, 0, 0)));
        // A window-items packet reports that it is not compoundable.
        assertFalse(new WindowItemsPacket(0, Arrays.asList()).isCompoundable());
    }
}
