package unnamed;

/** Stand-in for the host game's ModelCow. */
public class ModelCow extends ModelBase {
}
