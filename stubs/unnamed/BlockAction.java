package unnamed;

/** Stand-in for the host game's BlockAction: what a dispenser does with one item. */
public class BlockAction {
    /** Runs the action, then its effect; returns what is left of the stack. */
    public final ItemStack dispense(ActionContext context, ItemStack input) {
        ItemStack rest = applyTick(context, input);
        sendResult(context);
        return rest;
    }

    /** By default one item is dropped in front of the dispenser. */
    protected ItemStack applyTick(ActionContext context, ItemStack input) {
        BlockDelta delta = DispenserBlock.getDelta(context.getBlockMetadata());
        World world = context.getWorld();
        ItemStack one = input.splitStack(1);
        EntityItem item = new EntityItem(world, context.getX() + 0.5D + 0.7D * delta.getDeltaX(), context.getY() + 0.5D + 0.7D * delta.getDeltaY(), context.getZ() + 0.5D + 0.7D * delta.getDeltaZ(), one);
        world.spawnEntityInWorld(item);
        return input;
    }

    protected void sendResult(ActionContext context) {
        context.getWorld().playAuxEffect(1000, context.getX(), context.getY(), context.getZ(), 0);
    }
}
