package unnamed;

/** Stand-in for the host game's EntityPredicate. */
public interface EntityPredicate {
    EntityPredicate selectAll = entity -> true;

    boolean test(Entity entity);
}
