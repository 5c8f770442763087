package unnamed;

/** Stand-in for the host game's ModelAnimal. */
public class ModelAnimal extends ModelBase {
}
