/*
 * Carries a window id and an item list, encoded through Inventory.readItemList and writeItemList.
 * The Inventory constructor takes the main list when sendMain is true and the armor list
 * otherwise.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class WindowItemsPacket extends Packet
{
	public int windowId;
	private List items;
	
	public WindowItemsPacket() {}
	
	public WindowItemsPacket(int id, List items)
	{
		windowId = id;
		// The given list itself is stored, so changes made to it before writing show up in the
		// packet.
		this.items = items;
	}
	
	public WindowItemsPacket(int id, Inventory inventory, boolean sendMain)
	{
		windowId = id;
		
		if(sendMain)
		{
			items = inventory.getMainInventory();
		} else {
			items = inventory.getArmorInventory();
		}
	}
	
	@Override
	public void readData(DataInputStream input)
		throws IOException
	{
		windowId = input.readInt();
		items = Inventory.readItemList(input);
	}
	
	@Override
	public void writeData(DataOutputStream output)
		throws IOException
	{
		output.writeInt(windowId);
		Inventory.writeItemList(items, output);
	}
	
	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}
	
	@Override
	public int getSize()
	{
		// 32 + 8 = 40 bits, so 5 bytes; the items themselves are not counted.
		return (Integer.SIZE + Byte.SIZE) / Byte.SIZE;
	}
	
	public List getItems()
	{
		return items;
	}
}
