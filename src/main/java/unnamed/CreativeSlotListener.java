/*
 * Forwards each slot change in a watched container to the server as a slot packet through the
 * player controller, while bulk item and progress updates are ignored.
 */
package unnamed;

import java.util.List;

import net.minecraft.client.Minecraft;

public class CreativeSlotListener implements ContainerListener{
	private final Minecraft minecraft;
	
	public CreativeSlotListener(Minecraft minecraft){
		this.minecraft = minecraft;
	}

	public void onContainerItemsUpdated(Container container, List list){}

	public void onSlotChanged(Container container, int i, ItemStack itemstack){
		minecraft.playerController.sendSlotPacket(itemstack, i);
	}

	public void onProgressChanged(Container container, int i, int j){}
}
