/*
 * Carries an objective name, a display name and a flag byte. On reading, the names are capped at
 * 16 and 32 characters.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class StringPairPacket extends Packet
{
	public String objectiveName;
	public String displayName;
	public int flag;
	
	public StringPairPacket() {}
	
	public StringPairPacket(ScoreObjective objective, int flag)
	{
		objectiveName = objective.getName();
		displayName = objective.getDisplayName();
		this.flag = flag;
	}
	
	@Override
	public void readData(DataInputStream stream) throws IOException
	{
		objectiveName = readString(stream, 16);
		displayName = readString(stream, 32);
		// readByte is signed, so a flag written as 200 comes back as -56.
		flag = stream.readByte();
	}

	@Override
	public void writeData(DataOutputStream stream) throws IOException
	{
		writeString(objectiveName, stream);
		writeString(displayName, stream);
		stream.writeByte(flag);
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}

	@Override
	public int getSize()
	{
		// Counts a 2-byte prefix per string plus their characters and the flag byte. For "kills"
		// and "Kills" this gives 2 + 5 + 2 + 5 + 1 = 15.
		return 2 + objectiveName.length() + 2 + displayName.length() + 1;
	}

}
