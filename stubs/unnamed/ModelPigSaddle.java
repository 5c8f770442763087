package unnamed;

/** Stand-in for the host game's ModelPigSaddle. */
public class ModelPigSaddle extends ModelBase {
}
