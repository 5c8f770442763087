package unnamed;

/** Stand-in for the host game's PlayerInteractionManager. */
// The player's game mode on the server.
public class PlayerInteractionManager {
    public final World world;
    public ServerPlayer player;
    private GameType gameType = GameType.SURVIVAL;

    public PlayerInteractionManager(World world) { this.world = world; }

    public GameType getGameType() { return gameType; }

    /** Sets the mode and the abilities that go with it. */
    public void setGameType(GameType type) {
        gameType = type;
        // Unlike the game's, sends the client no abilities packet.
        if (player != null) {
            boolean creative = type == GameType.CREATIVE;
            player.abilities.allowFlying = creative;
            player.abilities.isCreativeMode = creative;
            player.abilities.invulnerable = creative;
            player.abilities.mayBuild = type != GameType.ADVENTURE;
            if (!creative) player.abilities.isFlying = false;
        }
    }

    /** Block breaking progress would advance here; nothing is being broken in this plain world. */
    public void updateInteraction() {}
}
