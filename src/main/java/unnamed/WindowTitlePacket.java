/*
 * Carries a window id and a title taken from an objective's name. A null objective gives an empty
 * title. On reading, the title is capped at 16 characters.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class WindowTitlePacket extends Packet
{
	public int windowId;
	public String title;
	
	public WindowTitlePacket() {}
	
	public WindowTitlePacket(int windowId, ScoreObjective obj)
	{
		this.windowId = windowId;
		if(obj == null)
			title = "";
		else
			title = obj.getName();
	}

	@Override
	public void readData(DataInputStream input) throws IOException
	{
		// The id travels as a signed byte, so ids above 127 read back negative.
		windowId = input.readByte();
		title = readString(input, 16);
	}

	@Override
	public void writeData(DataOutputStream output) throws IOException
	{
		output.writeByte(windowId);
		writeString(title, output);
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}

	@Override
	public int getSize()
	{
		// (8 + 16) / 8 = 3 bytes plus the title length, so the title "abc" gives 6.
		return (Byte.SIZE + 16) / Byte.SIZE + title.length();
	}

}
