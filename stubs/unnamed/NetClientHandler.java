package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's connection of the client to its server. This plain world runs
 * without one: a chat line comes back into the chat as the player's own message, a command
 * block's edit is applied to the world, and other packets have no one to go to.
 */
public class NetClientHandler {

    private final Minecraft mc;

    public NetClientHandler(Minecraft mc) {
        this.mc = mc;
    }

    public void sendChatMessage(String message) {
        mc.ingameGUI.getChatGui().printFormatted("<" + mc.session.key + "> " + message);
    }

    /** Applies a command block's new command ("MC|AdvCdm") to the world, as the server would. */
    public void addToSendQueue(Packet packet) {
        if (packet instanceof CustomPayloadPacket && "MC|AdvCdm".equals(((CustomPayloadPacket) packet).channel) && mc.world != null) {
            try {
                java.io.DataInputStream in = new java.io.DataInputStream(new java.io.ByteArrayInputStream(((CustomPayloadPacket) packet).data));
                TileEntity te = mc.world.getTileEntity(in.readInt(), in.readInt(), in.readInt());
                if (te instanceof TileEntityCommandBlock) {
                    ((TileEntityCommandBlock) te).setCommand(Packet.readString(in, 32767));
                }
            } catch (java.io.IOException e) {
                mc.getLogger().warn("Bad command block packet: " + e);
            }
        }
    }
}
