package unnamed;

/** Stand-in for the host game's MobSpawnerScreen. */
// Shows which mob the spawner makes.
public class MobSpawnerScreen extends ScreenBase {
    private final TileEntityMobSpawner spawner;

    public MobSpawnerScreen(TileEntityMobSpawner spawner) { this.spawner = spawner; }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredString(fontRenderer, spawner.entityName, width / 2, height / 2 - 4, 0xFFFFFF);
        super.render(mouseX, mouseY, partialTicks);
    }
}
