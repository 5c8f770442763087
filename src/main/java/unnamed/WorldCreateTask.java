package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/*
 * Asynchronous task for creating Realms worlds.
 */
class WorldCreateTask extends ProgressRunnable {
    private final String name;
    private final String description;
    private final String seed;
    private final String template;

    final CreateWorldScreen createScreen;

    public WorldCreateTask(CreateWorldScreen createScreen, String name, String description, String seed, String template) {
        this.createScreen = createScreen;
        this.name = name;
        this.description = description;
        this.seed = seed;
        this.template = template;
    }

    @Override
    public void run() {
        this.setTitle(I18n.getInstance().translate("mco.create.world.wait"));

        // The client uses the session held by the screen's game manager.
        McoClient client = new McoClient(createScreen.mc.session);

        try {
            client.createWorld(this.name, this.description, this.seed, this.template);
            // The previous screen is shown only after a successful create; on failure this task
            // stays up with its status.
            createScreen.mc.displayGuiScreen(createScreen.previousScreen);
        } catch (ApiException e) {
            this.setStatus(e.message);
        } catch (UnsupportedEncodingException e) {
            this.setStatus("Failed");
        } catch (IOException e) {
            this.setStatus("Failed");
        } catch (Exception e) {
            // Every failure but a refusal from the service gets this fixed status text.
            this.setStatus("Failed");
        }
    }
}
