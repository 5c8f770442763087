package unnamed;

/** Stand-in for the host game's FireChargeDispenseBehavior. */
public class FireChargeDispenseBehavior extends BlockAction {
}
