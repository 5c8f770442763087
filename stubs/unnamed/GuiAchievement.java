package unnamed;

/** Stand-in for the host game's achievement pop-up: it is asked to show achievements and draws nothing. */
public class GuiAchievement {

    public void displayAchievement(Achievement achievement) {
    }

    public void queueAchievement(Achievement achievement) {
    }
}
