/*
 * Handles entities that have an age, stored in data watcher slot 12. A negative age is a child,
 * and the server moves any nonzero age one step toward zero each tick. Every setAge rescales the
 * collision box from the stored base size: half size for children, full size otherwise. The client
 * does not count; it only rescales each tick from the synchronized age. Using a spawn egg whose
 * entity class is this class or one of its supertypes spawns a child from createChild at this
 * position. The age is saved and loaded under "Age".
 */
package unnamed;

public abstract class AgeableEntity extends EntityCreature
{

    /**
     * Unscaled size. Width stays at -1 until the first setSize, and every scaling multiplies these
     * two values.
     */
    protected float baseWidth;
    protected float baseHeight;

    public abstract AgeableEntity createChild(AgeableEntity mate);

    @Override
    public boolean canInteractWith(EntityPlayer player)
    {
        ItemStack stack = player.inventory.getCurrentItem();
        if(stack != null && stack.itemId == Item.spawnEgg.itemId && !world.isRemote)
        {
            // The egg's damage value picks the entity class. Null means no known class, so nothing
            // spawns.
            Class eggClass = EntityList.getClassById(stack.getItemDamage());
            if(eggClass != null && eggClass.isAssignableFrom(getClass()))
            {
                AgeableEntity child = createChild(this);
                if(child != null)
                {
                    // -24000 marks a child and also halves its size through setAge. Counting up
                    // one per server tick, it becomes an adult after 24000 ticks.
                    child.setAge(-24000);
                    child.resetPositionAndRotation(posX, posY, posZ, 0.0F, 0.0F);
                    world.spawnEntityInWorld(child);
                    if(stack.hasCustomName())
                        child.customName = stack.getCustomName();
                    // In creative mode the egg is kept. Otherwise one egg is used, and the slot is
                    // emptied when the count reaches zero.
                    if(!player.abilities.isCreativeMode)
                    {
                        stack.stackSize--;
                        if(stack.stackSize <= 0)
                            player.inventory.setSlot(player.inventory.currentItem, null);
                    }
                }
            }
        }
        // The parent's answer is returned whether or not a child was spawned.
        return super.canInteractWith(player);
    }

    public AgeableEntity(World world)
    {
        super(world);
        // A non-positive width tells setSize that no base size has been stored yet.
        baseWidth = -1F;
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // The age starts at 0, which is an adult.
        dataWatcher.addObject(12, new Integer(0));
    }

    public int getAge()
    {
        return dataWatcher.getWatchableObjectInt(12);
    }

    public void setAge(int age)
    {
        dataWatcher.updateObject(12, Integer.valueOf(age));
        // Rescaling on every change makes the step from -1 to 0 grow the entity to full size.
        setScaleForBaby(isChild());
    }

    @Override
    public void writeCustomNBT(NBTTagCompound tag)
    {
        super.writeCustomNBT(tag);
        tag.setInteger("Age", getAge());
    }

    @Override
    public void readCustomNBT(NBTTagCompound tag)
    {
        super.readCustomNBT(tag);
        // Going through setAge means a loaded age also sets the matching scale.
        setAge(tag.getInteger("Age"));
    }

    @Override
    public void updateLiving()
    {
        super.updateLiving();
        if(world.isRemote)
        {
            // The age is synchronized, so the client only applies the matching scale.
            setScaleForBaby(isChild());
        } else
        {
            // One step toward zero: -3 becomes -2 and 5 becomes 4. An age of 0 is left unchanged.
            int age = getAge();
            if(age < 0)
            {
                age++;
                setAge(age);
            } else
            if(age > 0)
            {
                age--;
                setAge(age);
            }
        }
    }

    @Override
    public boolean isChild()
    {
        // Zero and positive ages count as adults.
        return getAge() < 0;
    }

    public void setScaleForBaby(boolean child)
    {
        scaleBy(child ? 0.5F : 1.0F);
    }

    /**
     * Stores the base size. Only the first call, while baseWidth is still -1, applies it
     * immediately. Later calls take effect at the next setScaleForBaby.
     */
    @Override
    protected final void setSize(float width, float height)
    {
        // Only the first call, before any size was stored, applies the full-size scale
        boolean sizeStored = baseWidth > 0.0F;
        baseWidth = width;
        baseHeight = height;
        if(!sizeStored)
            scaleBy(1.0F);
    }

    private void scaleBy(float scale)
    {
        // Calls the parent setSize directly so the override does not overwrite the base size. A
        // base of 0.9 by 1.3 at scale 0.5 gives 0.45 by 0.65.
        super.setSize(baseWidth * scale, baseHeight * scale);
    }
}
