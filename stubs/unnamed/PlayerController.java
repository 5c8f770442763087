package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host game's client-side player controller in a creative-mode world with no
 * server: what it would send to the server is applied on the client, or dropped where the
 * client already made the change.
 */
public class PlayerController {

    private final Minecraft mc;

    public PlayerController(Minecraft mc) {
        this.mc = mc;
    }

    public boolean isCreativeMode() {
        return true;
    }

    /** Opens the player's inventory: the creative inventory in creative mode. */
    public void openInventory(EntityPlayer player) {
        mc.displayGuiScreen(new CreativeScreen(player));
    }

    /** The creative container has already put the stack in the slot. */
    public void sendSlotPacket(ItemStack stack, int slot) {
    }

    /** Items thrown out of the creative inventory are gone. */
    public void sendDropItemPacket(ItemStack stack) {
    }

    /** The enchanting screen's own menu has already enchanted the item in this world. */
    public void sendEnchantPacket(int windowId, int enchantment) {
    }
}
