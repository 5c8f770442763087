/*
 * A screen listing the usage-statistics entries as key and value rows beneath a wrapped
 * description. It has a toggle button for the snooper option and a done button. Each setup
 * rebuilds the parallel keys and values lists, sorted by key, then builds a fresh SnooperList that
 * reads those lists from this screen.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SnooperScreen extends ScreenBase {
  private final ScreenBase parentScreen;
  private final GameSettings options;
  /**
   * Parallel to values; SnooperList reads both by index.
   */
  final List keys = new ArrayList();
  final List values = new ArrayList();
  private String title;
  private String[] descLines;
  private SnooperList list;

  private ButtonWidget toggleButton;

  public SnooperScreen(ScreenBase parentScreen, GameSettings options) {
    this.parentScreen = parentScreen;
    this.options = options;
  }

  @Override
  public void setupWidgets() {
    title = Translator.translate("options.snooper.title");
    String description = Translator.translate("options.snooper.desc");
    List<String> lines = new ArrayList();
    for (String line : (List<String>) fontRenderer.listFormattedStringToWidth(description, width - 30)) {
      lines.add(line);
    }
    descLines = (String[])lines.toArray(new String[0]);
    // Clearing first keeps repeated setups from adding the same entries twice.
    keys.clear();
    values.clear();

    widgets.add(toggleButton = new ButtonWidget(1, width / 2 - 152, height - 30, 150, 20,
                                                options.getOptionDisplayString(OptionKey.SNOOPER_ENABLED)));
    widgets.add(new ButtonWidget(2, width / 2 + 2, height - 30, 150, 20, Translator.translate("gui.done")));

    // Client keys get a "C " prefix only when the integrated server has its own snooper, so the
    // two sources can be told apart.
    boolean hasServerStats = mc.getIntegratedServer() != null && mc.getIntegratedServer().getSnooper() != null;

    // The TreeMap sorts each source's entries by key before they are added.
    Map map = new TreeMap(mc.getPlayerUsageSnooper().getStats());
    Iterator iterator = map.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      keys.add((hasServerStats ? "C " : "") + (String)entry.getKey());
      // Values are cut to width minus 220 pixels so they fit in the column that starts at x 230.
      values.add(fontRenderer.trimStringToWidth((String)entry.getValue(), width - 220));
    }

    if (hasServerStats) {
      map = new TreeMap(mc.getIntegratedServer().getSnooper().getStats());
      iterator = map.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry)iterator.next();
        keys.add("S " + (String)entry.getKey());
        values.add(fontRenderer.trimStringToWidth((String)entry.getValue(), width - 220));
      }
    }

    // Built after the lists are filled, since it takes its row count from them.
    list = new SnooperList(this);
  }

  @Override
  protected void onWidgetClicked(ButtonWidget button) {
    if (!button.enabled) {
      return;
    }
    if (button.id == 2) {
      // Saves the settings, then returns to the screen that opened this one.
      options.saveOptions();
      options.saveOptions();
      mc.displayGuiScreen(parentScreen);
    }
    if (button.id == 1) {
      // Passes 1 to setOptionValue for the snooper option, then reads its display string back into
      // the toggle label.
      options.setOptionValue(OptionKey.SNOOPER_ENABLED, 1);
      toggleButton.displayString = options.getOptionDisplayString(OptionKey.SNOOPER_ENABLED);
    }
  }

  @Override
  public void render(int mouseX, int mouseY, float partialTicks) {
    drawBackground();
    list.render(mouseX, mouseY, partialTicks);
    drawCenteredString(fontRenderer, title, width / 2, 8, 0xffffff);
    int y = 22;
    for (String line : descLines) {
      drawCenteredString(fontRenderer, line, width / 2, y, 0x808080);
      y += fontRenderer.fontHeight;
    }

    // The base render is called last, after the list, title and description.
    super.render(mouseX, mouseY, partialTicks);
  }
}
