/*
 * Exercises option, list, book, message, error and progress screens by calling their mouse, key
 * and draw methods directly on the shared test game. Each test then checks settings, the current
 * screen, widget state or rendered pixels. press clicks and releases at a widget, widget finds one
 * of the current screen's widgets by id, and whiteIn renders a frame and scans one pixel row for
 * pure white. The music volume and snooper setting are captured when the instance is built and
 * restored after each test, together with releasing the mouse button and closing the screen.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;

/** Option buttons and sliders, scrolling lists and the message, error and progress screens. */
class OtherScreensTest {

    /**
     * JUnit builds a new instance for each test method by default, so these fields hold the values
     * from before each test.
     */
    private final Minecraft mc = TestGame.get();
    private final GameSettings settings = mc.gameSettings;
    private final float music = settings.musicVolume;
    private final boolean snooper = settings.snooper;

    @AfterEach
    void reset() {
        MouseState.setLeftDown(false);
        mc.displayGuiScreen(null);
        settings.musicVolume = music;
        settings.snooper = snooper;
    }

    /** True when some pixel of the row, between x0 and x1 of the screen, is white. */
    private boolean whiteIn(int y, int x0, int x1) {
        mc.renderFrame(0.0F);
        // Three bytes per pixel, for GL_RGB with GL_UNSIGNED_BYTE, across x1 - x0 pixels.
        ByteBuffer rgb = BufferUtils.createByteBuffer(3 * (x1 - x0));
        GL11.glReadBuffer(GL11.GL_BACK);
        // OpenGL counts rows up from the bottom, so screen row y becomes displayHeight - 1 - y;
        // with a height of 480 and y 92, row 387 is read.
        GL11.glReadPixels(x0, mc.displayHeight - 1 - y, x1 - x0, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, rgb);
        for (int i = 0; i < x1 - x0; i++) {
            // Masking with 255 turns each signed byte into 0 to 255, so only a pixel whose three
            // channels are all 255 counts.
            if ((rgb.get(3 * i) & 255) == 255 && (rgb.get(3 * i + 1) & 255) == 255 && (rgb.get(3 * i + 2) & 255) == 255) return true;
        }
        return false;
    }

    private ButtonWidget widget(int id) {
        for (Object o : mc.currentScreen.widgets) {
            // Every widget is cast to ButtonWidget, and the first one with the id wins.
            if (((ButtonWidget) o).id == id) return (ButtonWidget) o;
        }
        throw new AssertionError("no widget " + id);
    }

    private void press(ButtonWidget b, int dx) {
        ScreenBase screen = mc.currentScreen;
        // Clicks with button 0, 10 px below the widget's top edge and dx px right of its left
        // edge, then releases at the same spot.
        screen.onMouseClicked(b.xPosition + dx, b.yPosition + 10, 0);
        screen.onMouseReleased(b.xPosition + dx, b.yPosition + 10, 0);
    }

    @Test
    void theOptionsSliderAndButtonChangeTheirSettings() {
        mc.displayGuiScreen(new GameOptionsScreen(null, settings));
        OptionSlider slider = (OptionSlider) widget(0);
        assertEquals(settings.musicVolume, slider.sliderValue);
        press(slider, 4 + 71);
        assertEquals(0.5F, settings.musicVolume, 0.01F, "the middle of the track is half volume");
        assertEquals(settings.getOptionDisplayString(OptionKey.MUSIC), slider.displayString);
        assertFalse(slider.dragging, "letting go ends the drag");
        press(slider, 0);
        assertEquals(0.0F, settings.musicVolume, "left of the track stays at zero");

        OptionButton button = (OptionButton) widget(10);
        // Kept so that the snooper screen's toggle can be checked against the value from before
        // the first toggle.
        boolean before = settings.snooper;
        press(button, 10);
        assertEquals(!before, settings.snooper);
        assertEquals(settings.getOptionDisplayString(OptionKey.SNOOPER_ENABLED), button.displayString);

        // Widget 101 of the options screen opens the snooper screen, as the next assertion checks.
        press(widget(101), 10);
        SnooperScreen snoop = assertInstanceOf(SnooperScreen.class, mc.currentScreen);
        press(widget(1), 10);
        assertEquals(before, settings.snooper, "the snooper screen's button toggles it back");
        press(widget(2), 10);
        assertInstanceOf(GameOptionsScreen.class, mc.currentScreen, "done returns to the options");
        press(widget(200), 10);
        assertNull(mc.currentScreen, "done there returns to the game");
    }

