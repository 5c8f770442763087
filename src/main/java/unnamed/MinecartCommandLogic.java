/*
 * Binds command logic to a command-block minecart. Status updates are sent as entity states
 * through the cart's world. The reported block coordinates are the cart's position floored, so a
 * cart at x -0.5 reports -1.
 */
package unnamed;

class MinecartCommandLogic extends CommandLogic {
    final MinecartCommandBlock owner;

    MinecartCommandLogic(MinecartCommandBlock owner) {
        this.owner = owner;
    }

    @Override
    public void sendStatusUpdate(int status) {
        this.owner.world.setEntityState(this.owner, (byte) status);
    }

    @Override
    public World getWorld() {
        return this.owner.world;
    }

    @Override
    public int getX() {
        return MathHelper.floor(this.owner.posX);
    }

    @Override
    public int getY() {
        return MathHelper.floor(this.owner.posY);
    }

    @Override
    public int getZ() {
        return MathHelper.floor(this.owner.posZ);
    }
}
