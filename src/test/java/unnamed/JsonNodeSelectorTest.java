/*
 * Tests chains of selectors over parsed JSON. field(key) wraps a key matcher and then() nests the
 * next step. select either returns the value at the end or throws JsonNodeDoesNotMatchException
 * naming the path it reached. The file also checks that value suppliers hand back shared matcher
 * constants, and that TrialStatus parsing falls back to zeros.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import argo.jdom.JdomParser;
import argo.jdom.JsonNode;
import argo.jdom.JsonNodeType;

class JsonNodeSelectorTest {

    /**
     * Malformed text makes the parser throw, hence the throws clause.
     */
    static JsonNode parse(String json) throws Exception {
        return new JdomParser().parse(json);
    }

    static JsonNodeSelector field(String key) {
        return new JsonNodeSelector(JsonMatchers.forKey(key));
    }

    /**
     * One shared string step; its matcher is compared by identity in the failure test.
     */
    static final JsonNodeSelector STRING = new JsonNodeSelector(new JsonStringMatcher());

    @Test
    void selectsANestedStringAndNamesThePathWhereMatchingFails() throws Exception {
        JsonNodeSelector owner = field("world").then(field("owner").then(STRING));
        JsonNode good = parse("{\"world\": {\"owner\": \"alex\"}}");
        assertTrue(owner.matches(good));
        assertEquals("alex", owner.select(good));

        JsonNode bad = parse("{\"world\": {\"name\": \"x\"}}");
        assertFalse(owner.matches(bad));
        JsonNodeDoesNotMatchException e = assertThrows(JsonNodeDoesNotMatchException.class, () -> owner.select(bad));
        // The path lists, quoted and joined by dots, the keys reached so far, including the one
        // that could not be found.
        assertEquals("Failed to match any JSON node at [\"world\".\"owner\"]", e.getMessage());
    }

    @Test
    void failureAtTheLastStepKeepsTheFailedMatcher() throws Exception {
        JsonNodeSelector name = field("name").then(STRING);
        JsonNodeDoesNotMatchException e = assertThrows(JsonNodeDoesNotMatchException.class,
                () -> name.select(parse("{\"name\": 7}")));
        // When every key matches but the value is a number, the exception keeps the final string
        // matcher and the path ends at the last key.
        assertSame(STRING.matcher, e.matcher);
        assertEquals("Failed to match any JSON node at [\"name\"]", e.getMessage());
        // A string step on an array throws IllegalArgumentException, not the no-match exception.
        assertThrows(IllegalArgumentException.class, () -> STRING.select(parse("[1]")));
    }

    @Test
    void matcherConstantsAreSharedAndChoicesBuildNodes() {
        assertSame(JsonMatchers.nullValue(), new NullValueSupplier().build());
        assertSame(JsonMatchers.numberValue(), new IntValueSupplier().build());
        assertSame(JsonMatchers.booleanValue(), new ByteValueSupplier().build());
        JsonNode choices = JsonMatchers.anyOf(JsonMatchers.stringValue("a"), JsonMatchers.nullValue());
        assertEquals(JsonNodeType.ARRAY, choices.getType());
        assertEquals(2, choices.getElements().size());
    }

    @Test
    void trialStatusReadsStringFieldsAndDefaultsOnAnythingElse() {
        // Both fields must be JSON strings holding numbers. Text that is not JSON, number values,
        // or a non-numeric string each give startDate 0 and daysLeft 0.
        TrialStatus status = TrialStatus.parse("{\"startDate\": \"1700000000000\", \"daysLeft\": \"0\"}");
        assertEquals(1700000000000L, status.startDate);
        assertEquals(0, status.daysLeft);
        for (String answer : new String[] {"not json", "{\"startDate\": 5, \"daysLeft\": 3}", "{\"startDate\": \"x\", \"daysLeft\": \"3\"}"}) {
            TrialStatus failed = TrialStatus.parse(answer);
            assertEquals(0L, failed.startDate, answer);
            assertEquals(0, failed.daysLeft, answer);
        }
    }
}
