package unnamed;

/** Stand-in for the host game's MovingObjectType. */
public enum MovingObjectType {
    TILE, ENTITY
}
