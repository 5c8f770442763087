/*
 * Links two entities by id, written as two ints. Two of these packets count as the same payload
 * when their first ids match.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class PairIdPacket extends Packet
{
	public int firstId;
	public int secondId;
	
	public PairIdPacket() {}
	
	public PairIdPacket(Entity first, Entity second)
	{
		firstId = first.entityId;
		// A null second entity is sent as -1.
		secondId = second != null? second.entityId : -1;
	}

	@Override
	public int getSize()
	{
		// 2 × 32 = 64 bits, so 8 bytes.
		return (2 * Integer.SIZE) / Byte.SIZE;
	}

	@Override
	public void readData(DataInputStream stream) throws IOException
	{
		firstId = stream.readInt();
		secondId = stream.readInt();
	}

	@Override
	public void writeData(DataOutputStream stream) throws IOException
	{
		stream.writeInt(firstId);
		stream.writeInt(secondId);
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}
	
	@Override
	public boolean isCompoundable()
	{
		return true;
	}
	
	@Override
	public boolean equalsPayload(Packet packet)
	{
		// The second id is ignored. The cast throws if the other packet is of another type.
		return ((PairIdPacket)packet).firstId == firstId;
	}
}
