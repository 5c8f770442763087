package unnamed;

/** Stand-in for the host game's achievement pop-up: it keeps the last achievement it was asked to show. */
public class GuiAchievement {

    public Achievement shown;

    public void displayAchievement(Achievement achievement) {
        shown = achievement;
    }

    public void queueAchievement(Achievement achievement) {
        shown = achievement;
    }
}
