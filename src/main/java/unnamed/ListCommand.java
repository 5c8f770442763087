package unnamed;

public class ListCommand extends CommandBase {
    public String getName() {
        return "list";
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 0;
    }

    public void processCommand(Localizer localizer, String[] args) {
        // Fills "commands.players.list" with two values from c8(), then passes it to setLocale;
        // arguments are ignored.
        localizer.setLocale(localizer.format("commands.players.list", net.minecraft.a.a_2.c8().dD(), net.minecraft.a.a_2.c8().dG()));
        localizer.setLocale(net.minecraft.a.a_2.c8().dc().goto_());
    }
}
