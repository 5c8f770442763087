/*
 * Lets a dispenser put armor straight onto a living entity in the block it faces. When a matching
 * entity is found, one item is copied onto it and the dispensed stack shrinks by one; otherwise
 * the parent action handles the tick.
 */
package unnamed;

import java.util.List;

final class ArmorEquipDispenseBehavior extends BlockAction
{
    @Override
    protected ItemStack applyTick(ActionContext source, ItemStack stack)
    {
        Direction facing = Facing.getFacing(source.getBlockMetadata());
        int x = source.getX() + facing.getOffsetX();
        int y = source.getY() + facing.getOffsetY();
        int z = source.getZ() + facing.getOffsetZ();
        // The box is exactly the one-block cube in front of the dispenser, so only entities
        // overlapping that cell are found.
        AxisAlignedBB box = AxisAlignedBB.getAABBPool().getAABB((double)x, (double)y, (double)z, (double)(x + 1), (double)(y + 1), (double)(z + 1));
        // The selector built from the stack limits results to entities that can take this piece.
        List list = source.getWorld().getEntitiesOfClass(EntityLiving.class, box, new EquipableEntitySelector(stack));

        if (list.size() > 0)
        {
            // Only the first match is equipped, even if several entities stand in the cell.
            EntityLiving target = (EntityLiving)list.get(0);
            int playerOffset = target instanceof EntityPlayer ? 1 : 0;
            int armorSlot = EntityLiving.getArmorPosition(stack);
            // A one-item copy is equipped so the entity never shares the dispenser's stack object.
            ItemStack equippedStack = stack.copy();
            equippedStack.stackSize = 1;
            target.setEquipment(armorSlot - playerOffset, equippedStack);
            target.setEquipmentDropChance(armorSlot, 2.0F);

            --stack.stackSize;
            return stack;
        }
        else
        {
            return super.applyTick(source, stack);
        }
    }
}
