package unnamed;

/** Stand-in for the host game's SleepResult. */
public enum SleepResult {
    OK, NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OTHER_PROBLEM, NOT_SAFE
}
