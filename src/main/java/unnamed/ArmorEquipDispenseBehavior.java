package unnamed;

import java.util.List;

final class ArmorEquipDispenseBehavior extends BlockAction
{
    @Override
    protected ItemStack applyTick(ActionContext source, ItemStack stack)
    {
        Direction enumfacing = Facing.getFacing(source.getBlockMetadata());
        // The target is the block cell directly in front of the dispenser's facing.
        int i = source.getX() + enumfacing.getOffsetX();
        int j = source.getY() + enumfacing.getOffsetY();
        int k = source.getZ() + enumfacing.getOffsetZ();
        AxisAlignedBB axisalignedbb = AxisAlignedBB.getAABBPool().getAABB((double)i, (double)j, (double)k, (double)(i + 1), (double)(j + 1), (double)(k + 1));
        List list = source.getWorld().getEntitiesOfClass(EntityLiving.class, axisalignedbb, new EquipableEntitySelector(stack));

        // Only the first matching entity is equipped.
        if (list.size() > 0)
        {
            EntityLiving entitylivingbase = (EntityLiving)list.get(0);
            // For players the equipment index is one lower than the armor position; the drop
            // chance below uses the position without that shift.
            int playerOffset = entitylivingbase instanceof EntityPlayer ? 1 : 0;
            int armorSlot = EntityLiving.getArmorPosition(stack);
            // A one-item copy is equipped and the dispensed stack loses one item.
            ItemStack equippedStack = stack.copy();
            equippedStack.stackSize = 1;
            entitylivingbase.setEquipment(armorSlot - playerOffset, equippedStack);
            entitylivingbase.setEquipmentDropChance(armorSlot, 2.0F);

            --stack.stackSize;
            return stack;
        }
        else
        {
            // With no entity to equip, the default dispense behaviour is used.
            return super.applyTick(source, stack);
        }
    }
}
