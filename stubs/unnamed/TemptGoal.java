package unnamed;

/** Stand-in for the host game's TemptGoal: follows a near player who holds the tempting item. */
public class TemptGoal extends Goal {
    private final EntityCreature mob;
    private final float speed;
    private final int itemId;
    /** When true, a player who moves scares the mob off; unused by the stand-in. */
    private final boolean scaredByMovement;
    private EntityPlayer player;

    public TemptGoal(EntityCreature mob, float speed, int itemId, boolean scaredByMovement) {
        this.mob = mob;
        this.speed = speed;
        this.itemId = itemId;
        this.scaredByMovement = scaredByMovement;
        setMutexBits(3);
    }

    @Override
    public boolean canUse() {
        player = mob.world.getClosestPlayerToEntity(mob, 10.0D);
        if (player == null) return false;
        ItemStack held = player.getCurrentEquippedItem();
        return held != null && held.itemId == itemId;
    }

    @Override
    public void stop() {
        player = null;
        mob.getNavigator().clearPath();
    }

    @Override
    public void tick() {
        mob.getLookHelper().setLookPositionWithEntity(player, 30.0F, mob.getVerticalFaceSpeed());
        if (mob.getDistanceSqToEntity(player) < 6.25D) mob.getNavigator().clearPath();
        else mob.getNavigator().tryMoveToEntityLiving(player, speed);
    }
}
