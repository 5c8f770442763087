package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's connection of the client to its server. The single-player server
 * runs in the same program: a chat line starting with '/' runs as a command of the player on it,
 * another line comes back into the chat as the player's own message, a command block's edit is
 * applied to the world, and of what the server sends, the chat lines are shown.
 */
public class NetClientHandler {

    private final Minecraft mc;

    public NetClientHandler(Minecraft mc) {
        this.mc = mc;
    }

    /** The server's end of the link, in single play; null without a server. */
    public PlayerConnection server;

    public void sendChatMessage(String message) {
        if (message.startsWith("/") && server != null) {
            server.player.server.getCommandManager().executeCommand(server.player, message);
            return;
        }
        mc.ingameGUI.getChatGui().printFormatted("<" + mc.session.key + "> " + message);
    }

    /** Applies a command block's new command ("MC|AdvCdm") to the world, as the server would. */
    public void addToSendQueue(Packet packet) {
        // Any other packet is dropped here; the game sends every packet to the server.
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

    /** A packet from the server: a chat line is shown in the chat. */
    public void handlePacket(Packet packet) {
        if (packet instanceof ChatMessage) {
            mc.ingameGUI.getChatGui().printFormatted(((ChatMessage) packet).message);
        }
    }
}
