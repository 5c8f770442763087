/*
 * Tests the in-game chat on the game returned by TestGame.get(): typed input and sent history,
 * server and command-block output, line wrapping, scrolling, replacing lines by id, and rewriting
 * text. Key presses are injected as raw events written into LWJGL Keyboard's private read buffer,
 * which the next runFrame reads. The chat's content is read back by reflection from ChatGui's
 * private visibleLines. Before and after each test, clean closes any screen, empties the chat,
 * resets the scroll and sets the chat width to 1.0, so no state leaks between tests.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.client.ClientMain;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;

class ChatGuiTest {

    private final Minecraft mc = TestGame.get();
    /**
     * JUnit builds a new instance for each test, so these fields are looked up again every time.
     */
    private final ChatGui chat = mc.ingameGUI.getChatGui();

    @BeforeEach
    @AfterEach
    void clean() {
        mc.displayGuiScreen(null);
        chat.clearAll();
        chat.resetScroll();
        mc.gameSettings.chatWidth = 1.0F;
    }

    /** Queues key presses as the display would deliver them; the next runFrame reads them. */
    private static void press(int key, char c) {
        try {
            Field field = Keyboard.class.getDeclaredField("readBuffer");
            field.setAccessible(true);
            ByteBuffer events = (ByteBuffer) field.get(null);
            // compact moves any unread events to the front and switches to writing, so the new
            // events go after them. flip below makes the buffer readable again.
            events.compact();
            // Each event is written as the key (int), a state byte (1 for pressed), the character
            // (int), a nanosecond time (long) and one more byte. A release with character 0
            // follows straight after.
            events.putInt(key).put((byte) 1).putInt(c).putLong(System.nanoTime()).put((byte) 0);
            events.putInt(key).put((byte) 0).putInt(0).putLong(System.nanoTime()).put((byte) 0);
            events.flip();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void type(String text) {
        for (char c : text.toCharArray()) {
            // The key code is found from the upper-cased character's key name, but the event
            // carries the character as typed, so 'h' arrives as KEY_H with 'h'.
            press(c == ' ' ? Keyboard.KEY_SPACE : Keyboard.getKeyIndex(String.valueOf(Character.toUpperCase(c))), c);
        }
    }

    /** The chat's lines top to bottom as drawn. */
    @SuppressWarnings("unchecked")
    private List<String> lines() {
        try {
            Field field = ChatGui.class.getDeclaredField("visibleLines");
            field.setAccessible(true);
            List<String> texts = new ArrayList<>();
            for (ChatLine line : (List<ChatLine>) field.get(chat)) {
                texts.add(line.getMessage());
            }
            // Reversing turns the list into oldest-first order; for example, "other" printed
            // before "second" comes out at index 0.
            Collections.reverse(texts);
            return texts;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How many white pixels (the chat's text colour) the last frame left on the bottom chat line. */
    private int chatWhitePixels() {
        // One row of 200 pixels, 3 bytes (RGB) each.
        ByteBuffer rgb = BufferUtils.createByteBuffer(200 * 3);
        GL11.glReadBuffer(GL11.GL_BACK);
        // The bottom line's text runs from 8 to 1 pixels above y = height - 28, from x = 2.
        GL11.glReadPixels(0, mc.displayHeight - 1 - 207, 200, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        int white = 0;
        for (int i = 0; i < 200 * 3; i += 3) {
            // & 255 turns the signed bytes into 0 to 255; only pure white (255,255,255) is
            // counted.
            if ((rgb.get(i) & 255) == 255 && (rgb.get(i + 1) & 255) == 255 && (rgb.get(i + 2) & 255) == 255) {
                white++;
            }
        }
        return white;
    }

    /** The first word of the bottom line in view while the chat is open. */
    private String bottomWord() {
        // Probes a fixed point on the screen. The tests compare the result with line texts such as
        // l29, which is why the chat must be open.
        return chat.getChatLineAt(3, 25).getUrl();
    }

    @Test
    void aLineTypedAfterTheChatKeyAndAClientMessageShowInTheChat() {
        mc.renderFrame(0.0F);
        // A baseline count taken before any chat line exists.
        int before = chatWhitePixels();

        // Typed at once: the keys after the chat key reach the input line.
        press(Keyboard.KEY_T, 't');
        type("hi Admin");
        mc.runFrame();
        ChatInputScreen screen = assertInstanceOf(ChatInputScreen.class, mc.currentScreen);
        assertEquals("hi Admin", screen.inputField.getText());
        press(Keyboard.KEY_RETURN, '\r');
        mc.runFrame();
        assertNull(mc.currentScreen);
        // The sent line is shown with the session key in angle brackets, and "Admin" is rewritten
        // as a coloured "Operator".
        assertEquals(List.of("<" + mc.session.key + "> hi §aOperator§f"), lines());
        mc.renderFrame(0.0F);
        assertTrue(chatWhitePixels() > before, "the HUD draws the chat");

        chat.clearAll();
        // 40 repeated words force wrapping. The message gets a prefix and the same rewrite, and
        // each wrapped line must fit within getChatWidth.
        ClientMain.printMessage("Admin says " + "word ".repeat(40) + "end");
        List<String> lines = lines();
        assertTrue(lines.size() > 2, "wrapped: " + lines);
        assertTrue(lines.get(0).startsWith("[§eXClient§f] §aOperator§f says word"), lines.get(0));
        for (String line : lines) {
            assertFalse(line.contains("Admin"), line);
            assertTrue(mc.fontRenderer.getStringWidth(line.trim()) <= chat.getChatWidth(), line);
        }
        assertTrue(lines.subList(1, lines.size()).stream().allMatch(l -> l.startsWith(" ")), "continuations are indented");
        assertTrue(lines.get(lines.size() - 1).endsWith("end"));
    }

    @Test
    void aCommandTypedInTheChatRunsOnTheServerBesideTheWorldAndItsAnswerShows() {
        // A wider chat keeps each answer on one line, so the three answers map to three lines.
        mc.gameSettings.chatWidth = 2.0F;
        for (String command : new String[] {"/say hi", "/nosuch", "/say"}) {
            press(Keyboard.KEY_T, 't');
            type(command);
            press(Keyboard.KEY_RETURN, '\r');
            mc.runFrame();
        }
        // One line per command: the /say output, the unknown-command answer, and the usage line
        // for /say without a message.
        assertEquals(List.of("[" + mc.session.key + "] hi", "Unknown command. Try /help for a list of commands",
                "Usage: /say <message>"), lines());
    }

    @Test
    void aCommandBlockGivenANewSignalSaysItsCommandInTheChat() {
        mc.world.setBlock(8, 64, 8, Block.commandBlock.blockId);
        ((TileEntityCommandBlock) mc.world.getTileEntity(8, 64, 8)).setCommand("say hi");
        mc.world.setBlock(9, 64, 8, Block.stoneButtonBlock.blockId);
        // The button press powers the command block. Both blocks are removed afterwards, so the
        // world is left as it was.
        Block.stoneButtonBlock.onBlockActivated(mc.world, 9, 64, 8, mc.player, 1, 0.5F, 0.5F, 0.5F);
        mc.world.setBlock(9, 64, 8, 0);
        mc.world.setBlock(8, 64, 8, 0);
        assertEquals(List.of("[@] hi"), lines());
    }

    @Test
    void linesWrapAtTheChatWidthAndAWordTooLongForItIsCut() {
        mc.gameSettings.chatWidth = 0.0F;
        int width = chat.getChatWidth();
        // Width setting 0.0 gives a chat 40 pixels wide.
        assertEquals(40, width);
        String longWord = "x".repeat(30);
        chat.printChat("aa bb " + longWord, 0);

        List<String> lines = lines();
        assertEquals("aa bb", lines.get(0), "the break falls on the space");
        StringBuilder rest = new StringBuilder();
        for (String line : lines.subList(1, lines.size())) {
            assertTrue(line.startsWith(" "));
            // The one-space indent is left out when measuring each continuation line against the
            // width.
            assertTrue(mc.fontRenderer.getStringWidth(line.substring(1)) <= width, line);
            rest.append(line.substring(1));
        }
        assertTrue(lines.size() > 2, "the long word takes more than one line");
        // Joining the pieces gives the whole 30-character word back, so cutting loses nothing.
        assertEquals(longWord, rest.toString(), "nothing of the word is lost");
    }

    @Test
    void scrollingStaysWithinTheLinesAndHoldsTheViewWhileScrolledUp() {
        mc.displayGuiScreen(new ChatInputScreen());
        assertEquals(20, chat.getMaxLines());
        for (int i = 0; i < 30; i++) {
            chat.printChat("l" + i, 0);
        }
        assertEquals("l29", bottomWord());
        // Scrolling up by 5 moves the bottom line from l29 to l24.
        chat.scrollBy(5);
        assertEquals("l24", bottomWord());
        chat.printChat("l30", 0);
        assertEquals("l24", bottomWord(), "a new line doesn't move the view while scrolled up");

        press(Keyboard.KEY_PRIOR, '\0');
        mc.runFrame();
        // There are 31 lines (l0 to l30) and 20 in view, so the view can rise by at most 11. Page
        // Up stops with l19 at the bottom and l0 at the top.
        assertEquals("l19", bottomWord(), "page up stops where the top line l0 comes into view");
        // A scroll of -100 is clamped at the bottom, so the newest line l30 shows.
        chat.scrollBy(-100);
        assertEquals("l30", bottomWord());

        // The chat is scrolled up by 3, then closed and reopened, and the view is back at l30.
        chat.scrollBy(3);
        mc.displayGuiScreen(null);
        mc.displayGuiScreen(new ChatInputScreen());
        assertEquals("l30", bottomWord(), "closing the chat resets the scroll");
    }

    @Test
    void aLineWithAnIdReplacesTheEarlierOneAndIdZeroLinesStay() {
        chat.printChat("first", 7);
        chat.printChat("other", 0);
        // Id 7 replaces "first" in place, while the id-0 line "other" stays before it.
        chat.printChat("second", 7);
        assertEquals(List.of("other", "second"), lines());
        chat.removeLinesById(7);
        assertEquals(List.of("other"), lines());
    }

    @Test
    void textMatchingNoReplacementIsLeftAsItIs() {
        // Lower-case "admin" and the split "Adm in" are left as they are. §r becomes §f and the
        // doubled §§ is dropped.
        chat.printFormatted("hello admin§r, Adm in§§!");
        assertEquals(List.of("hello admin§f, Adm in!"), lines());
    }

    @Test
    void theInputLineWalksTheSentHistoryAndKeepsTheDraft() {
        for (String text : new String[] {"one", "two", "two"}) {
            press(Keyboard.KEY_T, 't');
            type(text);
            press(Keyboard.KEY_RETURN, '\r');
            mc.runFrame();
        }
        // "two" sent twice in a row is stored once, so the history holds 2 entries.
        assertEquals(List.of("one", "two"), chat.getSentHistory(), "a repeat in a row is kept once");

        press(Keyboard.KEY_T, 't');
        type("draft");
        press(Keyboard.KEY_UP, '\0');
        press(Keyboard.KEY_UP, '\0');
        // A third Up with only 2 entries in the history stops at the oldest, "one".
        press(Keyboard.KEY_UP, '\0');
        mc.runFrame();
        ChatInputScreen screen = (ChatInputScreen) mc.currentScreen;
        assertEquals("one", screen.inputField.getText(), "stops at the oldest");
        press(Keyboard.KEY_DOWN, '\0');
        // Two Downs walk back past "two" to the unsent draft.
        press(Keyboard.KEY_DOWN, '\0');
        mc.runFrame();
        assertEquals("draft", screen.inputField.getText());
    }

    @Test
    void blankOrEscapedInputIsNotSent() {
        press(Keyboard.KEY_T, 't');
        type("   ");
        // Return on blank input closes the chat without sending anything.
        press(Keyboard.KEY_RETURN, '\r');
        mc.runFrame();
        assertNull(mc.currentScreen);
        press(Keyboard.KEY_T, 't');
        type("bye");
        // Escape closes the chat and drops "bye", so neither the chat lines nor the history gets
        // any entry.
        press(Keyboard.KEY_ESCAPE, '\0');
        mc.runFrame();
        assertNull(mc.currentScreen);
        assertEquals(List.of(), lines());
        assertEquals(List.of(), chat.getSentHistory());
    }
}
