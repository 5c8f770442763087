package unnamed;

/** Stand-in for the host game's ItemStack. */
public class ItemStack {
    public final int itemId;
    public int stackSize;
    public int itemDamage;
    public NBTTagCompound tagCompound;

    public ItemStack(int id, int size, int damage) {
        this.itemId = id;
        this.stackSize = size;
        this.itemDamage = damage;
    }
    public ItemStack(int id) { this(id, 1, 0); }
    public ItemStack(int id, int size) { this(id, size, 0); }
    public ItemStack(Item item) { this(item.itemId, 1, 0); }
    public ItemStack(Item item, int size) { this(item.itemId, size, 0); }
    public ItemStack(Item item, int size, int damage) { this(item.itemId, size, damage); }
    public ItemStack(Block block) { this(block.blockId, 1, 0); }
    public ItemStack(Block block, int size) { this(block.blockId, size, 0); }
    public ItemStack(Block block, int size, int damage) { this(block.blockId, size, damage); }

    public static ItemStack loadItemStackFromNBT(NBTTagCompound nbt) {
        ItemStack stack = new ItemStack(nbt.getShort("id"), nbt.getByte("Count"), nbt.getShort("Damage"));
        if (nbt.hasKey("tag")) stack.tagCompound = nbt.getCompoundTag("tag");
        return stack.getItem() != null ? stack : null;
    }
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.setShort("id", (short) itemId);
        nbt.setByte("Count", (byte) stackSize);
        nbt.setShort("Damage", (short) itemDamage);
        if (tagCompound != null) nbt.setCompoundTag("tag", tagCompound);
        return nbt;
    }

    public Item getItem() { return itemId >= 0 && itemId < Item.itemsById.length ? Item.itemsById[itemId] : null; }
    public int getItemDamage() { return itemDamage; }
    public void setItemDamage(int damage) { itemDamage = damage; }
    public int getMaxDamage() { return getItem().getMaxDamage(); }
    public int getMaxStackSize() { return getItem().getItemStackLimit(); }
    public boolean isStackable() { return getMaxStackSize() > 1; }

    public ItemStack splitStack(int amount) {
        ItemStack split = new ItemStack(itemId, amount, itemDamage);
        // The split holds the same tag object as this stack, while the game's stack gives the
        // split its own copy of the tag.
        if (tagCompound != null) split.tagCompound = tagCompound;
        stackSize -= amount;
        return split;
    }
    public ItemStack copy() {
        ItemStack copy = new ItemStack(itemId, stackSize, itemDamage);
        // The copy likewise holds the same tag object rather than a copied tag.
        copy.tagCompound = tagCompound;
        return copy;
    }
    public static ItemStack copyItemStack(ItemStack stack) { return stack == null ? null : stack.copy(); }
    public boolean isSameItem(ItemStack other) { return other != null && itemId == other.itemId && itemDamage == other.itemDamage; }
    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return a == null && b == null || a != null && b != null && a.stackSize == b.stackSize && a.isSameItem(b);
    }

    /** Adds damage; at more than the maximum the stack is used up. */
    public void damageItem(int amount, EntityLiving user) {
        // The user is ignored here: unlike the game, there is no Unbreaking roll, no creative-mode
        // exemption and no break effect, and going past the maximum just removes one item.
        if (getMaxDamage() <= 0) return;
        itemDamage += amount;
        if (itemDamage > getMaxDamage()) {
            stackSize--;
            if (stackSize < 0) stackSize = 0;
            itemDamage = 0;
        }
    }

    /** Adds damage; true when that used the stack up. */
    public boolean damageItem(int amount, java.util.Random rand) {
        // The random source is ignored, so no Unbreaking roll is made, unlike the game's version.
        if (getMaxDamage() <= 0) return false;
        itemDamage += amount;
        if (itemDamage <= getMaxDamage()) return false;
        itemDamage = 0;
        return true;
    }

    public boolean hasTag() { return tagCompound != null; }
    public void setTagCompound(NBTTagCompound tag) { tagCompound = tag; }
    public NBTTagCompound getTagCompound() { return tagCompound; }
    public boolean hasCustomName() { return tagCompound != null && tagCompound.hasKey("Name"); }
    public String getCustomName() { return hasCustomName() ? tagCompound.getString("Name") : null; }
    public String getDisplayName() { return hasCustomName() ? getCustomName() : getItem().getItemDisplayName(this); }

    /** The lines shown under the stack's name; advanced adds the id and damage. */
    public java.util.List getTooltip(EntityPlayer player, boolean advanced) {
        java.util.List lines = new java.util.ArrayList();
        String name = getDisplayName();
        // Only the name line is added; the game's tooltip also lists enchantments and lore.
        lines.add(advanced ? name + " (#" + itemId + (hasSubtypesOrDamage() ? "/" + itemDamage : "") + ")" : name);
        return lines;
    }
    private boolean hasSubtypesOrDamage() { return getItem() != null && (getItem().getHasSubtypes() || itemDamage != 0); }

    public boolean canHarvestBlock(Block block) { return getItem().canHarvestBlock(block); }
    public float getStrVsBlock(Block block) { return getItem().getMiningSpeed(this, block); }
    public boolean canUse() { return getItem() != null; }
    public void hitEntity(EntityLiving target, EntityPlayer player) {
        if (getItem().hitEntity(this, target, player)) { }
    }
    public boolean interactWithEntity(EntityLiving entity) { return getItem().interactWithEntity(this, entity); }
    public EnumAction getItemUseAction() { return getItem().getItemUseAction(this); }
    public int getMaxItemUseDuration() { return getItem().getMaxItemUseDuration(this); }
    public ItemStack onItemUseFinish(World world, EntityPlayer player) { return getItem().onEaten(this, world, player); }
    public void onPlayerStoppedUsing(World world, EntityPlayer player, int timeLeft) { getItem().onPlayerStoppedUsing(this, world, player, timeLeft); }
    public void onCrafting(World world, EntityPlayer player, int amount) { getItem().onCreated(this, world, player); }

    @Override public String toString() { return stackSize + "x" + itemId + "@" + itemDamage; }
}
