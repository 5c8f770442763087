package unnamed;

/** Stand-in for the host game's SpawnEggDispenseBehavior. */
public class SpawnEggDispenseBehavior extends BlockAction {
}
