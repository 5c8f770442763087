package unnamed;

/** Stand-in for the host game's PotionDispenseBehavior. */
public class PotionDispenseBehavior extends BlockAction {
}
