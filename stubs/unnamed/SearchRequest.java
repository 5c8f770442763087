package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's packet that asks the server to complete the chat input. */
public class SearchRequest extends Packet {

    public String text;

    public SearchRequest(String text) {
        this.text = text;
    }

    public void readData(DataInputStream input) throws IOException {
        text = input.readUTF();
    }

    public void writeData(DataOutputStream output) throws IOException {
        output.writeUTF(text);
    }

    /** No handler in this tree completes chat input. */
    public void accept(PacketHandler handler) {
    }

    public int getSize() {
        return 2 + text.length() * 2;
    }
}
