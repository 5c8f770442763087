package unnamed;

import net.minecraft.client.Minecraft;

/** Stand-in for the host game's per-screen drawing helper; the screens of this tree only make one. */
public class GuiHelper {

    public final Minecraft mc;

    public GuiHelper(Minecraft mc) {
        this.mc = mc;
    }
}
