package unnamed;

/** Stand-in for the host game's ProjectileDispenseBehavior (base of the arrow, egg, snowball and experience bottle dispense behaviours). */
public class ProjectileDispenseBehavior extends BlockAction {
    /** Spawns the projectile in front of the dispenser and sends it off in its facing. */
    public ItemStack applyTick(ActionContext context, ItemStack input) {
        World world = context.getWorld();
        BlockDelta delta = DispenserBlock.getDelta(context.getBlockId());
        Position position = new Position(context.getX() + 0.5D + 0.6D * delta.getDeltaX(),
                context.getY() + 0.5D + 0.6D * delta.getDeltaY(), context.getZ() + 0.5D + 0.6D * delta.getDeltaZ());
        Projectile projectile = createEffect(world, position);
        projectile.setThrowableHeading(delta.getDeltaX(), delta.getDeltaY() + 0.1F, delta.getDeltaZ(), getSpeed(), getScale());
        world.spawnEntityInWorld((Entity) projectile);
        input.stackSize--;
        return input;
    }

    protected Projectile createEffect(World world, Position position) {
        return null;
    }

    /** The spread of the shot. */
    protected float getScale() {
        return 6.0F;
    }

    protected float getSpeed() {
        return 1.1F;
    }
}
