package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ShortPairFloatPacket extends Packet
{
	public int xPos;
	public int yPos;
	public float scale;

	public ShortPairFloatPacket() {}
	
	public ShortPairFloatPacket(int x, int y, float value)
	{
		xPos = x;
		yPos = y;
		scale = value;
	}
	
	@Override
	public void readData(DataInputStream input) throws IOException
	{
		// Coordinates travel as shorts, so only values in -32768..32767 survive the round trip.
		xPos = input.readShort();
		yPos = input.readShort();
		scale = input.readFloat();
	}

	@Override
	public void writeData(DataOutputStream output) throws IOException
	{
		output.writeShort(xPos);
		output.writeShort(yPos);
		output.writeFloat(scale);
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}

	@Override
	public int getSize()
	{
		// (16 + 16 + 32) / 8 = 8 bytes.
		return (2 * Short.SIZE + Float.SIZE) / Byte.SIZE;
	}
	
	@Override
	public boolean isCompoundable()
	{
		return true;
	}
	
	/**
	 * Any two packets of this type count as the same payload.
	 */
	@Override
	public boolean equalsPayload(Packet packet)
	{
		return true;
	}

}
