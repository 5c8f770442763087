package unnamed;

import java.util.List;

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
     * What the player looks at within 5 blocks: the first entity that can be hit (its box grown by
     * its border) on the way to the block looked at, else that block, else null.
     */
    public MovingObjectPosition getMouseOver(EntityPlayer player, World world) {
        Vec3 eye = new Vec3(player.posX, player.posY + 1.62D - player.yOffset, player.posZ);
        Vec3 look = player.getLookVec();
        MovingObjectPosition hit = world.rayTraceBlocks(eye, eye.addVector(look.xCoord * 5.0D, look.yCoord * 5.0D, look.zCoord * 5.0D), false);
        double reach = hit == null ? 5.0D : eye.distanceTo(hit.hitVec);
        List near = world.getEntitiesWithinAABBExcludingEntity(player, player.boundingBox.expand(reach, reach, reach));
        for (double d = 0.0D; d < reach; d += 0.05D) {
            Vec3 at = eye.addVector(look.xCoord * d, look.yCoord * d, look.zCoord * d);
            for (Object o : near) {
                Entity entity = (Entity) o;
                float border = entity.getCollisionBorderSize();
                if (entity.canBeCollidedWith() && entity.boundingBox.expand(border, border, border).isVecInside(at)) {
                    return new MovingObjectPosition(entity);
                }
            }
        }
        return hit;
    }

    /**
     * A left-click: the entity looked at is hit with the held item, else the block looked at
     * breaks at once as in creative mode (its harvest hook, then its break hook as it is taken out).
     */
    public void onPlayerLeftClick(EntityPlayer player, World world) {
        MovingObjectPosition hit = getMouseOver(player, world);
        if (hit != null && hit.typeOfHit == MovingObjectType.ENTITY) {
            player.attackTargetEntityWithItem(hit.entityHit);
        } else if (hit != null) {
            world.getBlock(hit.blockX, hit.blockY, hit.blockZ).onBlockHarvested(world, hit.blockX, hit.blockY, hit.blockZ, player);
            world.setBlockToAir(hit.blockX, hit.blockY, hit.blockZ);
        }
    }

    /**
     * A right-click: the entity looked at is interacted with (fed, traded with); else the block
     * looked at is activated (a crafting table opens its screen), else the held item is used on it
     * (a held block is placed).
     */
    public boolean onPlayerRightClick(EntityPlayer player, World world) {
        MovingObjectPosition hit = getMouseOver(player, world);
        if (hit != null && hit.typeOfHit == MovingObjectType.ENTITY) {
            return player.useItemOnEntity(hit.entityHit);
        }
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
