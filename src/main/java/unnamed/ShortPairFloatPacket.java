/*
 * Carries health and food level as shorts, plus saturation as a float. The fields are read in the
 * order they were written. Any two instances count as the same payload.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ShortPairFloatPacket extends Packet
{
	public int health;
	public int foodLevel;
	public float saturation;

	public ShortPairFloatPacket() {}
	
	public ShortPairFloatPacket(int health, int foodLevel, float saturation)
	{
		this.health = health;
		this.foodLevel = foodLevel;
		this.saturation = saturation;
	}
	
	@Override
	public void readData(DataInputStream input) throws IOException
	{
		// Health and food level travel as shorts, so only values in -32768..32767 survive the round trip.
		health = input.readShort();
		foodLevel = input.readShort();
		saturation = input.readFloat();
	}

	@Override
	public void writeData(DataOutputStream output) throws IOException
	{
		output.writeShort(health);
		output.writeShort(foodLevel);
		output.writeFloat(saturation);
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}

	@Override
	public int getSize()
	{
		// 2 × 16 + 32 = 64 bits, so 8 bytes.
		return (2 * Short.SIZE + Float.SIZE) / Byte.SIZE;
	}
	
	@Override
	public boolean isCompoundable()
	{
		return true;
	}
	
	@Override
	public boolean equalsPayload(Packet packet)
	{
		// Every packet passed in matches, so the payload check never tells two of these apart.
		return true;
	}

}