    @Test
    void theWorldListShowsTheWorldSavedAtTheStartAndADoubleClickPicksIt() {
        // Relies on a world named "World" already being saved in the saves directory before the
        // test runs.
        assertTrue(new File(SelectWorldScreen.getSavesDirectory(), "World/data.properties").isFile());
        List<String> picked = new ArrayList<>();
        // selectWorld records the file name instead of loading the world, so a double click can be
        // observed.
        SelectWorldScreen screen = new SelectWorldScreen(null) {
            @Override
            public void selectWorld(int index) {
                picked.add(getWorldFileName(index));
            }
        };
        mc.displayGuiScreen(screen);
        assertFalse(screen.selectButton.enabled, "nothing is selected at first");
        // One row is centred in the list (y 32 to 176): 36 px of row, 52 px lower.
        int row = 32 + 4 + 52 + 18;

        // A press is simulated by setting the button down in Mouse's state and drawing with the
        // pointer at the spot; the next draw, with the button up and the pointer at 0,0, ends it.
        MouseState.setLeftDown(true);
        screen.drawScreen(screen.width / 2 + 111, row, 0.0F);
        MouseState.setLeftDown(false);
        screen.drawScreen(0, 0, 0.0F);
        assertEquals(-1, screen.selectedIndex, "a press beside the rows selects nothing");

        MouseState.setLeftDown(true);
        screen.drawScreen(screen.width / 2, row, 0.0F);
        MouseState.setLeftDown(false);
        screen.drawScreen(0, 0, 0.0F);
        assertTrue(picked.isEmpty(), "one press only selects");
        MouseState.setLeftDown(true);
        screen.drawScreen(screen.width / 2, row, 0.0F); // within 250 ms: a double click
        // Index 0 is the one saved world.
        assertEquals(0, screen.selectedIndex);
        assertTrue(screen.selectButton.enabled && screen.deleteButton.enabled);
        assertEquals(List.of("World"), picked, "a double click picks the saved world");
    }

    @Test
    void scrollingListsScrollByTheirBarAndButtonsWithoutPickingARow() {
        List<Integer> clicked = new ArrayList<>();
        List<Integer> drawn = new ArrayList<>();
        // The subclass records clicked indices and the rows drawn, and prepare clears drawn so
        // that it holds only the latest frame's rows.
        ScrollableList list = new ScrollableList(mc, 0, 0, 200, 100, 20) {
            protected int getSize() { return 20; }
            protected void elementClicked(int index, boolean doubleClick) { clicked.add(index); }
            protected boolean isSelected(int index) { return false; }
            protected void prepare() { drawn.clear(); }
            protected void drawSlot(int index, int x, int y, int height, Tessellator r) { drawn.add(index); }
        };
        list.drawScreen(0, 0, 0.0F); // with the button up, a press may start
        MouseState.setLeftDown(true);
        list.drawScreen(195, 30, 0.0F); // on the bar (x 192 to 198), beside row 1
        // Moving 10 px down while the button is held drags the bar.
        list.drawScreen(195, 40, 0.0F);
        MouseState.setLeftDown(false);
        list.drawScreen(0, 0, 0.0F);
        assertEquals(List.of(), clicked, "grabbing the bar picks no row");
        // The first row drawn in the last frame has an index above 0, so rows moved out at the
        // top.
        assertTrue(drawn.get(0) > 0, "dragging the bar scrolls the rows");
        MouseState.setLeftDown(true);
        // A new press at x 100 lands on the rows, away from the bar.
        list.drawScreen(100, 30, 0.0F);
        assertEquals(1, clicked.size(), "a press on a row picks it");

        int[] firstRowY = {0};
        // Only the y at which row 0 is drawn is recorded, to measure how far the list scrolled.
        ScrollableSelectionList buttons = new ScrollableSelectionList(mc, 200, 100, 0, 100, 20) {
            protected int getSize() { return 20; }
            protected void elementClicked(int index, boolean doubleClick) {}
            protected boolean isHovered(int index) { return false; }
            protected boolean isSelected(int index) { return false; }
            protected void prepare() {}
            protected void drawSlot(int index, int x, int y, int height, Tessellator r) { if (index == 0) firstRowY[0] = y; }
        };
        // Button ids 7 and 8 become the up and down scroll keys, as the assertions below show.
        buttons.setScrollKeys(7, 8);
        MouseState.setLeftDown(false);
        // Only the id of this button matters to the list.
        buttons.onInputEvent(new ButtonWidget(8, 0, 0, ""));
        buttons.drawScreen(0, 0, 0.0F);
        // Unscrolled, row 0 is drawn at y 4, as the last assertion shows, so 4 - 13 is one down
        // step of 13 px, which is 20 * 2 / 3 truncated.
        assertEquals(4 - 13, firstRowY[0], "the down button scrolls two thirds of a row");
        buttons.onInputEvent(new ButtonWidget(0, 0, 0, ""));
        buttons.drawScreen(0, 0, 0.0F);
        assertEquals(4 - 13, firstRowY[0], "another button leaves the list");
        buttons.onInputEvent(new ButtonWidget(7, 0, 0, ""));
        buttons.drawScreen(0, 0, 0.0F);
        assertEquals(4, firstRowY[0], "the up button scrolls back");
    }

