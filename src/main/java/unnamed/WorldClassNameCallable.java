package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

public class WorldClassNameCallable implements Callable {

    final Minecraft game;

    public WorldClassNameCallable(Minecraft game) {
        this.game = game;
    }

    /**
     * Throws NullPointerException when currentScreen is null. Gives null when there is no
     * canonical name.
     */
    public String getWorldClassName() {
        return game.currentScreen.getClass().getCanonicalName();
    }

    public Object call() {
        return getWorldClassName();
    }
}
