package unnamed;

/**
 * Age below zero means child. The server walks age one step toward zero on every update.
 */
public abstract class AgeableEntity extends EntityCreature
{

    protected float width;
    protected float height;

    public abstract AgeableEntity createChild(AgeableEntity entityageable);

    @Override
    public boolean canInteractWith(EntityPlayer entityplayer)
    {
        ItemStack itemstack = entityplayer.inventory.getCurrentItem();
        // A spawn egg matching this entity's class spawns a child. This only happens on the
        // server.
        if(itemstack != null && itemstack.itemId == Item.spawnEgg.itemId && !world.isRemote)
        {
            Class class1 = EntityList.getClassById(itemstack.getItemDamage());
            if(class1 != null && class1.isAssignableFrom(getClass()))
            {
                AgeableEntity entityageable = createChild(this);
                if(entityageable != null)
                {
                    // -24000 makes it a child for 24000 server updates.
                    entityageable.setAge(-24000);
                    entityageable.resetPositionAndRotation(posX, posY, posZ, 0.0F, 0.0F);
                    world.spawnEntityInWorld(entityageable);
                    if(itemstack.hasCustomName())
                        entityageable.customName = itemstack.getCustomName();
                    // Outside creative mode the egg is used up, and the slot is cleared at zero.
                    if(!entityplayer.abilities.isCreativeMode)
                    {
                        itemstack.stackSize--;
                        if(itemstack.stackSize <= 0)
                            entityplayer.inventory.setSlot(entityplayer.inventory.currentItem, null);
                    }
                }
            }
        }
        // Always reached, whether or not a child was spawned.
        return super.canInteractWith(entityplayer);
    }

    public AgeableEntity(World world)
    {
        super(world);
        width = -1F;
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // Age is kept in watcher slot 12 so clients see it and can rescale.
        dataWatcher.addObject(12, new Integer(0));
    }

    public int getAge()
    {
        return dataWatcher.getWatchableObjectInt(12);
    }

    public void setAge(int i)
    {
        dataWatcher.updateObject(12, Integer.valueOf(i));
        setScaleForBaby(isChild());
    }

    @Override
    public void writeCustomNBT(NBTTagCompound nbttagcompound)
    {
        super.writeCustomNBT(nbttagcompound);
        nbttagcompound.setInteger("Age", getAge());
    }

    @Override
    public void readCustomNBT(NBTTagCompound nbttagcompound)
    {
        super.readCustomNBT(nbttagcompound);
        setAge(nbttagcompound.getInteger("Age"));
    }

    @Override
    public void updateLiving()
    {
        super.updateLiving();
        if(world.isRemote)
        {
            // Clients only rescale from the synced age; the countdown runs on the server.
            setScaleForBaby(isChild());
        } else
        {
            int i = getAge();
            if(i < 0)
            {
                i++;
                setAge(i);
            } else
            if(i > 0)
            {
                i--;
                setAge(i);
            }
        }
    }

    @Override
    public boolean isChild()
    {
        return getAge() < 0;
    }

    public void setScaleForBaby(boolean flag)
    {
        scaleBy(flag ? 0.5F : 1.0F);
    }

    /**
     * Stores the base size. Only the first call, while width is still -1, applies it immediately.
     * Later calls take effect at the next setScaleForBaby.
     */
    @Override
    protected final void setSize(float f, float f1)
    {
        // Only the first call, before any size was stored, applies the full-size scale
        boolean flag = width > 0.0F;
        width = f;
        height = f1;
        if(!flag)
            scaleBy(1.0F);
    }

    /**
     * Children use half the stored base width and height.
     */
    private void scaleBy(float f)
    {
        super.setSize(width * f, height * f);
    }
}
