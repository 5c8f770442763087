package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's SoundEffectPacket. */
public class SoundEffectPacket extends Packet {
    public String soundName;
    public double x, y, z;
    public float volume, pitch;

    public SoundEffectPacket() { }

    public SoundEffectPacket(String soundName, double x, double y, double z, float volume, float pitch) {
        this.soundName = soundName; this.x = x; this.y = y; this.z = z; this.volume = volume; this.pitch = pitch;
    }

    public void readData(DataInputStream in) throws IOException {
        soundName = readString(in, 256); x = in.readDouble(); y = in.readDouble(); z = in.readDouble(); volume = in.readFloat(); pitch = in.readFloat();
    }

    public void writeData(DataOutputStream out) throws IOException {
        writeString(soundName, out); out.writeDouble(x); out.writeDouble(y); out.writeDouble(z); out.writeFloat(volume); out.writeFloat(pitch);
    }

    /**
     * Passes nothing to the handler, unlike the game's packet, which the handler processes.
     */
    public void accept(PacketHandler handler) { }

    public int getSize() { return 2 + soundName.length() * 2 + 32; }
}
