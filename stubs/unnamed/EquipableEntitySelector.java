package unnamed;

/** Stand-in for the host game's EquipableEntitySelector: living entities that can wear the stack. */
public class EquipableEntitySelector implements EntityPredicate {
    private final ItemStack stack;

    public EquipableEntitySelector(ItemStack stack) {
        this.stack = stack;
    }

    public boolean test(Entity entity) {
        // Stack ignored here, unlike the real class.
        return entity.isEntityAlive() && entity instanceof EntityLiving;
    }
}
