/*
 * Carries an entity id, a slot number and an item stack. The slot travels as a short, and the
 * stack goes through the inherited item-stack codec. Two of these packets count as the same
 * payload when entity id and slot match.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class EntityItemPacket extends Packet
{
	public int entityId;
	public int slot;
	private ItemStack item;
	
	public EntityItemPacket() {}
	
	public EntityItemPacket(int entityId, int slot, ItemStack stack)
	{
		this.entityId = entityId;
		this.slot = slot;
		
		// Null stays null; otherwise the packet keeps stack.copy() rather than the caller's stack.
		item = stack == null? null : stack.copy();
	}

	@Override
	public void readData(DataInputStream input) throws IOException
	{
		entityId = input.readInt();
		slot = input.readShort();
		item = readItemStack(input);
	}

	@Override
	public void writeData(DataOutputStream output) throws IOException
	{
		output.writeInt(entityId);
		output.writeShort(slot);
		writeItemStack(item, output);
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}

	@Override
	public int getSize()
	{
		// 32 + 2 × 16 = 64 bits, so 8 bytes; the encoded item is not counted.
		return (Integer.SIZE + 2 * Short.SIZE) / Byte.SIZE;
	}
	
	public ItemStack getItem()
	{
		return item;
	}
	
	@Override
	public boolean isCompoundable()
	{
		return true;
	}
	
	@Override
	public boolean equalsPayload(Packet packet)
	{
		// The item is ignored. The cast throws if the other packet is of another type.
		EntityItemPacket other = (EntityItemPacket)packet;
		
		return other.entityId == entityId && other.slot == slot;
	}
}
