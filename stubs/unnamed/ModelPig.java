package unnamed;

/** Stand-in for the host game's ModelPig. */
public class ModelPig extends ModelBase {
}
