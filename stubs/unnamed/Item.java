package unnamed;

import java.util.List;

/** Stand-in for the host game's Item. */
public class Item {
    /** Every item by item id; a block's item sits at the block's id. */
    public static final Item[] itemsById = new Item[32000];

    /**
     * Item ids here follow no host-game numbering: apple is item 257 in this stub, while the host
     * game gives apple 260.
     */
    public static final Item apple = new Item(1).setUnlocalizedName("apple");
    public static final Item arrow = new Item(2).setUnlocalizedName("arrow");
    public static final Item boat = new BoatItem(3).setUnlocalizedName("boat");
    public static final Item bow = new Item(4).setUnlocalizedName("bow");
    public static final Item bowl = new Item(5).setUnlocalizedName("bowl");
    /**
     * cookedChicken, cookedFish, rawChicken and apple are plain Items here, so using them does
     * nothing; in the host game they are food and get eaten.
     */
    public static final Item cookedChicken = new Item(6).setUnlocalizedName("cookedChicken");
    public static final Item cookedFish = new Item(7).setUnlocalizedName("cookedFish");
    public static final Item diamond = new Item(8).setUnlocalizedName("diamond");
    public static final Item diamondPickaxe = new ToolItem(9, 2, ToolMaterial.EMERALD, pickaxeBlocks()).setUnlocalizedName("diamondPickaxe");
    public static final Item dye = new Item(10).setUnlocalizedName("dye");
    public static final Item egg = new Item(11).setUnlocalizedName("egg");
    public static final Item emerald = new Item(12).setUnlocalizedName("emerald");
    public static final Item emptyBucket = new ItemBucket(13, 0).setMaxStackSize(16).setUnlocalizedName("bucket");
    public static final Item enderPearl = new Item(14).setUnlocalizedName("enderPearl");
    public static final Item expBottle = new Item(15).setUnlocalizedName("expBottle");
    public static final Item eyeOfEnder = new Item(16).setUnlocalizedName("eyeOfEnder");
    public static final Item feather = new Item(17).setUnlocalizedName("feather");
    public static final Item fireCharge = new Item(18).setUnlocalizedName("fireCharge");
    public static final Item fireworks = new Item(19).setUnlocalizedName("fireworks");
    public static final Item fishingRod = new Item(20).setUnlocalizedName("fishingRod");
    public static final Item flint = new Item(21).setUnlocalizedName("flint");
    /**
     * A plain Item with only a damage limit, so using it lights nothing, unlike the host game's
     * flint and steel.
     */
    public static final Item flintAndSteel = new Item(22).setMaxStackSize(1).setMaxDamage(64).setUnlocalizedName("flintAndSteel");
    public static final Item goldIngot = new Item(23).setUnlocalizedName("goldIngot");
    public static final Item goldPickaxe = new ToolItem(24, 2, ToolMaterial.GOLD, pickaxeBlocks()).setUnlocalizedName("goldPickaxe");
    public static final Item ironIngot = new Item(25).setUnlocalizedName("ironIngot");
    public static final Item ironPickaxe = new ToolItem(26, 2, ToolMaterial.IRON, pickaxeBlocks()).setUnlocalizedName("ironPickaxe");
    public static final Item lavaBucket = new ItemBucket(27, 10).setMaxStackSize(1).setContainerItem(emptyBucket).setUnlocalizedName("bucketLava");
    public static final Item leather = new Item(28).setUnlocalizedName("leather");
    public static final Item milkBucket = new ItemBucket(29, -1).setMaxStackSize(1).setContainerItem(emptyBucket).setUnlocalizedName("milk");
    public static final Item netherWart = new Item(30).setUnlocalizedName("netherWart");
    public static final Item rawChicken = new Item(31).setUnlocalizedName("rawChicken");
    public static final Item redstone = new Item(32).setUnlocalizedName("redstone");
    public static final Item seeds = new SeedItem(33, 59).setCreativeTab(CreativeTab.materials).setUnlocalizedName("seeds"); // 59: the crops block
    public static final Item shears = new Item(34).setUnlocalizedName("shears");
    public static final Item skull = new Item(35).setUnlocalizedName("skull");
    public static final Item snowball = new Item(36).setUnlocalizedName("snowball");
    public static final Item spawnEgg = new Item(37).setUnlocalizedName("spawnEgg");
    public static final Item stick = new Item(38).setUnlocalizedName("stick");
    public static final Item stonePickaxe = new ToolItem(39, 2, ToolMaterial.STONE, pickaxeBlocks()).setUnlocalizedName("stonePickaxe");
    public static final Item string = new Item(40).setUnlocalizedName("string");
    public static final Item waterBucket = new ItemBucket(41, 8).setMaxStackSize(1).setContainerItem(emptyBucket).setUnlocalizedName("bucketWater");
    public static final Item wheat = new Item(42).setCreativeTab(CreativeTab.materials).setUnlocalizedName("wheat");
    public static final Item woodenPickaxe = new ToolItem(43, 2, ToolMaterial.WOOD, pickaxeBlocks()).setUnlocalizedName("woodenPickaxe");
    public static final Item writableBook = new ItemEditableBook(44).setUnlocalizedName("writableBook");
    public static final Item writtenBook = new ItemEditableBook(45).setUnlocalizedName("writtenBook");
    public static final Item allTabItem = new Item(46).setUnlocalizedName("allTabItem");
    public static final Item armorTabItem = new Item(47).setUnlocalizedName("armorTabItem");
    public static final Item bowTabItem = new Item(48).setUnlocalizedName("bowTabItem");
    public static final Item diggerTabItem = new Item(49).setUnlocalizedName("diggerTabItem");
    public static final Item fishingTabItem = new Item(50).setUnlocalizedName("fishingTabItem");
    public static final Item swordTabItem = new Item(51).setUnlocalizedName("swordTabItem");
    public static final Item materialsIcon = new Item(52).setUnlocalizedName("materialsIcon");
    public static final Item brewingIcon = new Item(53).setUnlocalizedName("brewingIcon");
    public static final Item throwableItem = new Item(54).setUnlocalizedName("throwableItem");
    public static final ItemPotion potion = (ItemPotion) new ItemPotion(55).setUnlocalizedName("potion");
    public static final ItemEnchantedBook enchantedBook = (ItemEnchantedBook) new ItemEnchantedBook(56).setUnlocalizedName("enchantedBook");
    public static final Item bed = new BedItem(57).setMaxStackSize(1).setUnlocalizedName("bed");
    public static final Item glassBottle = new ItemGlassBottle(58).setUnlocalizedName("glassBottle");
    public static final Item mushroomStew = new ItemSoup(59, 6).setUnlocalizedName("mushroomStew");
    // The host's compass and clock: their icon names make TextureSprite.create give CompassSprite and ClockSprite.
    public static final Item compass = new Item(60).setCreativeTab(CreativeTab.tools).setUnlocalizedName("compass");
    public static final Item clock = new Item(61).setCreativeTab(CreativeTab.tools).setUnlocalizedName("clock");

