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

    /**
     * A right-click: the block the player looks at within 5 blocks is activated (a crafting table
     * opens its screen), else the held item is used on it (a held block is placed).
     */
    public boolean onPlayerRightClick(EntityPlayer player, World world) {
        Vec3 eye = new Vec3(player.posX, player.posY + 1.62D - player.yOffset, player.posZ);
        Vec3 look = player.getLookVec();
        MovingObjectPosition hit = world.rayTraceBlocks(eye, eye.addVector(look.xCoord * 5.0D, look.yCoord * 5.0D, look.zCoord * 5.0D), false);
        if (hit == null || hit.typeOfHit != MovingObjectType.TILE) {
            return useItem(player, world);
        }
        float hx = (float) (hit.hitVec.xCoord - hit.blockX);
        float hy = (float) (hit.hitVec.yCoord - hit.blockY);
        float hz = (float) (hit.hitVec.zCoord - hit.blockZ);
        Block block = world.getBlock(hit.blockX, hit.blockY, hit.blockZ);
        if (block != null && block.onBlockActivated(world, hit.blockX, hit.blockY, hit.blockZ, player, hit.sideHit, hx, hy, hz)) {
            return true;
        }
        ItemStack held = player.inventory.getCurrentItem();
        if (held == null) {
            return false;
        }
        int size = held.stackSize;
        boolean used = held.getItem().onItemUse(held, player, world, hit.blockX, hit.blockY, hit.blockZ, hit.sideHit, hx, hy, hz);
        held.stackSize = size; // creative: the stack is not used up
        return used || useItem(player, world);
    }

    /** The held item used on its own (a bucket, a bottle, a boat): what it gives back is held. */
    public boolean useItem(EntityPlayer player, World world) {
        ItemStack held = player.inventory.getCurrentItem();
        if (held == null) {
            return false;
        }
        ItemStack result = held.getItem().onItemRightClick(held, world, player);
        if (result != held || result.stackSize != held.stackSize) {
            player.inventory.mainInventory[player.inventory.currentItem] = result.stackSize == 0 ? null : result;
        }
        return true;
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
