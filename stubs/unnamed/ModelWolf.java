package unnamed;

/** Stand-in for the host game's ModelWolf. */
public class ModelWolf extends ModelBase {
}
