/*
 * Carries a float progress value and two int counters, written as one float followed by two
 * shorts. Level and total values outside the short range do not survive. Any two instances count
 * as the same payload, so only the fields matter, not which packet they came from.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FloatShortPacket extends Packet
{
	public float experienceProgress;
	public int experienceTotal;
	public int experienceLevel;
	
	public FloatShortPacket() {}
	
	public FloatShortPacket(float experienceProgress, int experienceTotal, int experienceLevel)
	{
		this.experienceProgress = experienceProgress;
		this.experienceTotal = experienceTotal;
		this.experienceLevel = experienceLevel;
	}

	@Override
	public void readData(DataInputStream input) throws IOException
	{
		experienceProgress = input.readFloat();
		// The level goes before the total, the reverse of the constructor order, so reader and writer must
		// keep this order.
		experienceLevel = input.readShort();
		experienceTotal = input.readShort();
	}

	@Override
	public void writeData(DataOutputStream output) throws IOException
	{
		output.writeFloat(experienceProgress);
		output.writeShort(experienceLevel);
		output.writeShort(experienceTotal);
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}

	@Override
	public int getSize()
	{
		// 32 + 2 × 16 = 64 bits, so 8 bytes.
		return (Float.SIZE + 2 * Short.SIZE) / Byte.SIZE;
	}

	@Override
	public boolean isCompoundable()
	{
		return true;
	}

	@Override
	public boolean equalsPayload(Packet packet)
	{
		// Every packet passed in counts as a match, whatever its fields hold.
		return true;
	}
}
