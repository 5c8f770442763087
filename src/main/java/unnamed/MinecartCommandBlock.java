/*
 * A minecart that carries a command logic object and passes its lifecycle on to it. Saved data
 * goes to the base cart first and then to the logic. Each tick moves the cart before the logic
 * ticks, and status bytes go straight to the logic.
 */
package unnamed;

public class MinecartCommandBlock extends EntityMinecart {
    /**
     * Built with this cart as owner, so the logic reads its world and position from the cart.
     */
    private final CommandLogic commandLogic = new MinecartCommandLogic(this);

    public MinecartCommandBlock(World world) {
        super(world);
    }

    public MinecartCommandBlock(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public int getMinecartType() {
        return 4;
    }

    @Override
    public Block getDisplayTile() {
        return Block.mobSpawnerBlock;
    }

    @Override
    protected void readCustomNBT(NBTTagCompound tag) {
        super.readCustomNBT(tag);
        this.commandLogic.readFromNBT(tag);
    }

    @Override
    protected void writeCustomNBT(NBTTagCompound tag) {
        super.writeCustomNBT(tag);
        this.commandLogic.writeToNBT(tag);
    }

    @Override
    public void handleStatusUpdate(byte status) {
        this.commandLogic.handleStatusUpdate(status);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.commandLogic.tick();
    }

    public CommandLogic getCommandLogic() {
        return this.commandLogic;
    }
}
