package unnamed;

/** Stand-in for the host game's ModelQuadrupedBody. */
public class ModelQuadrupedBody extends ModelBase {
}
