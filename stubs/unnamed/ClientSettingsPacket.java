package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's ClientSettingsPacket. */
public class ClientSettingsPacket extends Packet {
    private String language = "en_US";
    private int renderDistance;
    private int skinParts;
    private boolean chatHidden;
    private boolean chatColorsEnabled = true;
    private int difficulty = 1;

    public ClientSettingsPacket() {}
    public ClientSettingsPacket(String language, int renderDistance, int skinParts, boolean chatColorsEnabled, int difficulty, boolean chatHidden) {
        this.language = language;
        this.renderDistance = renderDistance;
        this.skinParts = skinParts;
        this.chatColorsEnabled = chatColorsEnabled;
        this.difficulty = difficulty;
        this.chatHidden = chatHidden;
    }

    public String getLanguage() { return language; }
    public int getRenderDistance() { return renderDistance; }
    public int getSkinParts() { return skinParts; }
    public boolean isChatHidden() { return chatHidden; }
    public boolean isChatColorsEnabled() { return chatColorsEnabled; }
    public int getDifficulty() { return difficulty; }

    @Override public void readData(DataInputStream in) throws IOException {
        language = readString(in, 7);
        int flags = in.readByte();
        renderDistance = flags & 7;
        chatHidden = (flags & 8) != 0;
        skinParts = (flags >> 4) & 3;
        chatColorsEnabled = in.readBoolean();
        difficulty = in.readByte();
    }
    @Override public void writeData(DataOutputStream out) throws IOException {
        writeString(language, out);
        out.writeByte(renderDistance | (chatHidden ? 8 : 0) | skinParts << 4);
        out.writeBoolean(chatColorsEnabled);
        out.writeByte(difficulty);
    }
    /**
     * Empty here; the host game's packet passes itself to the handler for processing.
     */
    @Override public void accept(PacketHandler handler) {}
    @Override public int getSize() { return 7; }
}
