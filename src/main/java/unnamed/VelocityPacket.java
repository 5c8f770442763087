/*
 * Carries an entity id and three motion components as scaled shorts. The Entity constructor passes
 * the entity's own motion. Two of these packets count as the same payload when their entity ids
 * match.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class VelocityPacket extends Packet
{
	public int entityId;
	public int motionX;
	public int motionY;
	public int motionZ;
	
	public VelocityPacket() {}
	
	public VelocityPacket(Entity entity)
	{
		this(entity.entityId, entity.motionX, entity.motionY, entity.motionZ);
	}
	
	public VelocityPacket(int id, double mX, double mY, double mZ)
	{
		entityId = id;
		// Clamp so the scaled components fit into a short
		double limit = 3.9;
		
		if(mX < -limit)
			mX = -limit;
		if(mY < -limit)
			mY = -limit;
		if(mZ < -limit)
			mZ = -limit;
		if(mX > limit)
			mX = limit;
		if(mY > limit)
			mY = limit;
		if(mZ > limit)
			mZ = limit;
		
		// Scaling by 8000 keeps the limit in range: 3.9 × 8000 = 31200, below the short maximum
		// 32767. The cast truncates toward zero, so 0.12345 × 8000 = 987.6 is stored as 987.
		this.motionX = (int)(mX * 8000d);
		this.motionY = (int)(mY * 8000d);
		this.motionZ = (int)(mZ * 8000d);
	}
	
	@Override
	public void readData(DataInputStream input)
		throws IOException
	{
		entityId = input.readInt();
		motionX = input.readShort();
		motionY = input.readShort();
		motionZ = input.readShort();
	}
	
	@Override
	public void writeData(DataOutputStream output)
		throws IOException
	{
		output.writeInt(entityId);
		output.writeShort(motionX);
		output.writeShort(motionY);
		output.writeShort(motionZ);
	}
	
	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}
	
	@Override
	public int getSize()
	{
		// 3 × 16 + 32 = 80 bits, so 10 bytes.
		return (3 * Short.SIZE
					+ Integer.SIZE)
					/ Byte.SIZE;
	}
	
	@Override
	public boolean isCompoundable()
	{
		return true;
	}
	
	@Override
	public boolean equalsPayload(Packet packet)
	{
		return ((VelocityPacket)packet).entityId == entityId;
	}
}
