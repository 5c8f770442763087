package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class FloatShortPacket extends Packet
{
	public float intensity;
	public int depth;
	public int width;
	
	public FloatShortPacket() {}
	
	public FloatShortPacket(float f, int d, int w)
	{
		intensity = f;
		depth = d;
		width = w;
	}

	@Override
	public void readData(DataInputStream input) throws IOException
	{
		intensity = input.readFloat();
		// Width goes before depth, the reverse of the constructor order, so reader and writer must
		// keep this order.
		width = input.readShort();
		depth = input.readShort();
	}

	@Override
	public void writeData(DataOutputStream output) throws IOException
	{
		output.writeFloat(intensity);
		output.writeShort(width);
		output.writeShort(depth);
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}

	@Override
	public int getSize()
	{
		return (Float.SIZE + 2 * Short.SIZE) / Byte.SIZE;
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
