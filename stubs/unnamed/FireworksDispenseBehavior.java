package unnamed;

/** Stand-in for the host game's FireworksDispenseBehavior. */
public class FireworksDispenseBehavior extends BlockAction {
}