    static {
        // The first commit's other item kinds, each once, so the creative tabs list them.
        int id = 62;
        for (ToolMaterial material : ToolMaterial.valuesCopy()) {
            new AxeItem(id++, material).setUnlocalizedName("hatchet" + material);
            new HoeItem(id++, material).setUnlocalizedName("hoe" + material);
        }
        for (ArmorMaterial material : ArmorMaterial.copyValues()) {
            for (int type = 0; type < 4; type++) {
                new ItemArmor(id++, material, type).setUnlocalizedName("armor" + material + type);
            }
        }
        new ItemCoal(id++).setUnlocalizedName("coal");
        new HangingEntityItem(id++, PaintingEntity.class).setUnlocalizedName("painting");
        new HangingEntityItem(id++, ItemFrameEntity.class).setUnlocalizedName("frame");
        new ItemCarrotOnAStick(id++).setUnlocalizedName("carrotOnAStick");
    }

    /** What a pickaxe digs fast: stone and the ores. */
    private static Block[] pickaxeBlocks() {
        return new Block[] {Block.stoneBlock, Block.stoneBrickBlock, Block.coalOreBlock, Block.ironOreBlock, Block.goldOreBlock,
            Block.lapisOreBlock, Block.diamondOreBlock, Block.redstoneOreBlock, Block.redstoneOreGlowingBlock};
    }

    /** The item id: the constructor's id plus 256. */
    public final int itemId;
    public int maxStackSize = 64;
    protected int maxDamage;
    protected boolean hasSubtypes;
    protected Item containerItem;
    private CreativeTab creativeTab;
    private String unlocalizedName;
    protected Icon icon;

