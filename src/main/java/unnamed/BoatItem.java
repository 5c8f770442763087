package unnamed;

import java.util.List;

public class BoatItem extends Item
{

    public BoatItem(int id)
    {
        super(id);
        maxStackSize = 1;
        setCreativeTab(CreativeTab.transportation);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
    {
        float partialTicks = 1.0F;
        float pitch = player.prevRotationPitch + (player.rotationPitch - player.prevRotationPitch) * partialTicks;
        float yaw = player.prevRotationYaw + (player.rotationYaw - player.prevRotationYaw) * partialTicks;
        double eyeX = player.prevPosX + (player.posX - player.prevPosX) * (double)partialTicks;
        double eyeY = player.prevPosY + (player.posY - player.prevPosY) * (double)partialTicks + 1.62D - (double)player.yOffset;
        double eyeZ = player.prevPosZ + (player.posZ - player.prevPosZ) * (double)partialTicks;
        Vec3 eyePos = world.getWorldVec3Pool().getVecFromPool(eyeX, eyeY, eyeZ);
        // 0.017453292 converts degrees to radians; subtracting pi turns the yaw half a circle
        // before taking the sine and cosine.
        float cosYaw = MathHelper.cos(-yaw * 0.017453292F - (float)Math.PI);
        float sinYaw = MathHelper.sin(-yaw * 0.017453292F - (float)Math.PI);
        float negCosPitch = -MathHelper.cos(-pitch * 0.017453292F);
        float sinPitch = MathHelper.sin(-pitch * 0.017453292F);
        float lookX = sinYaw * negCosPitch;
        float lookY = sinPitch;
        float lookZ = cosYaw * negCosPitch;
        double reach = 5.0D;
        // The ray ends 5 blocks along the look direction from the eye.
        Vec3 rayEnd = eyePos.addVector((double)lookX * reach, (double)lookY * reach, (double)lookZ * reach);
        MovingObjectPosition movingobjectposition = world.rayTraceBlocks(eyePos, rayEnd, true);

        if (movingobjectposition == null)
        {
            return stack;
        }
        else
        {
            Vec3 look = player.getLookVec();
            boolean eyeInsideEntity = false;
            float expansion = 1.0F;
            // Entities near the player are gathered from the player's box swept 5 units along the
            // getPosition vector, then grown by 1 on every side.
            List list = world.getEntitiesWithinAABBExcludingEntity(player, player.boundingBox.addCoord(look.xCoord * reach, look.yCoord * reach, look.zCoord * reach).expand((double)expansion, (double)expansion, (double)expansion));

            // Do nothing if the player's eye is inside another entity's collision box
            for (int i = 0; i < list.size(); ++i)
            {
                Entity entity = (Entity)list.get(i);

                if (entity.canBeCollidedWith())
                {
                    float borderSize = entity.getCollisionBorderSize();
                    AxisAlignedBB axisalignedbb = entity.boundingBox.expand((double)borderSize, (double)borderSize, (double)borderSize);

                    if (axisalignedbb.isVecInside(eyePos))
                    {
                        eyeInsideEntity = true;
                    }
                }
            }

            // The stack is returned unused when the eye was inside any collidable entity's
            // border-expanded box.
            if (eyeInsideEntity)
            {
                return stack;
            }
            else
            {
                if (movingobjectposition.typeOfHit == MovingObjectType.TILE)
                {
                    int x = movingobjectposition.blockX;
                    int y = movingobjectposition.blockY;
                    int z = movingobjectposition.blockZ;

                    if (world.getBlockId(x, y, z) == Block.snowLayerBlock.blockId)
                    {
                        // On a snow layer the boat is spawned at y + 1, which is the snow block's
                        // own height, not one block above it.
                        --y;
                    }

                    // The spawn point is the horizontal centre of the block.
                    EntityBoat boat = new EntityBoat(world, (float)x + 0.5F, (float)y + 1.0F, (float)z + 0.5F);
                    // Snaps the player's yaw to a quarter turn. For example, yaw 0 gives
                    // floor(0.5) = 0, so (0 - 1) * 90 = -90; yaw 100 gives floor(1.61) = 1, so 0.
                    boat.rotationYaw = (float)(((MathHelper.floor((double)(player.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3) - 1) * 90);

                    // Shrinking the box by 0.1 keeps blocks that only touch the boat from blocking
                    // the spawn.
                    if (!world.getCollidingBoundingBoxes(boat, boat.boundingBox.expand(-0.1D, -0.1D, -0.1D)).isEmpty())
                    {
                        return stack;
                    }

                    // Only the server spawns the entity, but the stack shrinks on both sides.
                    if (!world.isRemote)
                    {
                        world.spawnEntityInWorld(boat);
                    }

                    if (!player.abilities.isCreativeMode)
                    {
                        --stack.stackSize;
                    }
                }

                return stack;
            }
        }
    }
}
