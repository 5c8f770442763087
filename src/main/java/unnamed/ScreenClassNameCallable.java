/*
 * A Callable that returns the canonical class name of the game's current screen, read when call
 * runs rather than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

import net.minecraft.client.Minecraft;

public class ScreenClassNameCallable implements Callable {

    final Minecraft game;

    public ScreenClassNameCallable(Minecraft game) {
        this.game = game;
    }

    public String getCurrentScreenClassName() {
        return game.currentScreen.getClass().getCanonicalName();
    }

    public Object call() {
        return getCurrentScreenClassName();
    }
}
