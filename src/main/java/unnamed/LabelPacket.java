/*
 * Carries a label with a kind byte. Kind 1 sends only the label and the kind. Any other kind also
 * sends the objective name and the count, and reader and writer branch the same way. The
 * single-string constructor always builds kind 1.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class LabelPacket extends Packet
{
	public String label;
	public String objectiveName;
	public int count;
	public int kind;
	
	public LabelPacket()
	{
		// Empty strings let getSize run before readData has filled the fields.
		label = "";
		objectiveName = "";
		count = 0;
		kind = 0;
	}
	
	public LabelPacket(Label target, int mode)
	{
		label = target.getLabel();
		objectiveName = target.getStyle().getName();
		count = target.getCount();
		kind = mode;
	}
	
	public LabelPacket(String name)
	{
		label = name;
		objectiveName = "";
		count = 0;
		kind = 1;
	}
	
	@Override
	public void readData(DataInputStream input) throws IOException
	{
		label = readString(input, 16);
		kind = input.readByte();
		
		// Kind 1 stops after the kind byte, matching writeData.
		if(kind != 1)
		{
			objectiveName = readString(input, 16);
			count = input.readInt();
		}
	}

	@Override
	public void writeData(DataOutputStream output) throws IOException
	{
		writeString(label, output);
		output.writeByte(kind);
		
		if(kind != 1)
		{
			writeString(objectiveName, output);
			output.writeInt(count);
		}
	}

	@Override
	public void accept(PacketHandler handler)
	{
		handler.handle(this);
	}

	@Override
	public int getSize()
	{
		// Counts a 2-byte prefix for each string, an int and a byte. For label "abc" and an empty
		// objective this gives 2 + 3 + 2 + 0 + 4 + 1 = 12.
		return 2 + label.length() + 2 + objectiveName.length() + 4 + 1;
	}

}
