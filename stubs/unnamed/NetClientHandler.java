package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's connection of the client to its server. This plain world runs
 * without one: a chat line comes back into the chat as the player's own message, and other
 * packets have no one to go to.
 */
public class NetClientHandler {

    private final Minecraft mc;

    public NetClientHandler(Minecraft mc) {
        this.mc = mc;
    }

    public void sendChatMessage(String message) {
        mc.ingameGUI.getChatGui().printFormatted("<" + mc.session.key + "> " + message);
    }

    public void addToSendQueue(Packet packet) {
    }
}
