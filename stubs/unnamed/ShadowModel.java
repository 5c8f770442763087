package unnamed;

/** Stand-in for the host game's ShadowModel. */
public class ShadowModel extends ModelBase {
}
