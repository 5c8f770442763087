package unnamed;

/** Stand-in for the host game's BoatDispenseBehavior. */
public class BoatDispenseBehavior extends BlockAction {
}
