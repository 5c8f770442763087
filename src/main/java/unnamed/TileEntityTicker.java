/*
 * Every 20 world ticks, on the server side, calls tick on its block when that block is a
 * BlockTickable.
 */
package unnamed;

public class TileEntityTicker extends TileEntity {

	@Override
	public void update() {
		if (worldObj != null && !worldObj.isRemote && worldObj.getTotalWorldTime() % 20L == 0L) {
			blockType = getBlockType();

			if (blockType != null && blockType instanceof BlockTickable) {
				((BlockTickable) blockType).tick(worldObj, xCoord, yCoord, zCoord);
			}
		}
	}
}
