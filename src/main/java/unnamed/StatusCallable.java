package unnamed;

import java.util.concurrent.Callable;

public class StatusCallable implements Callable {
	final net.minecraft.server.MinecraftServer owner;

	public StatusCallable(net.minecraft.server.MinecraftServer owner) {
		this.owner = owner;
	}

	/**
	 * Builds a status line from the owner's state.
	 */
	public String describe() {
		// Joins player count, maximum and player list as "a / b; c".
		return owner.getCurrentPlayerCount()
				+ " / "
				+ owner.getMaxPlayers()
				+ "; "
				+ owner.getPlayerList().players;
	}

	/**
	 * Callable entry point that returns the describe() string.
	 */
	public Object call() {
		return describe();
	}
}
