package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** Stand-in for the host game's Packet. Subclasses override the four payload methods. */
public class Packet {
    public void readData(DataInputStream input) throws IOException {}

    public void writeData(DataOutputStream output) throws IOException {}

    public void accept(PacketHandler handler) {}

    public int getSize() { return 0; }

    /** Whether a queued packet of the same kind may be replaced by this one. */
    public boolean isCompoundable() { return false; }

    public boolean equalsPayload(Packet packet) { return false; }

    /** Reads a short length and that many chars; refuses lengths outside 0..maxLength. */
    public static String readString(DataInputStream input, int maxLength) throws IOException {
        short length = input.readShort();
        if (length > maxLength) throw new IOException("Received string length longer than maximum allowed (" + length + " > " + maxLength + ")");
        if (length < 0) throw new IOException("Received string length is less than zero! Weird string!");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(input.readChar());
        return sb.toString();
    }

    public static void writeString(String text, DataOutputStream output) throws IOException {
        if (text.length() > Short.MAX_VALUE) throw new IOException("String too big");
        output.writeShort(text.length());
        output.writeChars(text);
    }

    /** An id of -1 stands for no stack; otherwise id, count and damage follow. */
    public static ItemStack readItemStack(DataInputStream input) throws IOException {
        short id = input.readShort();
        if (id < 0) return null;
        byte count = input.readByte();
        short damage = input.readShort();
        // No NBT tag follows the damage in this stub; the game's format also carries the stack's
        // tag.
        return new ItemStack(id, count, damage);
    }

    public static void writeItemStack(ItemStack stack, DataOutputStream output) throws IOException {
        if (stack == null) {
            output.writeShort(-1);
        } else {
            output.writeShort(stack.itemId);
            output.writeByte(stack.stackSize);
            output.writeShort(stack.getItemDamage());
        }
    }
}