    @Test
    void aWrittenBookOpensAndItsPageButtonsTurnThePages() {
        // Builds a two-page written book.
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagList pages = new NBTTagList("pages");
        pages.appendTag("one");
        pages.appendTag("two");
        tag.setTag("pages", pages);
        ItemStack book = new ItemStack(Item.writtenBook);
        book.setTagCompound(tag);
        ClientPlayer player = mc.player;
        // The book goes into the held slot; finally empties the slot and resets the pitch so that
        // later tests find the player unchanged.
        player.inventory.mainInventory[player.inventory.currentItem] = book;
        player.rotationPitch = -90.0F; // at the sky: no block, so the held item is used
        try {
            // The right click with nothing aimed at uses the held book, which opens BookScreen.
            mc.playerController.onPlayerRightClick(player, mc.world);
        } finally {
            player.inventory.mainInventory[player.inventory.currentItem] = null;
            player.rotationPitch = 0.0F;
        }
        BookScreen screen = assertInstanceOf(BookScreen.class, mc.currentScreen);
        mc.renderFrame(0.0F);
        ButtonWidget next = widget(1);
        ButtonWidget previous = widget(2);
        assertFalse(previous.visible, "no way back from the first page");
        // The previous button is pressed while hidden, and the page stays at 1/2.
        press(previous, 5);
        assertTrue(DrawnText.of(mc).contains("1/2"));
        press(next, 5);
        assertTrue(DrawnText.of(mc).contains("2/2"));
        assertFalse(next.visible, "no way on from the last page");
        press(next, 5);
        assertTrue(DrawnText.of(mc).contains("2/2"), "a hidden button takes no clicks");
        press(previous, 5);
        assertTrue(DrawnText.of(mc).contains("1/2"));
    }

    @Test
    void messageErrorAndProgressScreensShowTheirText() {
        int mid = mc.displayWidth / 2;
        GuiErrorScreen error = new GuiErrorScreen("Something failed", "");
        mc.displayGuiScreen(error);
        // Each check row is 2 px below the y named in its message, inside the glyphs.
        assertTrue(whiteIn(92, mid - 40, mid + 40), "the first line is drawn at y 90");
        assertFalse(whiteIn(112, mid - 40, mid + 40), "an empty second line draws nothing");
        // Character 27 with key code 1 is Escape in LWJGL.
        error.onKeyTyped((char) 27, 1);
        assertSame(error, mc.currentScreen, "keys don't close it");
        press(widget(0), 10);
        assertNull(mc.currentScreen, "its button does");

        MessageScreen message = new MessageScreen(null, "", "", "Are you sure?", 3);
        mc.displayGuiScreen(message);
        assertTrue(whiteIn(112, mid - 30, mid + 30), "the message is drawn at y 110");

        GuiErrorScreen parent = new GuiErrorScreen("", "");
        // The parent is a distinct error screen, so the return can be checked by identity.
        mc.displayGuiScreen(new TranslatedMessageScreen(parent, "title", "disconnected: %s", "timeout"));
        assertTrue(whiteIn(mc.displayHeight / 2 - 28, mid - 40, mid + 40), "the message is drawn below the title");
        press(widget(0), 10);
        assertSame(parent, mc.currentScreen, "back returns to the parent");

        ProgressScreen progress = new ProgressScreen();
        mc.displayGuiScreen(progress);
        // Before a title is set, nothing white is drawn in the row that the title uses.
        assertFalse(whiteIn(72, mid - 40, mid + 40));
        progress.onTitle("Saving world");
        assertTrue(whiteIn(72, mid - 40, mid + 40), "the title is drawn at y 70");
        // Clearing does not close the screen by itself; the frame drawn next does.
        progress.onClear();
        mc.renderFrame(0.0F);
        assertNull(mc.currentScreen, "once cleared, the next frame closes it");
    }
}
