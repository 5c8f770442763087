/*
 * A plain minecart that a player boards by interacting with it.
 */
package unnamed;

public class MinecartRideable extends EntityMinecart {
    public MinecartRideable(World world) {
        super(world);
    }

    public MinecartRideable(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    public boolean canInteractWith(EntityPlayer player) {
        // If another player rides, the interaction counts as handled but nothing happens. Any
        // other rider refuses it. Otherwise, including when the rider clicks again, the server
        // mounts the player.
        if (this.riddenByEntity != null && this.riddenByEntity instanceof EntityPlayer && this.riddenByEntity != player) {
            return true;
        } else if (this.riddenByEntity != null && this.riddenByEntity != player) {
            return false;
        } else {
            if (!this.world.isRemote) {
                player.mountEntity(this);
            }

            return true;
        }
    }

    @Override
    public int getMinecartType() {
        return 0;
    }
}