    public Item(int id) {
        this.itemId = 256 + id;
        // A slot that is already taken is overwritten silently here; the host game's Item also
        // prints a conflict message.
        itemsById[this.itemId] = this;
    }

    public Item setMaxStackSize(int size) { maxStackSize = size; return this; }
    public Item setMaxDamage(int damage) { maxDamage = damage; return this; }
    public Item setHasSubtypes(boolean subtypes) { hasSubtypes = subtypes; return this; }
    public Item setContainerItem(Item item) { containerItem = item; return this; }
    public Item setCreativeTab(CreativeTab tab) { creativeTab = tab; return this; }
    public Item setUnlocalizedName(String name) { unlocalizedName = name; return this; }

    public int getItemStackLimit() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }
    public boolean getHasSubtypes() { return hasSubtypes; }
    public boolean isDamageable() { return maxDamage > 0 && !hasSubtypes; }
    public Item getContainerItem() { return containerItem; }
    public boolean hasContainerItem() { return containerItem != null; }
    /**
     * Most items in this stub never get a tab, so this gives null for them; the host game gives
     * each item its tab.
     */
    public CreativeTab getCreativeTab() { return creativeTab; }
    public boolean isBlockItem() { return false; }
    public boolean isMapItem() { return false; }
    public boolean doesContainerItemLeaveCraftingGrid(ItemStack stack) { return true; }
    public boolean isPotionIngredient() { return getPotionValue() != null; }
    /** The brewing effect string of an ingredient, or null. */
    public String getPotionValue() { return null; }
    public boolean requiresMultipleRenderPasses() { return false; }
    public Icon getCastIcon() { return icon; }
    public Icon getItemIconForUseDuration(int stage) { return icon; }
    public boolean isSingleStack(ItemStack stack) { return getItemStackLimit() == 1; }

    public String getUnlocalizedName() { return "item." + unlocalizedName; }
    public String getUnlocalizedNameFor(ItemStack stack) { return getUnlocalizedName(); }
    public String getItemDisplayName(ItemStack stack) { return Translator.translate(getUnlocalizedNameFor(stack) + ".name"); }

    public Icon getIconFromDamage(int damage) { return icon; }
    public int getColorFromStack(ItemStack stack, int pass) { return 16777215; }
    public void registerIcons(IconRegister iconRegister) { icon = iconRegister.create(unlocalizedName); }
    public int getMetadata(int damage) { return 0; }
    public void getSubItems(int id, CreativeTab tab, List list) { list.add(new ItemStack(id, 1, 0)); }

    public float getMiningSpeed(ItemStack stack, Block block) { return 1.0F; }
    public boolean canHarvestBlock(Block block) { return false; }
    public boolean hitEntity(ItemStack stack, EntityLiving target, EntityLiving attacker) { return false; }
    public boolean onBlockDestroyed(ItemStack stack, World world, int blockId, int x, int y, int z, EntityLiving player) { return false; }
    public int getDamageVsEntity(Entity entity) { return 1; }
    public boolean interactWithEntity(ItemStack stack, EntityLiving entity) { return false; }
    public boolean isFull3D() { return false; }
    public boolean isRotatedWhenHeld() { return false; }
    public int getEnchantability() { return 0; }
    public boolean canRepairWith(ItemStack stack, ItemStack material) { return false; }

    public boolean onItemUse(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
    public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player) { return stack; }
    public ItemStack onEaten(ItemStack stack, World world, EntityPlayer player) { return stack; }
    public void onPlayerStoppedUsing(ItemStack stack, World world, EntityPlayer player, int timeLeft) { }
    public void onCreated(ItemStack stack, World world, EntityPlayer player) { }
    public EnumAction getItemUseAction(ItemStack stack) { return EnumAction.none; }
    public int getMaxItemUseDuration(ItemStack stack) { return 0; }

    /** The block the player looks at within 5 blocks; liquids count when hitLiquids is set. */
    protected MovingObjectPosition getMovingObjectPosition(World world, EntityPlayer player, boolean hitLiquids) {
        Vec3 eye = new Vec3(player.posX, player.posY + 1.62D - player.yOffset, player.posZ);
        Vec3 look = player.getLookVec();
        return world.rayTraceBlocks(eye, eye.addVector(look.xCoord * 5.0D, look.yCoord * 5.0D, look.zCoord * 5.0D), hitLiquids);
    }
    public Icon getIconFromDamageForRenderPass(int damage, int pass) { return getIconFromDamage(damage); }
}
