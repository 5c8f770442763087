/*
 * Base class for GUI screens. It holds the game handle, the screen size and a list of ButtonWidget
 * objects. init must run first: it sets mc, the font renderer and the size, empties the widget
 * list and calls setupWidgets. handleInput drains the LWJGL mouse queue, then the keyboard queue.
 * It turns the events into onMouseClicked, onMouseReleased, onMouseDragged and onKeyTyped calls,
 * which subclasses override. render draws every widget. pressedWidget carries state from a click
 * to its release, and pressedButton with pressTime carries state from a press to the drag events
 * that follow.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class ScreenBase extends GuiDrawing {

    public static final boolean isMacOs;
    protected Minecraft mc;
    public int width;
    public int height;
    /**
     * Every access casts to ButtonWidget, so anything else added here throws ClassCastException in
     * render or onMouseClicked.
     */
    protected List widgets;
    public boolean initialized;
    protected FontRenderer fontRenderer;
    public GuiHelper guiHelper;
    private ButtonWidget pressedWidget;
    /**
     * This is set to -1 on any button release. Drag reports are sent only while it is not -1,
     * starting from a value of 0 after construction.
     */
    private int pressedButton;
    private long pressTime;
    /**
     * This counts presses still held in touchscreen mode, so that only the outermost press and
     * release get through.
     */
    private int pressCount;

    public void render(int mouseX, int mouseY, float partialTicks) {
        for (int k = 0; k < widgets.size(); k++) {
            ((ButtonWidget) widgets.get(k)).drawButton(mc, mouseX, mouseY);
        }
    }

    protected void onKeyTyped(char c, int key) {
        // Key code 1 closes this screen by passing null to mc.displayGuiScreen.
        if (key == 1) {
            mc.displayGuiScreen(null);
            mc.setIngameFocus();
        }
    }

    /**
     * Returns "" when the clipboard is empty, holds no text, or any exception occurs.
     */
    public static String getClipboardText() {
        try {
            Transferable data = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
            if (data != null && data.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                return (String) data.getTransferData(DataFlavor.stringFlavor);
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static void setClipboardText(String str) {
        try {
            StringSelection data = new StringSelection(str);
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(data, null);
        } catch (Exception e) {
        }
    }

    /**
     * Every widget under the cursor gets the click sound and onWidgetClicked. If widgets overlap,
     * pressedWidget ends up as the last one in list order.
     */
    protected void onMouseClicked(int x, int y, int button) {
        if (button == 0) {
            for (int j = 0; j < widgets.size(); j++) {
                ButtonWidget widget = (ButtonWidget) widgets.get(j);
                if (widget.isMouseOver(mc, x, y)) {
                    pressedWidget = widget;
                    mc.sndManager.playUnpositionedSound("random.click", 1.0F, 1.0F);
                    onWidgetClicked(widget);
                }
            }

        }
    }

    protected void onMouseReleased(int x, int y, int button) {
        if (pressedWidget != null && button == 0) {
            pressedWidget.onMouseReleased(x, y);
            pressedWidget = null;
        }
    }

    protected void onMouseDragged(int x, int y, int button, long timeSinceClick) {
    }

    protected void onWidgetClicked(ButtonWidget button) {
    }

    /**
     * Clearing before setupWidgets keeps a repeated init call from adding a second set of widgets.
     */
    public void init(Minecraft minecraft, int width, int height) {
        guiHelper = new GuiHelper(minecraft);
        mc = minecraft;
        fontRenderer = minecraft.fontRenderer;
        this.width = width;
        this.height = height;
        widgets.clear();
        setupWidgets();
    }

    public void setupWidgets() {
    }

    public void handleInput() {
        while (Mouse.next()) {
            handleMouseInput();
        }
        while (Keyboard.next()) {
            handleKeyboardInput();
        }
    }

    public void handleMouseInput() {
        // This maps display pixels to screen units and flips Y, because LWJGL counts mouse Y
        // upward from the bottom. With 1920 by 1080 pixels and a 480 by 270 screen, event (960, 0)
        // becomes (240, 269).
        int mouseX = (Mouse.getEventX() * width) / mc.displayWidth;
        int mouseY = height - (Mouse.getEventY() * height) / mc.displayHeight - 1;
        if (Mouse.getEventButtonState()) {
            // In touchscreen mode, a second press while one is held is ignored, and so is every
            // release but the one that brings the count back to 0. Pressing A, pressing B,
            // releasing B and releasing A passes only the first press and the last release.
            if (mc.gameSettings.touchscreen && pressCount++ > 0) {
                return;
            }
            pressedButton = Mouse.getEventButton();
            pressTime = Minecraft.getSystemTime();
            onMouseClicked(mouseX, mouseY, pressedButton);
        } else {
            if (Mouse.getEventButton() != -1) {
                if (mc.gameSettings.touchscreen && --pressCount > 0) {
                    return;
                }
                pressedButton = -1;
                onMouseReleased(mouseX, mouseY, Mouse.getEventButton());
            } else if (pressedButton != -1 && pressTime > 0L) {
                long stillPressTime = Minecraft.getSystemTime() - pressTime;
                onMouseDragged(mouseX, mouseY, pressedButton, stillPressTime);
            }
        }
    }

    public void handleKeyboardInput() {
        // Only key-down events are handled, so releases never reach onKeyTyped.
        if (Keyboard.getEventKeyState()) {
            int key = Keyboard.getEventKey();
            char c = Keyboard.getEventCharacter();
            // Key code 87 goes to mc.toggleFullscreen() and never reaches onKeyTyped.
            if (key == 87) {
                mc.toggleFullscreen();
                return;
            }
            // on macOS a return key press without a character is treated as control
            if (isMacOs && key == 28 && c == 0) {
                key = 29;
            }
            onKeyTyped(c, key);
        }
    }

    public void onOpen() {
    }

    public void onClose() {
    }

    public void drawBackground() {
        renderBackground(0);
    }

    public void renderBackground(int offset) {
        // Uses a translucent dark gradient when mc.world is set, otherwise the tiled background.
        if (mc.world != null) {
            drawGradientRect(0, 0, width, height, 0xc0101010, 0xd0101010);
        } else {
            drawDefaultBackground(offset);
        }
    }

    /**
     * The texture repeats every 32 units and is tinted 0x404040. offset shifts V by whole repeats.
     * With a height of 240, V runs from offset to offset + 7.5.
     */
    public void drawDefaultBackground(int offset) {
        GL11.glDisable(2896 /*GL_LIGHTING*/);
        GL11.glDisable(2912 /*GL_FOG*/);
        Tessellator tessellator = Tessellator.instance;
        mc.renderEngine.bindTexture("/gui/background.png");
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float textureScale = 32.0F;
        tessellator.startDrawingQuads();
        tessellator.setColorOpaque(0x404040);
        tessellator.addVertexWithUV(0.0D, height, 0.0D, 0.0D, (float) height / textureScale + (float) offset);
        tessellator.addVertexWithUV(width, height, 0.0D, (float) width / textureScale, (float) height / textureScale + (float) offset);
        tessellator.addVertexWithUV(width, 0.0D, 0.0D, (float) width / textureScale, offset);
        tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D, offset);
        tessellator.draw();
    }

    public boolean isPauseGame() {
        return true;
    }

    public void onFocusChanged(boolean flag, int focus) {
    }

    /**
     * Counts key codes 29 and 157. On macOS it also counts 219, 220, or return (28) held with no
     * event character, which matches the remap in handleKeyboardInput.
     */
    public static boolean isCtrlDown() {
        boolean returnWithoutCharacter = Keyboard.isKeyDown(28) && Keyboard.getEventCharacter() == 0;
        return Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157) || isMacOs && (returnWithoutCharacter || Keyboard.isKeyDown(219) || Keyboard.isKeyDown(220));
    }

    public static boolean isShiftDown() {
        return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
    }

    static {
        isMacOs = Minecraft.getOs() == OperatingSystem.MACOS;
    }

    /**
     * mc stays unset until init, so render, input handling and background drawing need init to run
     * first.
     */
    public ScreenBase() {
        widgets = new ArrayList();
        initialized = false;
        pressedWidget = null;
        pressedButton = 0;
        pressTime = 0L;
        pressCount = 0;
    }
}
