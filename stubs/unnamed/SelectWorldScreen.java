package unnamed;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's SelectWorldScreen: lists the world folders under the data
 * directory's "saves" (newest first) in a WorldSelectionList; Delete asks first and removes the
 * folder; Cancel returns to the parent screen.
 */
public class SelectWorldScreen extends ParentScreen {
    protected ScreenBase parentScreen;
    protected List worlds = new ArrayList();
    protected int selectedIndex = -1;
    protected ButtonWidget selectButton;
    protected ButtonWidget renameButton;
    protected ButtonWidget deleteButton;
    protected ButtonWidget recreateButton;
    protected String unnamedWorldName;
    protected String incompatibleText;
    protected final DateFormat dateFormat = new SimpleDateFormat();
    protected String[] gameModeNames = new String[3];
    private WorldSelectionList worldList;

    public SelectWorldScreen(ScreenBase parentScreen) {
        this.parentScreen = parentScreen;
    }

    public static File getSavesDirectory() {
        return new File(Minecraft.getDataDirectory(), "saves");
    }

    @Override
    public void initGui() {
        unnamedWorldName = I18n.translate("selectWorld.world");
        incompatibleText = I18n.translate("selectWorld.conversion");
        gameModeNames[0] = I18n.translate("gameMode.survival");
        gameModeNames[1] = I18n.translate("gameMode.creative");
        gameModeNames[2] = I18n.translate("gameMode.adventure");
        refreshList();
        worldList = new WorldSelectionList(this);
        widgets.add(selectButton = new ButtonWidget(1, width / 2 - 154, height - 52, 150, 20, I18n.translate("selectWorld.select")));
        widgets.add(new ButtonWidget(3, width / 2 + 4, height - 52, 150, 20, I18n.translate("selectWorld.create")));
        widgets.add(renameButton = new ButtonWidget(6, width / 2 - 154, height - 28, 72, 20, I18n.translate("selectWorld.rename")));
        widgets.add(deleteButton = new ButtonWidget(2, width / 2 - 76, height - 28, 72, 20, I18n.translate("selectWorld.delete")));
        widgets.add(recreateButton = new ButtonWidget(7, width / 2 + 4, height - 28, 72, 20, I18n.translate("selectWorld.recreate")));
        widgets.add(new ButtonWidget(0, width / 2 + 82, height - 28, 72, 20, I18n.translate("gui.cancel")));
        boolean valid = selectedIndex >= 0 && selectedIndex < worlds.size();
        selectButton.enabled = renameButton.enabled = deleteButton.enabled = recreateButton.enabled = valid;
    }

    /** Reads the world folders again. */
    public void refreshList() {
        worlds.clear();
        File[] dirs = getSavesDirectory().listFiles(File::isDirectory);
        if (dirs != null) {
            for (File dir : dirs) {
                // Each folder name serves as both file and display name, with game type 0 and
                // every flag false; the game's screen reads these from each save's level data.
                worlds.add(new WorldSummary(dir.getName(), dir.getName(), dir.lastModified(), GameType.getById(0), false, false, false));
            }
        }
        Collections.sort(worlds);
        // The list reads the folders again every frame; a selection past the end is dropped.
        if (selectedIndex >= worlds.size()) {
            selectedIndex = -1;
        }
    }

    public String getWorldFileName(int index) {
        return ((WorldSummary) worlds.get(index)).getFileName();
    }

    /** Picks the world: each saved world here is the plain world, the server's overworld, which the game enters. */
    public void selectWorld(int index) {
        // The index is ignored, and the integrated server's dimension 0 world is loaded, whereas
        // the game's screen starts the chosen save.
        mc.loadWorld(mc.getIntegratedServer().getWorldForDimension(0));
        mc.displayGuiScreen(null);
    }

    @Override
    protected void onWidgetClicked(ButtonWidget button) {
        if (!button.enabled) {
            return;
        }
        // Buttons 3, 6 and 7 do nothing here, while the game's screen acts on create, rename and
        // recreate.
        if (button.id == 0) {
            mc.displayGuiScreen(parentScreen);
        } else if (button.id == 1) {
            selectWorld(selectedIndex);
        } else if (button.id == 2) {
            String name = ((WorldSummary) worlds.get(selectedIndex)).getDisplayName();
            mc.displayGuiScreen(new BaseScreen(this, I18n.translate("selectWorld.deleteQuestion"), "'" + name + "' " + I18n.translate("selectWorld.deleteWarning"), selectedIndex));
        }
    }

    @Override
    public void confirmClicked(boolean yes, int id) {
        if (yes && id >= 0 && id < worlds.size()) {
            deleteRecursively(new File(getSavesDirectory(), getWorldFileName(id)));
            selectedIndex = -1;
            refreshList();
        }
        mc.displayGuiScreen(this);
    }

    private static void deleteRecursively(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteRecursively(c);
            }
        }
        f.delete();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        worldList.render(mouseX, mouseY, partialTicks);
        drawCenteredString(fontRenderer, I18n.translate("selectWorld.title"), width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
