/*
 * Defines the base block type and the static registry that each block instance joins when it is
 * constructed. The constructor claims a slot in blocksList by id and fills the per-id opacity,
 * light-opacity and transparency lookups. Chained setters then adjust the new instance or those
 * lookups before the result is stored in a static field. Class initialization first builds the
 * inline-initialized blocks, then runs the static block, which creates the remaining blocks, puts
 * special item objects at their block ids in Item.itemsById, gives each other registered id below
 * 256 an ItemMissingBlock, fills needsRandomTickLookup and finally calls StatList.init. Instance
 * methods supply default bounds, collision, ray tracing, drop, power and naming behavior for
 * subclasses to override, and several of them change results while XRay is enabled.
 */
package unnamed;

import hacks.XRay;
import java.util.List;
import java.util.Random;

public class Block {
   /**
    * The step sounds are declared ahead of the block fields because the block initializers below
    * read them, and static field initializers run in textual order. A sound declared after its
    * first user would still be null when it reached setStepSound.
    */
   public static final StepSound soundStone = new StepSound("stone", 1.0F, 1.0F);
   public static final StepSound soundWood = new StepSound("wood", 1.0F, 1.0F);
   public static final StepSound soundGravel = new StepSound("gravel", 1.0F, 1.0F);
   public static final StepSound soundGrass = new StepSound("grass", 1.0F, 1.0F);
   public static final StepSound soundStoneHard = new StepSound("stone", 1.0F, 1.0F);
   public static final StepSound soundMetal = new StepSound("stone", 1.0F, 1.5F);
   public static final StepSound soundGlass = new StepSoundGlass("stone", 1.0F, 1.0F);
   public static final StepSound soundCloth = new StepSound("cloth", 1.0F, 1.0F);
   public static final StepSound soundSand = new StepSound("sand", 1.0F, 1.0F);
   public static final StepSound soundSnow = new StepSound("snow", 1.0F, 1.0F);
   public static final StepSound soundLadder = new StepSoundLadder("ladder", 1.0F, 1.0F);
   public static final StepSound soundAnvil = new StepSoundAnvil("anvil", 0.3F, 1.0F);
   /**
    * The registry and the per-id lookup tables, each sized 4096 and indexed by block id. They must
    * be allocated before the first block field below, because every Block constructor writes into
    * them.
    */
   public static final Block[] blocksList = new Block[4096];
   public static final boolean[] isOpaqueCubeLookup = new boolean[4096];
   public static final int[] lightOpacityLookup = new int[4096];
   public static final boolean[] transparentLookup = new boolean[4096];
   public static final int[] lightValueLookup = new int[4096];
   /**
    * This array is not final and is filled only by the static block's loop, for ids 0 to 255 that
    * hold a registered block; every other slot stays false.
    */
   public static boolean[] needsRandomTickLookup = new boolean[4096];
   /**
    * Chain order matters: setHardness(1.5) first raises resistance to 7.5, then setResistance(10)
    * overwrites it with 30, so getExplosionResistance returns 30 / 5 = 6.
    */
   public static final Block stoneBlock = (new StoneBlock(1)).setHardness(1.5F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("stone");
   public static final GrassBlock grassBlock = (GrassBlock)(new GrassBlock(2)).setHardness(0.6F).setStepSound(soundGrass).setBlockName("grass");
   public static final Block dirtBlock = (new DirtBlock(3)).setHardness(0.5F).setStepSound(soundGravel).setBlockName("dirt");
   public static final Block stoneBrickBlock = (new Block(4, Material.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("stonebrick").setCreativeTab(CreativeTab.buildingBlocks);
   public static final Block woodPlanksBlock = (new WoodPlanksBlock(5)).setHardness(2.0F).setResistance(5.0F).setStepSound(soundWood).setBlockName("wood");
   public static final Block saplingBlock = (new BlockSapling(6)).setHardness(0.0F).setStepSound(soundGrass).setBlockName("sapling");
   /**
    * setUnbreakable stores hardness -1 and leaves resistance at 0, since 0 is not below -5;
    * setResistance then stores 18000000. getPlayerRelativeBlockHardness returns 0 for the negative
    * hardness.
    */
   public static final Block bedrockBlock = (new Block(7, Material.rock)).setUnbreakable().setResistance(6000000.0F).setStepSound(soundStoneHard).setBlockName("bedrock").setTransparent().setCreativeTab(CreativeTab.buildingBlocks);
   /**
    * setLightOpacity(3) replaces the 0 or 255 that the constructor wrote into
    * lightOpacityLookup[8]; the instance field lightOpacity stays at 1.0.
    */
   public static final LiquidBlock flowingWaterBlock = (LiquidBlock)(new FlowingLiquidBlock(8, Material.water)).setHardness(100.0F).setLightOpacity(3).setBlockName("water").setTransparent();
   public static final Block stillWaterBlock = (new StillLiquidBlock(9, Material.water)).setHardness(100.0F).setLightOpacity(3).setBlockName("water").setTransparent();
   /**
    * setLightValue(1.0F) stores 15 in lightValueLookup[10]. The flowing form gets hardness 0,
    * while the still form at id 11 gets 100.
    */
   public static final LiquidBlock flowingLavaBlock = (LiquidBlock)(new FlowingLiquidBlock(10, Material.lava)).setHardness(0.0F).setLightValue(1.0F).setBlockName("lava").setTransparent();
   public static final Block stillLavaBlock = (new StillLiquidBlock(11, Material.lava)).setHardness(100.0F).setLightValue(1.0F).setBlockName("lava").setTransparent();
   public static final Block sandBlock = (new GravityBlock(12)).setHardness(0.5F).setStepSound(soundSand).setBlockName("sand");
   public static final Block gravelBlock = (new GravelBlock(13)).setHardness(0.6F).setStepSound(soundGravel).setBlockName("gravel");
   public static final Block goldOreBlock = (new OreBlock(14)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("oreGold");
   public static final Block ironOreBlock = (new OreBlock(15)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("oreIron");
   public static final Block coalOreBlock = (new OreBlock(16)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("oreCoal");
   public static final Block logBlock = (new LogBlock(17)).setHardness(2.0F).setStepSound(soundWood).setBlockName("log");
   public static final LeavesBlock leavesBlock = (LeavesBlock)(new LeavesBlock(18)).setHardness(0.2F).setLightOpacity(1).setStepSound(soundGrass).setBlockName("leaves");
   public static final Block spongeBlock = (new SpongeBlock(19)).setHardness(0.6F).setStepSound(soundGrass).setBlockName("sponge");
   public static final Block glassBlock = (new GlassBlock(20, Material.glass, false)).setHardness(0.3F).setStepSound(soundGlass).setBlockName("glass");
   public static final Block lapisOreBlock = (new OreBlock(21)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("oreLapis");
   public static final Block lapisBlock = (new Block(22, Material.rock)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("blockLapis").setCreativeTab(CreativeTab.buildingBlocks);
   public static final Block dispenserBlock = (new DispenserBlock(23)).setHardness(3.5F).setStepSound(soundStoneHard).setBlockName("dispenser");
   public static final Block sandStoneBlock = (new SandStoneBlock(24)).setStepSound(soundStoneHard).setHardness(0.8F).setBlockName("sandStone");
   public static final Block musicBlock = (new MusicBlock(25)).setHardness(0.8F).setBlockName("musicBlock");
   public static final Block bedBlock = (new BlockBed(26)).setHardness(0.2F).setBlockName("bed").setTransparent();
   public static final Block goldenRailBlock = (new PoweredRailBlock(27)).setHardness(0.7F).setStepSound(soundMetal).setBlockName("goldenRail");
   public static final Block detectorRailBlock = (new DetectorRailBlock(28)).setHardness(0.7F).setStepSound(soundMetal).setBlockName("detectorRail");
   /**
    * With no setHardness or setResistance in the chain, both values keep their field default of 0.
    */
   public static final PistonBaseBlock stickyPistonBlock = (PistonBaseBlock)(new PistonBaseBlock(29, true)).setBlockName("pistonStickyBase");
   public static final Block webBlock = (new WebBlock(30)).setLightOpacity(1).setHardness(4.0F).setBlockName("web");
   public static final GrassPlantBlock tallGrassBlock = (GrassPlantBlock)(new GrassPlantBlock(31)).setHardness(0.0F).setStepSound(soundGrass).setBlockName("tallgrass");
   public static final DeadBushBlock deadBushBlock = (DeadBushBlock)(new DeadBushBlock(32)).setHardness(0.0F).setStepSound(soundGrass).setBlockName("deadbush");
   public static final PistonBaseBlock pistonBlock = (PistonBaseBlock)(new PistonBaseBlock(33, false)).setBlockName("pistonBase");
   /**
    * Neither piston extension nor moving piston has a setter chain, so hardness, resistance, step
    * sound and name keep the constructor defaults (0, 0, soundStone, null) unless their own
    * constructors change them.
    */
   public static final PistonExtensionBlock pistonExtensionBlock = new PistonExtensionBlock(34);
   /**
    * ClothBlock is built without an id argument, so its slot is picked inside its own constructor;
    * the static block reads it back through clothBlock.blockId.
    */
   public static final Block clothBlock = (new ClothBlock()).setHardness(0.8F).setStepSound(Block.soundCloth).setBlockName("cloth");
   public static final PistonMovingBlock pistonMovingBlock = new PistonMovingBlock(36);
   public static final FlowerBlock flowerBlock = (FlowerBlock)(new FlowerBlock(37)).setHardness(0.0F).setStepSound(soundGrass).setBlockName("flower");
   public static final FlowerBlock roseBlock = (FlowerBlock)(new FlowerBlock(38)).setHardness(0.0F).setStepSound(soundGrass).setBlockName("rose");
   /**
    * setLightValue(0.125F) gives 15 * 0.125 = 1.875, truncated to 1.
    */
   public static final FlowerBlock brownMushroomBlock = (FlowerBlock)(new MushroomBlock(39, "mushroom_brown")).setHardness(0.0F).setStepSound(soundGrass).setLightValue(0.125F).setBlockName("mushroom");
   public static final FlowerBlock redMushroomBlock = (FlowerBlock)(new MushroomBlock(40, "mushroom_red")).setHardness(0.0F).setStepSound(soundGrass).setBlockName("mushroom");
   public static final Block goldBlock = (new StorageBlock(41)).setHardness(3.0F).setResistance(10.0F).setStepSound(soundMetal).setBlockName("blockGold");
   public static final Block ironBlock = (new StorageBlock(42)).setHardness(5.0F).setResistance(10.0F).setStepSound(soundMetal).setBlockName("blockIron");
   public static final SlabBlock stoneSlabFullBlock = (SlabBlock)(new HalfSlabBlock(43, true)).setHardness(2.0F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("stoneSlab");
   public static final SlabBlock stoneSlabHalfBlock = (SlabBlock)(new HalfSlabBlock(44, false)).setHardness(2.0F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("stoneSlab");
   public static final Block brickBlock = (new Block(45, Material.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("brick").setCreativeTab(CreativeTab.buildingBlocks);
   public static final Block tntBlock = (new TntBlock(46)).setHardness(0.0F).setStepSound(soundGrass).setBlockName("tnt");
   public static final Block bookshelfBlock = (new BookshelfBlock(47)).setHardness(1.5F).setStepSound(soundWood).setBlockName("bookshelf");
   public static final Block mossyStoneBlock = (new Block(48, Material.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("stoneMoss").setCreativeTab(CreativeTab.buildingBlocks);
   public static final Block obsidianBlock = (new ObsidianBlock(49)).setHardness(50.0F).setResistance(2000.0F).setStepSound(soundStoneHard).setBlockName("obsidian");
   /**
    * 15 * 0.9375 = 14.0625, which the int cast truncates to 14.
    */
   public static final Block torchBlock = (new TorchBlock(50)).setHardness(0.0F).setLightValue(0.9375F).setStepSound(soundWood).setBlockName("torch");
   public static final FireBlock fireBlock = (FireBlock)(new FireBlock(51)).setHardness(0.0F).setLightValue(1.0F).setStepSound(soundWood).setBlockName("fire").setTransparent();
   public static final Block mobSpawnerBlock = (new MobSpawnerBlock(52)).setHardness(5.0F).setStepSound(soundMetal).setBlockName("mobSpawner").setTransparent();
   /**
    * Declared without a value and assigned in the static block. That block runs after every inline
    * initializer in this class, so id 53 is constructed after id 92.
    */
   public static final Block woodStairsBlock;
   public static final BlockChest chestBlock = (BlockChest)(new BlockChest(54, 0)).setHardness(2.5F).setStepSound(soundWood).setBlockName("chest");
   public static final RedstoneDustBlock redstoneWireBlock = (RedstoneDustBlock)(new RedstoneDustBlock(55)).setHardness(0.0F).setStepSound(soundStone).setBlockName("redstoneDust").setTransparent();
   public static final Block diamondOreBlock = (new OreBlock(56)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("oreDiamond");
   public static final Block diamondBlock = (new StorageBlock(57)).setHardness(5.0F).setResistance(10.0F).setStepSound(soundMetal).setBlockName("blockDiamond");
   public static final Block workbenchBlock = (new CraftingTableBlock(58)).setHardness(2.5F).setStepSound(soundWood).setBlockName("workbench");
   public static final Block cropsBlock = (new CropsBlock(59)).setBlockName("crops");
   public static final Block farmlandBlock = (new FarmlandBlock(60)).setHardness(0.6F).setStepSound(soundGravel).setBlockName("farmland");
   public static final Block furnaceIdleBlock = (new BlockFurnace(61, false)).setHardness(3.5F).setStepSound(soundStoneHard).setBlockName("furnace").setCreativeTab(CreativeTab.decorations);
   /**
    * 15 * 0.875 = 13.125, stored as 13; the idle furnace at 61 has no light value and stays at 0.
    */
   public static final Block furnaceBurningBlock = (new BlockFurnace(62, true)).setHardness(3.5F).setStepSound(soundStoneHard).setLightValue(0.875F).setBlockName("furnace");
   public static final Block standingSignBlock = (new SignBlock(63, TileEntitySign.class, true)).setHardness(1.0F).setStepSound(soundWood).setBlockName("sign").setTransparent();
   public static final Block woodDoorBlock = (new DoorBlock(64, Material.wood)).setHardness(3.0F).setStepSound(soundWood).setBlockName("doorWood").setTransparent();
   public static final Block ladderBlock = (new LadderBlock(65)).setHardness(0.4F).setStepSound(soundLadder).setBlockName("ladder");
   public static final Block railBlock = (new RailBlock(66)).setHardness(0.7F).setStepSound(soundMetal).setBlockName("rail");
   public static final Block stoneStairsBlock;
   public static final Block wallSignBlock = (new SignBlock(68, TileEntitySign.class, false)).setHardness(1.0F).setStepSound(soundWood).setBlockName("sign").setTransparent();
   public static final Block leverBlock = (new LeverBlock(69)).setHardness(0.5F).setStepSound(soundWood).setBlockName("lever");
   public static final Block stonePressurePlateBlock = (new PlateBlock(70, "stone", Material.rock, PlateSensitivity.mobs)).setHardness(0.5F).setStepSound(soundStoneHard).setBlockName("pressurePlate");
   public static final Block ironDoorBlock = (new DoorBlock(71, Material.iron)).setHardness(5.0F).setStepSound(soundMetal).setBlockName("doorIron").setTransparent();
   public static final Block woodPressurePlateBlock = (new PlateBlock(72, "wood", Material.wood, PlateSensitivity.everything)).setHardness(0.5F).setStepSound(soundWood).setBlockName("pressurePlate");
   /**
    * setHardness(3) raises resistance to 15, and setResistance(5) then stores 5 * 3, also 15.
    */
   public static final Block redstoneOreBlock = (new RedstoneOreBlock(73, false)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("oreRedstone").setCreativeTab(CreativeTab.buildingBlocks);
   /**
    * setLightValue comes before setHardness here, which is harmless because they write different
    * state; 0.625 gives 9.
    */
   public static final Block redstoneOreGlowingBlock = (new RedstoneOreBlock(74, true)).setLightValue(0.625F).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("oreRedstone");
   public static final Block redstoneTorchIdleBlock;
   public static final Block redstoneTorchOnBlock;
   public static final Block stoneButtonBlock = (new StoneButtonBlock(77)).setHardness(0.5F).setStepSound(soundStoneHard).setBlockName("button");
   /**
    * setLightOpacity(0) runs last, so the constructor's value for id 78 is replaced by 0, which
    * also sets needsRandomTickLookup[78] in the static block's loop.
    */
   public static final Block snowLayerBlock = (new SnowLayerBlock(78)).setHardness(0.1F).setStepSound(soundSnow).setBlockName("snow").setLightOpacity(0);
   public static final Block iceBlock = (new IceBlock(79)).setHardness(0.5F).setLightOpacity(3).setStepSound(soundGlass).setBlockName("ice");
   public static final Block snowBlock = (new SnowBlock(80)).setHardness(0.2F).setStepSound(soundSnow).setBlockName("snow");
   public static final Block cactusBlock = (new CactusBlock(81)).setHardness(0.4F).setStepSound(soundCloth).setBlockName("cactus");
   public static final Block clayBlock = (new ClayBlock(82)).setHardness(0.6F).setStepSound(soundGravel).setBlockName("clay");
   public static final Block reedsBlock = (new ReedsBlock(83)).setHardness(0.0F).setStepSound(soundGrass).setBlockName("reeds").setTransparent();
   public static final Block jukeboxBlock = (new JukeboxBlock(84)).setHardness(2.0F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("jukebox");
   public static final Block fenceBlock = (new FenceBlock(85, "wood", Material.wood)).setHardness(2.0F).setResistance(5.0F).setStepSound(soundWood).setBlockName("fence");
   public static final Block pumpkinBlock = (new PumpkinBlock(86, false)).setHardness(1.0F).setStepSound(soundWood).setBlockName("pumpkin");
   public static final Block netherrackBlock = (new NetherrackBlock(87)).setHardness(0.4F).setStepSound(soundStoneHard).setBlockName("hellrock");
   public static final Block soulSandBlock = (new SoulSandBlock(88)).setHardness(0.5F).setStepSound(soundSand).setBlockName("hellsand");
   public static final Block glowstoneBlock = (new GlowstoneBlock(89, Material.glass)).setHardness(0.3F).setStepSound(soundGlass).setLightValue(1.0F).setBlockName("lightgem");
   /**
    * Calling setHardness(-1.0F) directly has the same effect as setUnbreakable.
    */
   public static final PortalBlock portalBlock = (PortalBlock)(new PortalBlock(90)).setHardness(-1.0F).setStepSound(soundGlass).setLightValue(0.75F).setBlockName("portal");
   public static final Block litPumpkinBlock;
   public static final Block cakeBlock = (new CakeBlock(92)).setHardness(0.5F).setStepSound(soundCloth).setBlockName("cake").setTransparent();
   public static final RedstoneDiodeBlock repeaterIdleBlock;
   public static final RedstoneDiodeBlock repeaterOnBlock;
   public static final Block lockedChestBlock;
   public static final Block trapdoorBlock;
   public static final Block monsterEggBlock;
   public static final Block stoneBrickSmoothBlock;
   public static final Block brownMushroomCapBlock;
   public static final Block redMushroomCapBlock;
   public static final Block ironBarsBlock;
   public static final Block glassPaneBlock;
   public static final Block melonBlock;
   public static final Block pumpkinStemBlock;
   public static final Block melonStemBlock;
   public static final Block vineBlock;
   public static final Block fenceGateBlock;
   public static final Block brickStairsBlock;
   public static final Block stoneBrickSmoothStairsBlock;
   public static final MyceliumBlock mycelium;
   public static final Block lilyPadBlock;
   public static final Block netherBrickBlock;
   public static final Block netherBrickFenceBlock;
   public static final Block netherBrickStairsBlock;
   public static final Block netherWartBlock;
   public static final Block enchantingTableBlock;
   public static final Block brewingStandBlock;
   public static final CauldronBlock cauldronBlock;
   public static final Block endPortalBlock;
   public static final Block endPortalFrameBlock;
   public static final Block endStoneBlock;
   public static final Block dragonEggBlock;
   public static final Block redstoneLampIdleBlock;
   public static final Block redstoneLampOnBlock;
   public static final SlabBlock woodSlabFullBlock;
   public static final SlabBlock woodSlabHalfBlock;
   public static final Block cocoaBlock;
   public static final Block sandStoneStairsBlock;
   public static final Block emeraldOreBlock;
   public static final Block enderChestBlock;
   public static final TripWireSourceBlock tripWireSourceBlock;
   public static final Block tripWireBlock;
   public static final Block emeraldBlock;
   public static final Block spruceStairsBlock;
   public static final Block birchStairsBlock;
   public static final Block jungleStairsBlock;
   public static final Block commandBlock;
   public static final BeaconBlock beaconBlock;
   public static final Block cobblestoneWallBlock;
   public static final Block flowerPotBlock;
   public static final Block carrotsBlock;
   public static final Block potatoesBlock;
   public static final Block woodButtonBlock;
   public static final Block skullBlock;
   public static final Block anvilBlock;
   public static final Block trappedChestBlock;
   public static final Block lightWeightedPressurePlateBlock;
   public static final Block heavyWeightedPressurePlateBlock;
   public static final ComparatorBlock comparatorIdleBlock;
   public static final ComparatorBlock comparatorOnBlock;
   public static final DaylightDetectorBlock daylightDetectorBlock;
   public static final Block redstoneBlock;
   public static final Block netherQuartzOreBlock;
   public static final BlockHopper hopperBlock;
   public static final Block quartzBlock;
   public static final Block quartzStairsBlock;
   public static final Block activatorRailBlock;
   public static final Block dropperBlock;
   /**
    * Null unless setCreativeTab was called in the block's chain.
    */
   private CreativeTab creativeTab;
   /**
    * Set once by the constructor and equal to this block's index in blocksList.
    */
   public final int blockId;
   /**
    * A negative value makes getPlayerRelativeBlockHardness return 0; getBlockHardness returns it
    * unchanged in this class.
    */
   protected float hardness;
   /**
    * Holds three times the value passed to setResistance, or is raised to five times the hardness
    * when setHardness runs later and finds it lower; getExplosionResistance divides it by 5.
    */
   protected float resistance;
   /**
    * Set to true by the constructor; no method in this class reads it.
    */
   protected boolean tickRandomly;
   /**
    * Cleared by setTransparent and reported by isOpaque; it is separate from the isOpaqueCube
    * result stored in isOpaqueCubeLookup.
    */
   protected boolean opaque;
   /**
    * False unless setSolid(true) is called, as the locked chest's chain does.
    */
   protected boolean solid;
   /**
    * Nothing in this class assigns it, so it stays false unless a subclass sets it; when true,
    * shouldDropItemOnHarvest returns false.
    */
   protected boolean noDrops;
   /**
    * Block-local bounds, which the constructor starts at the full unit cube; ray tracing, both
    * bounding-box getters and shouldSideBeRendered read them.
    */
   protected double minX;
   protected double minY;
   protected double minZ;
   protected double maxX;
   protected double maxY;
   protected double maxZ;
   public StepSound stepSound;
   /**
    * Set to 1.0 here and not touched by setLightOpacity, which writes only lightOpacityLookup.
    */
   public float lightOpacity;
   public final Material material;
   public float slipperiness;
   private String blockName;
   /**
    * Filled by registerIcons and returned by getIconFromSideAndMeta; null until registerIcons
    * runs.
    */
   protected Icon icon;

   /**
    * Field defaults are assigned before the slot check, so a duplicate id still throws after they
    * are set, and blocksList keeps the earlier block. isOpaqueCube is dispatched to a subclass
    * override here even though that subclass's constructor body has not run yet.
    */
   protected Block(int id, Material material) {
      this.tickRandomly = true;
      this.opaque = true;
      this.stepSound = soundStone;
      this.lightOpacity = 1.0F;
      this.slipperiness = 0.6F;
      // A negative id or one of 4096 or more throws ArrayIndexOutOfBoundsException at this index
      // rather than the IllegalArgumentException below.
      if (blocksList[id] != null) {
         throw new IllegalArgumentException("Slot " + id + " is already occupied by " + blocksList[id] + " when adding " + this);
      } else {
         this.material = material;
         blocksList[id] = this;
         this.blockId = id;
         this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
         isOpaqueCubeLookup[id] = this.isOpaqueCube();
         // Starts at 255 for opaque cubes and 0 otherwise; a later setLightOpacity in the chain
         // overwrites it.
         lightOpacityLookup[id] = this.isOpaqueCube() ? 255 : 0;
         // Derived from the material alone; the static block later forces slot 0 to true.
         transparentLookup[id] = !material.blocksLight();
      }
   }

   /**
    * The static block calls this only for ids that had no item and received an ItemMissingBlock;
    * it does nothing here.
    */
   protected void postInit() {
   }

   protected Block setStepSound(StepSound sound) {
      this.stepSound = sound;
      return this;
   }

   /**
    * Writes straight into the shared lookup for this id and returns this so that the chain can
    * continue.
    */
   protected Block setLightOpacity(int opacity) {
      lightOpacityLookup[this.blockId] = opacity;
      return this;
   }

   /**
    * Scales a 0 to 1 fraction to the 0 to 15 range and truncates, so 0.5 becomes 7 and 1.0 becomes
    * 15.
    */
   protected Block setLightValue(float value) {
      lightValueLookup[this.blockId] = (int)(15.0F * value);
      return this;
   }

   /**
    * Overwrites any value setHardness stored earlier; for example setResistance(10) always leaves
    * 30, even if the hardness was 20.
    */
   protected Block setResistance(float resistance) {
      this.resistance = resistance * 3.0F;
      return this;
   }

   /**
    * Unregistered ids yield false. Since shouldRenderSides is false while X-ray is enabled, this
    * returns false for every id in that state.
    */
   public static boolean isSolidAt(int blockId) {
      Block block = blocksList[blockId];
      return block == null ? false : block.material.isOpaque() && block.shouldRenderSides() && !block.canProvidePower();
   }

   /**
    * Used in this class as the X-ray switch: isSolidAt and shouldDropItemOnHarvest both go false
    * whenever this does.
    */
   public boolean shouldRenderSides() {
      return !XRay.isEnabled();
   }

   /**
    * The position is ignored; the answer comes only from whether this block's material blocks
    * movement.
    */
   public boolean canPlaceBlock(BlockAccess blockAccess, int x, int y, int z) {
      return !this.material.blocksMovement();
   }

   public int getRenderType() {
      return 0;
   }

   /**
    * Only raises resistance, never lowers it. Hardness 2 lifts a resistance of 0 to 10, but leaves
    * an earlier 30 from setResistance(10) as it is.
    */
   protected Block setHardness(float hardness) {
      this.hardness = hardness;
      if (this.resistance < hardness * 5.0F) {
         this.resistance = hardness * 5.0F;
      }

      return this;
   }

   protected Block setUnbreakable() {
      this.setHardness(-1.0F);
      return this;
   }

   /**
    * The position is ignored here; subclasses can override this to vary hardness per position.
    */
   public float getBlockHardness(World world, int x, int y, int z) {
      return this.hardness;
   }

   /**
    * Returns this so it can sit inside the registration chain, as it does for the locked chest.
    */
   protected Block setSolid(boolean solid) {
      this.solid = solid;
      return this;
   }

   public boolean isSolid() {
      return this.solid;
   }

   public boolean hasNoDrops() {
      return this.noDrops;
   }

   /**
    * Final, so subclasses change their shape only through this call, usually from
    * setBlockBoundsBasedOnState.
    */
   protected final void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
      this.minX = minX;
      this.minY = minY;
      this.minZ = minZ;
      this.maxX = maxX;
      this.maxY = maxY;
      this.maxZ = maxZ;
   }

   /**
    * The light value passed on belongs to the block found at the coordinates, not necessarily to
    * this block; a torch there supplies 14. With X-ray enabled, the lookup is skipped and 1000 is
    * returned.
    */
   public float getBlockBrightness(BlockAccess blockAccess, int x, int y, int z) {
      return XRay.isEnabled() ? 1000.0F : blockAccess.getLightBrightness(x, y, z, lightValueLookup[blockAccess.getBlockId(x, y, z)]);
   }

   /**
    * Same lookup pattern as getBlockBrightness, with the int result 1000 while X-ray is enabled.
    */
   public int getSavedLightValue(BlockAccess blockAccess, int x, int y, int z) {
      return XRay.isEnabled() ? 1000 : blockAccess.getSavedLightValue(x, y, z, lightValueLookup[blockAccess.getBlockId(x, y, z)]);
   }

   /**
    * Sides are numbered 0 bottom, 1 top, 2 and 3 for min and max Z, and 4 and 5 for min and max X.
    * When the bounds are inset on the asked side, the face is drawn regardless of the world; for a
    * shape with maxY 0.5, side 1 returns true. Otherwise the result is whether the block at the
    * passed coordinates is not air.
    */
   public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) {
      return side == 0 && this.minY > 0.0 ? true : (side == 1 && this.maxY < 1.0 ? true : (side == 2 && this.minZ > 0.0 ? true : (side == 3 && this.maxZ < 1.0 ? true : (side == 4 && this.minX > 0.0 ? true : (side == 5 && this.maxX < 1.0 ? true : !blockAccess.isAirBlock(x, y, z))))));
   }

   /**
    * The side argument is not used, and the material is read from the world at the coordinates
    * rather than from this block's own material field.
    */
   public boolean isBlockSolidOnSide(BlockAccess blockAccess, int x, int y, int z, int side) {
      // X-ray with range 0 decides solidity from its block list alone
      if (XRay.isEnabled() && XRay.range == 0) {
         return XRay.containsBlock(this.blockId);
      } else {
         Material material = blockAccess.getBlockMaterial(x, y, z);
         return material.isSolid();
      }
   }

   /**
    * Reads the metadata stored at the position and defers to getIconFromSideAndMeta, which
    * subclasses override to vary textures.
    */
   public Icon getIcon(BlockAccess blockAccess, int x, int y, int z, int side) {
      return this.getIconFromSideAndMeta(side, blockAccess.getBlockMetadata(x, y, z));
   }

   public Icon getIconFromSideAndMeta(int side, int meta) {
      return this.icon;
   }

   /**
    * Uses metadata 0, for callers without a world position.
    */
   public final Icon getIconFromSide(int side) {
      return this.getIconFromSideAndMeta(side, 0);
   }

   /**
    * Offsets the local bounds by the block coordinates; a shape with maxY 0.5 at y = 64 yields a
    * box ending at 64.5. The box comes from a shared pool instead of being newly constructed.
    */
   public AxisAlignedBB getSelectedBoundingBox(World world, int x, int y, int z) {
      return AxisAlignedBB.getAABBPool().getAABB((double)x + this.minX, (double)y + this.minY, (double)z + this.minZ, (double)x + this.maxX, (double)y + this.maxY, (double)z + this.maxZ);
   }

   /**
    * A subclass whose getCollisionBoundingBox returns null contributes nothing, and a box that
    * does not overlap the query box is not added.
    */
   public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB box, List boxesList, Entity entity) {
      AxisAlignedBB newBox = this.getCollisionBoundingBox(world, x, y, z);
      if (newBox != null && box.intersectsWith(newBox)) {
         boxesList.add(newBox);
      }

   }

   public AxisAlignedBB getCollisionBoundingBox(World world, int x, int y, int z) {
      return AxisAlignedBB.getAABBPool().getAABB((double)x + this.minX, (double)y + this.minY, (double)z + this.minZ, (double)x + this.maxX, (double)y + this.maxY, (double)z + this.maxZ);
   }

   /**
    * Read by the constructor to seed isOpaqueCubeLookup and lightOpacityLookup, so an override
    * must not depend on fields that the subclass constructor sets.
    */
   public boolean isOpaqueCube() {
      return true;
   }

   /**
    * Both arguments are ignored; the result follows isFullBlock.
    */
   public boolean shouldRenderSide(int side, boolean renderAll) {
      return this.isFullBlock();
   }

   public boolean isFullBlock() {
      return true;
   }

   public void randomTick(World world, int x, int y, int z, Random random) {
   }

   public void scheduledTick(World world, int x, int y, int z, Random random) {
   }

   public void onBlockDestroyed(World world, int x, int y, int z, int meta) {
   }

   public void onNeighborChanged(World world, int x, int y, int z, int neighborId) {
   }

   /**
    * Base delay of 10 ticks, independent of the world passed in.
    */
   public int getTickRate(World world) {
      return 10;
   }

   public void onBlockAdded(World world, int x, int y, int z) {
   }

   public void breakBlock(World world, int x, int y, int z, int blockId, int meta) {
   }

   /**
    * Together with idDropped and getDroppedMeta, the default drop is one copy of this block with
    * metadata 0.
    */
   public int quantityDropped(Random random) {
      return 1;
   }

   public int idDropped(int meta, Random random, int fortune) {
      return this.blockId;
   }

   /**
    * Unbreakable blocks (negative hardness) give 0. Otherwise the dig speed is divided by the
    * hardness, then by 30 when the player can harvest the block or by 100 when not. Dig speed 1 on
    * hardness 1.5 gives 1 / 1.5 / 30 ≈ 0.022 per call. Hardness 0 with a positive speed divides to
    * float infinity.
    */
   public float getPlayerRelativeBlockHardness(EntityPlayer player, World world, int x, int y, int z) {
      float hardness = this.getBlockHardness(world, x, y, z);
      return hardness < 0.0F ? 0.0F : (!player.canHarvestBlock(this) ? player.getDigSpeed(this, false) / hardness / 100.0F : player.getDigSpeed(this, true) / hardness / 30.0F);
   }

   /**
    * A chance of 1.0 passes every roll, since nextFloat returns values below 1.
    */
   public final void dropBlockAsItem(World world, int x, int y, int z, int meta, int fortune) {
      this.dropBlockAsItemWithChance(world, x, y, z, meta, 1.0F, fortune);
   }

   /**
    * Runs only when the world is not remote. Each of the count drops is rolled on its own: with
    * count 3 and chance 0.5, anywhere from 0 to 3 stacks appear. An id of 0 or below skips that
    * drop.
    */
   public void dropBlockAsItemWithChance(World world, int x, int y, int z, int meta, float chance, int fortune) {
      if (!world.isRemote) {
         int count = this.quantityDroppedWithBonus(fortune, world.rand);

         for(int i = 0; i < count; ++i) {
            if (world.rand.nextFloat() <= chance) {
               int droppedId = this.idDropped(meta, world.rand, fortune);
               if (droppedId > 0) {
                  // Each stack holds one item, with the metadata mapped through getDroppedMeta.
                  this.spawnAsEntity(world, x, y, z, new ItemStack(droppedId, 1, this.getDroppedMeta(meta)));
               }
            }
         }
      }

   }

   /**
    * Skipped when the world is remote or the doTileDrops game rule is false.
    */
   protected void spawnAsEntity(World world, int x, int y, int z, ItemStack stack) {
      if (!world.isRemote && world.getGameRules().getGameRuleBooleanValue("doTileDrops")) {
         float spread = 0.7F;
         // Each offset is 0.7 * rand + 0.15, so items land between 0.15 and 0.85 inside the block
         // on each axis.
         double offsetX = (double)(world.rand.nextFloat() * spread) + (double)(1.0F - spread) * 0.5;
         double offsetY = (double)(world.rand.nextFloat() * spread) + (double)(1.0F - spread) * 0.5;
         double offsetZ = (double)(world.rand.nextFloat() * spread) + (double)(1.0F - spread) * 0.5;
         EntityItem entityItem = new EntityItem(world, (double)x + offsetX, (double)y + offsetY, (double)z + offsetZ, stack);
         // A pickup delay of 10 holds the item briefly before it can be collected.
         entityItem.pickupDelay = 10;
         world.spawnEntityInWorld(entityItem);
      }

   }

   /**
    * Splits the amount into several orbs at the block center until none is left; an amount of 0 or
    * less spawns nothing, and remote worlds spawn nothing.
    */
   protected void dropXpOnBlockBreak(World world, int x, int y, int z, int amount) {
      if (!world.isRemote) {
         while(amount > 0) {
            int split = EntityXPOrb.getXpSplit(amount);
            amount -= split;
            world.spawnEntityInWorld(new EntityXPOrb(world, (double)x + 0.5, (double)y + 0.5, (double)z + 0.5, split));
         }
      }

   }

   /**
    * Returning 0 means dropped items lose their metadata unless a subclass maps it.
    */
   public int getDroppedMeta(int meta) {
      return 0;
   }

   /**
    * Undoes the 5x scale kept in resistance; stone stores 30 and reports 6.
    */
   public float getExplosionResistance(Entity entity) {
      return this.resistance / 5.0F;
   }

   /**
    * Finds where a ray segment first enters this block's current shape and reports which face it
    * hit, or null when it misses.
    */
   public MovingObjectPosition rayTrace(World world, int x, int y, int z, Vec3 rayStart, Vec3 rayEnd) {
      // Bounds are refreshed for the block's state at this position first, so the plane tests
      // below use its actual shape.
      this.setBlockBoundsBasedOnState(world, x, y, z);
      // Both ends are moved into block-local space so they can be compared directly with the local
      // bounds.
      rayStart = rayStart.addVector((double)(-x), (double)(-y), (double)(-z));
      rayEnd = rayEnd.addVector((double)(-x), (double)(-y), (double)(-z));
      // Each call gives the point where the segment crosses the plane at that coordinate, or null
      // when it does not reach it.
      Vec3 minXHit = rayStart.getIntermediateWithXValue(rayEnd, this.minX);
      Vec3 maxXHit = rayStart.getIntermediateWithXValue(rayEnd, this.maxX);
      Vec3 minYHit = rayStart.getIntermediateWithYValue(rayEnd, this.minY);
      Vec3 maxYHit = rayStart.getIntermediateWithYValue(rayEnd, this.maxY);
      Vec3 minZHit = rayStart.getIntermediateWithZValue(rayEnd, this.minZ);
      Vec3 maxZHit = rayStart.getIntermediateWithZValue(rayEnd, this.maxZ);
      // A plane crossing counts only if the point lies within that face's rectangle; the helpers
      // also turn null into false.
      if (!this.isHitOnXFace(minXHit)) {
         minXHit = null;
      }

      if (!this.isHitOnXFace(maxXHit)) {
         maxXHit = null;
      }

      if (!this.isHitOnYFace(minYHit)) {
         minYHit = null;
      }

      if (!this.isHitOnYFace(maxYHit)) {
         maxYHit = null;
      }

      if (!this.isHitOnZFace(minZHit)) {
         minZHit = null;
      }

      if (!this.isHitOnZFace(maxZHit)) {
         maxZHit = null;
      }

      // Keeps the candidate nearest the ray start by squared distance. The comparison is strict,
      // so on a tie the face tested earlier wins.
      Vec3 closest = null;
      if (minXHit != null && (closest == null || rayStart.squareDistanceTo(minXHit) < rayStart.squareDistanceTo(closest))) {
         closest = minXHit;
      }

      if (maxXHit != null && (closest == null || rayStart.squareDistanceTo(maxXHit) < rayStart.squareDistanceTo(closest))) {
         closest = maxXHit;
      }

      if (minYHit != null && (closest == null || rayStart.squareDistanceTo(minYHit) < rayStart.squareDistanceTo(closest))) {
         closest = minYHit;
      }

      if (maxYHit != null && (closest == null || rayStart.squareDistanceTo(maxYHit) < rayStart.squareDistanceTo(closest))) {
         closest = maxYHit;
      }

      if (minZHit != null && (closest == null || rayStart.squareDistanceTo(minZHit) < rayStart.squareDistanceTo(closest))) {
         closest = minZHit;
      }

      if (maxZHit != null && (closest == null || rayStart.squareDistanceTo(maxZHit) < rayStart.squareDistanceTo(closest))) {
         closest = maxZHit;
      }

      // No face was crossed inside its rectangle, so the ray misses this block.
      if (closest == null) {
         return null;
      } else {
         // Face codes match shouldSideBeRendered: 0 and 1 for min and max Y, 2 and 3 for Z, 4 and
         // 5 for X.
         byte side = -1;
         if (closest == minXHit) {
            side = 4;
         }

         if (closest == maxXHit) {
            side = 5;
         }

         if (closest == minYHit) {
            side = 0;
         }

         if (closest == maxYHit) {
            side = 1;
         }

         if (closest == minZHit) {
            side = 2;
         }

         if (closest == maxZHit) {
            side = 3;
         }

         // The hit point is moved back into world coordinates before it is returned.
         return new MovingObjectPosition(x, y, z, side, closest.addVector((double)x, (double)y, (double)z));
      }
   }

   /**
    * The edges are inclusive, so a crossing exactly on an edge or corner counts for both faces
    * that share it.
    */
   private boolean isHitOnXFace(Vec3 vec) {
      return vec == null ? false : vec.yCoord >= this.minY && vec.yCoord <= this.maxY && vec.zCoord >= this.minZ && vec.zCoord <= this.maxZ;
   }

   private boolean isHitOnYFace(Vec3 vec) {
      return vec == null ? false : vec.xCoord >= this.minX && vec.xCoord <= this.maxX && vec.zCoord >= this.minZ && vec.zCoord <= this.maxZ;
   }

   private boolean isHitOnZFace(Vec3 vec) {
      return vec == null ? false : vec.xCoord >= this.minX && vec.xCoord <= this.maxX && vec.yCoord >= this.minY && vec.yCoord <= this.maxY;
   }

   public void onEntityCollision(World world, int x, int y, int z, Explosion explosion) {
   }

   /**
    * Pass 0 is returned for listed blocks and in every case where X-ray is off or its range is 0.
    */
   public int getRenderPass() {
      // With X-ray on and a range set, blocks outside the X-ray list use pass 1
      return XRay.isEnabled() && XRay.range != 0 ? (XRay.containsBlock(this.blockId) ? 0 : 1) : 0;
   }

   /**
    * The stack and player state play no part here; the result is whether the target position is
    * replaceable.
    */
   public boolean canHarvestBlock(World world, int x, int y, int z, int side, ItemStack stack) {
      return this.canPlaceAtPosition(world, x, y, z, side);
   }

   public boolean canPlaceAtPosition(World world, int x, int y, int z, int side) {
      return this.isReplaceable(world, x, y, z);
   }

   /**
    * Id 0 counts as replaceable without a registry lookup; any other id is judged by the material
    * of the block registered there.
    */
   public boolean isReplaceable(World world, int x, int y, int z) {
      int id = world.getBlockId(x, y, z);
      return id == 0 || blocksList[id].material.isReplaceable();
   }

   public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
      return false;
   }

   public void onBlockHarvested(World world, int x, int y, int z, Entity player) {
   }

   /**
    * Returns the metadata unchanged; subclasses return an adjusted value for the placed block.
    */
   public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
      return meta;
   }

   public void onBlockPlacedBy(World world, int x, int y, int z, EntityPlayer player) {
   }

   public void onBlockHitByRay(World world, int x, int y, int z, Entity entity, Vec3 vec) {
   }

   public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z) {
   }

   /**
    * These getters expose the local bounds last set, which setBlockBoundsBasedOnState may have
    * changed for the most recent position.
    */
   public final double getMinX() {
      return this.minX;
   }

   public final double getMaxX() {
      return this.maxX;
   }

   public final double getMinY() {
      return this.minY;
   }

   public final double getMaxY() {
      return this.maxY;
   }

   public final double getMinZ() {
      return this.minZ;
   }

   public final double getMaxZ() {
      return this.maxZ;
   }

   public int getMapColor() {
      return 16777215;
   }

   public int getRenderColor(int meta) {
      return 16777215;
   }

   public int colorMultiplier(BlockAccess blockAccess, int x, int y, int z) {
      return 16777215;
   }

   /**
    * Both power getters default to 0, matching canProvidePower returning false.
    */
   public int getWeakPower(BlockAccess blockAccess, int x, int y, int z, int side) {
      return 0;
   }

   /**
    * A true override also makes isSolidAt return false for that id.
    */
   public boolean canProvidePower() {
      return false;
   }

   public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {
   }

   public int getStrongPower(BlockAccess blockAccess, int x, int y, int z, int side) {
      return 0;
   }

   public void onBlockDestroyedByExplosion() {
   }

   /**
    * Counts the mined block under objectMineStats[blockId] and adds exhaustion of 0.025 before any
    * drop is made.
    */
   public void harvestBlock(World world, EntityPlayer player, int x, int y, int z, int meta) {
      player.addStatAmount(StatList.objectMineStats[this.blockId], 1);
      player.addExhaustion(0.025F);
      // Silk touch yields the block itself through createStackedBlock. With X-ray enabled, or when
      // noDrops is set, shouldDropItemOnHarvest is false, so the fortune-based drop runs instead
      // even with silk touch.
      if (this.shouldDropItemOnHarvest() && EnchantmentHelper.hasSilkTouch(player)) {
         ItemStack stack = this.createStackedBlock(meta);
         if (stack != null) {
            this.spawnAsEntity(world, x, y, z, stack);
         }
      } else {
         int fortune = EnchantmentHelper.getFortuneModifier(player);
         this.dropBlockAsItem(world, x, y, z, meta, fortune);
      }

   }

   protected boolean shouldDropItemOnHarvest() {
      return this.shouldRenderSides() && !this.noDrops;
   }

   /**
    * Metadata is kept only when the item at this id is a block item. The bounds check keeps an id
    * outside Item.items from being indexed.
    */
   protected ItemStack createStackedBlock(int meta) {
      int itemMeta = 0;
      if (this.blockId >= 0 && this.blockId < Item.itemsById.length && Item.itemsById[this.blockId].isBlockItem()) {
         itemMeta = meta;
      }

      // The stack always uses this block's own id and a count of 1.
      return new ItemStack(this.blockId, 1, itemMeta);
   }

   /**
    * Ignores fortune here, so any fortune bonus comes only from subclass overrides.
    */
   public int quantityDroppedWithBonus(int fortune, Random random) {
      return this.quantityDropped(random);
   }

   public boolean canDropFromExplosion(World world, int x, int y, int z) {
      return true;
   }

   public void onBlockDestroyedBy(World world, int x, int y, int z, EntityLiving entity, ItemStack stack) {
   }

   public void onBlockPowered(World world, int x, int y, int z, int meta) {
   }

   /**
    * Public and returns this, so it can also end a registration chain that started with a
    * protected setter.
    */
   public Block setBlockName(String blockName) {
      this.blockName = blockName;
      return this;
   }

   /**
    * The stone block, named "stone", is translated with the key "tile.stone.name".
    */
   public String getLocalizedName() {
      return Translator.translate(this.getUnlocalizedName() + ".name");
   }

   /**
    * Java string concatenation turns a null name into "tile.null".
    */
   public String getUnlocalizedName() {
      return "tile." + this.blockName;
   }

   public String getBlockName() {
      return this.blockName;
   }

   public boolean canPowerSide(World world, int x, int y, int z, int side, int meta) {
      return false;
   }

   public boolean isOpaque() {
      return this.opaque;
   }

   /**
    * Affects only the opaque flag read by isOpaque; the lookup arrays filled by the constructor
    * stay as they were.
    */
   protected Block setTransparent() {
      this.opaque = false;
      return this;
   }

   public int getMobilityFlag() {
      return this.material.getMobility();
   }

   /**
    * Returns 0.2 when the world reports soul sand at the position and 1.0 otherwise.
    */
   public float getSpeedFactor(BlockAccess blockAccess, int x, int y, int z) {
      return blockAccess.isSoulSandAt(x, y, z) ? 0.2F : 1.0F;
   }

   public void onEntityLand(World world, int x, int y, int z, Entity entity, float fallDistance) {
   }

   public int getBlockId(World world, int x, int y, int z) {
      return this.blockId;
   }

   /**
    * Reads the metadata stored in the world and maps it through getDroppedMeta, which gives 0 in
    * this class.
    */
   public int getDroppedItemMeta(World world, int x, int y, int z) {
      return this.getDroppedMeta(world.getBlockMetadata(x, y, z));
   }

   /**
    * Adds a single stack with metadata 0 under the passed id; the tab is ignored.
    */
   public void getSubBlocks(int id, CreativeTab tab, List list) {
      list.add(new ItemStack(id, 1, 0));
   }

   public CreativeTab getCreativeTab() {
      return this.creativeTab;
   }

   public Block setCreativeTab(CreativeTab tab) {
      this.creativeTab = tab;
      return this;
   }

   public void onNeighborBlockChange(World world, int x, int y, int z, int meta, EntityPlayer player) {
   }

   public void onBlockWillBeDestroyed(World world, int x, int y, int z, int meta) {
   }

   public void onBlockUpdate(World world, int x, int y, int z) {
   }

   public boolean hasTileEntity() {
      return false;
   }

   public boolean isFullCube() {
      return true;
   }

   public boolean canCreatureSpawnOn(Explosion explosion) {
      return true;
   }

   /**
    * In this class true only for the same id; subclasses can widen the match.
    */
   public boolean isSameBlock(int blockId) {
      return this.blockId == blockId;
   }

   /**
    * Equal ids match at once, including two zeros. Otherwise a zero or unregistered id on either
    * side yields false, and the answer is left to the first block's isSameBlock.
    */
   public static boolean isSameBlockType(int blockId, int blockId_) {
      return blockId == blockId_ ? true : (blockId != 0 && blockId_ != 0 && blocksList[blockId] != null && blocksList[blockId_] != null ? blocksList[blockId].isSameBlock(blockId_) : false);
   }

   public boolean isLiquid() {
      return false;
   }

   public int getComparatorInputOverride(World world, int x, int y, int z, int side) {
      return 0;
   }
   
   /**
    * The icon key is the block name, so stone asks for "stone"; a block whose name was never set
    * passes null.
    */
   public void registerIcons(IconRegister iconRegister) {
      icon = iconRegister.create(blockName);
   }

   /**
    * Returns null in this class.
    */
   public String getIconName() {
   	return null;
   }

   static {
      // StairsBlock is given an already built model block; woodPlanksBlock exists here because all
      // inline initializers finished before this static block began.
      woodStairsBlock = (new StairsBlock(53, woodPlanksBlock, 0)).setBlockName("stairsWood");
      stoneStairsBlock = (new StairsBlock(67, stoneBrickBlock, 0)).setBlockName("stairsStone");
      // Both torch states share the name "notGate"; only the powered one has a light value (0.5
      // gives 7) and a creative tab.
      redstoneTorchIdleBlock = (new RedstoneTorchBlock(75, false)).setHardness(0.0F).setStepSound(soundWood).setBlockName("notGate");
      redstoneTorchOnBlock = (new RedstoneTorchBlock(76, true)).setHardness(0.0F).setLightValue(0.5F).setStepSound(soundWood).setBlockName("notGate").setCreativeTab(CreativeTab.redstone);
      litPumpkinBlock = (new PumpkinBlock(91, true)).setHardness(1.0F).setStepSound(soundWood).setLightValue(1.0F).setBlockName("litpumpkin");
      repeaterIdleBlock = (RedstoneDiodeBlock)(new RedstoneDiodeBlock(93, false)).setHardness(0.0F).setStepSound(soundWood).setBlockName("diode").setTransparent();
      repeaterOnBlock = (RedstoneDiodeBlock)(new RedstoneDiodeBlock(94, true)).setHardness(0.0F).setLightValue(0.625F).setStepSound(soundWood).setBlockName("diode").setTransparent();
      // The locked chest is the only block in this file marked with setSolid(true).
      lockedChestBlock = (new LockedChestBlock(95)).setHardness(0.0F).setLightValue(1.0F).setStepSound(soundWood).setBlockName("lockedchest").setSolid(true);
      trapdoorBlock = (new TrapdoorBlock(96, Material.wood)).setHardness(3.0F).setStepSound(soundWood).setBlockName("trapdoor").setTransparent();
      monsterEggBlock = (new MonsterEggBlock(97)).setHardness(0.75F).setBlockName("monsterStoneEgg");
      stoneBrickSmoothBlock = (new StoneBrickSmoothBlock(98)).setHardness(1.5F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("stonebricksmooth");
      brownMushroomCapBlock = (new MushroomCapBlock(99, Material.wood, 0)).setHardness(0.2F).setStepSound(soundWood).setBlockName("mushroom");
      redMushroomCapBlock = (new MushroomCapBlock(100, Material.wood, 1)).setHardness(0.2F).setStepSound(soundWood).setBlockName("mushroom");
      ironBarsBlock = (new PaneBlock(101, "fenceIron", "fenceIron", Material.iron, true)).setHardness(5.0F).setResistance(10.0F).setStepSound(soundMetal).setBlockName("fenceIron");
      glassPaneBlock = (new PaneBlock(102, "glass", "thinglass_top", Material.glass, false)).setHardness(0.3F).setStepSound(soundGlass).setBlockName("thinGlass");
      // The melon block must be assigned here, before the melon stem statement below receives it.
      melonBlock = (new MelonBlock(103)).setHardness(1.0F).setStepSound(soundWood).setBlockName("melon");
      // The pumpkin stem's model, pumpkinBlock, was set by an inline initializer and is already
      // built here.
      pumpkinStemBlock = (new StemBlock(104, pumpkinBlock)).setHardness(0.0F).setStepSound(soundWood).setBlockName("pumpkinStem");
      melonStemBlock = (new StemBlock(105, melonBlock)).setHardness(0.0F).setStepSound(soundWood).setBlockName("pumpkinStem");
      vineBlock = (new VineBlock(106)).setHardness(0.2F).setStepSound(soundGrass).setBlockName("vine");
      fenceGateBlock = (new FenceGateBlock(107)).setHardness(2.0F).setResistance(5.0F).setStepSound(soundWood).setBlockName("fenceGate");
      brickStairsBlock = (new StairsBlock(108, brickBlock, 0)).setBlockName("stairsBrick");
      // The model comes from stoneBrickSmoothBlock, which was assigned earlier in this static
      // block; swapping these two statements would pass null.
      stoneBrickSmoothStairsBlock = (new StairsBlock(109, stoneBrickSmoothBlock, 0)).setBlockName("stairsStoneBrickSmooth");
      mycelium = (MyceliumBlock)(new MyceliumBlock(110)).setHardness(0.6F).setStepSound(soundGrass).setBlockName("mycel");
      lilyPadBlock = (new LilyPadBlock(111)).setHardness(0.0F).setStepSound(soundGrass).setBlockName("waterlily");
      netherBrickBlock = (new Block(112, Material.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("netherBrick").setCreativeTab(CreativeTab.buildingBlocks);
      netherBrickFenceBlock = (new FenceBlock(113, "netherBrick", Material.rock)).setHardness(2.0F).setResistance(10.0F).setStepSound(soundStoneHard).setBlockName("netherFence");
      // The model netherBrickBlock is assigned two statements earlier.
      netherBrickStairsBlock = (new StairsBlock(114, netherBrickBlock, 0)).setBlockName("stairsNetherBrick");
      netherWartBlock = (new NetherWartBlock(115)).setBlockName("netherStalk");
      enchantingTableBlock = (new EnchantingTableBlock(116)).setHardness(5.0F).setResistance(2000.0F).setBlockName("enchantmentTable");
      brewingStandBlock = (new BrewingStandBlock(117)).setHardness(0.5F).setLightValue(0.125F).setBlockName("brewingStand");
      cauldronBlock = (CauldronBlock)(new CauldronBlock(118)).setHardness(2.0F).setBlockName("cauldron");
      // No setBlockName is called, so getUnlocalizedName gives "tile.null" unless the constructor
      // of this class sets a name.
      endPortalBlock = (new EndPortalBlock(119, Material.portal)).setHardness(-1.0F).setResistance(6000000.0F);
      endPortalFrameBlock = (new EndPortalFrameBlock(120)).setStepSound(soundGlass).setLightValue(0.125F).setHardness(-1.0F).setBlockName("endPortalFrame").setResistance(6000000.0F).setCreativeTab(CreativeTab.decorations);
      endStoneBlock = (new Block(121, Material.rock)).setHardness(3.0F).setResistance(15.0F).setStepSound(soundStoneHard).setBlockName("whiteStone").setCreativeTab(CreativeTab.buildingBlocks);
      dragonEggBlock = (new BlockRail(122)).setHardness(3.0F).setResistance(15.0F).setStepSound(soundStoneHard).setLightValue(0.125F).setBlockName("dragonEgg");
      redstoneLampIdleBlock = (new RedstoneLampBlock(123, false)).setHardness(0.3F).setStepSound(soundGlass).setBlockName("redstoneLight").setCreativeTab(CreativeTab.redstone);
      redstoneLampOnBlock = (new RedstoneLampBlock(124, true)).setHardness(0.3F).setStepSound(soundGlass).setBlockName("redstoneLight");
      woodSlabFullBlock = (SlabBlock)(new WoodSlabBlock(125, true)).setHardness(2.0F).setResistance(5.0F).setStepSound(soundWood).setBlockName("woodSlab");
      woodSlabHalfBlock = (SlabBlock)(new WoodSlabBlock(126, false)).setHardness(2.0F).setResistance(5.0F).setStepSound(soundWood).setBlockName("woodSlab");
      cocoaBlock = (new CocoaBlock(127)).setHardness(0.2F).setResistance(5.0F).setStepSound(soundWood).setBlockName("cocoa");
      // sandStoneBlock comes from an inline initializer, so it is ready here.
      sandStoneStairsBlock = (new StairsBlock(128, sandStoneBlock, 0)).setBlockName("stairsSandStone");
      emeraldOreBlock = (new OreBlock(129)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("oreEmerald");
      enderChestBlock = (new EnderChestBlock(130)).setHardness(22.5F).setResistance(1000.0F).setStepSound(soundStoneHard).setBlockName("enderChest").setLightValue(0.5F);
      tripWireSourceBlock = (TripWireSourceBlock)(new TripWireSourceBlock(131)).setBlockName("tripWireSource");
      tripWireBlock = (new TripWireBlock(132)).setBlockName("tripWire");
      emeraldBlock = (new StorageBlock(133)).setHardness(5.0F).setResistance(10.0F).setStepSound(soundMetal).setBlockName("blockEmerald");
      spruceStairsBlock = (new StairsBlock(134, woodPlanksBlock, 1)).setBlockName("stairsWoodSpruce");
      birchStairsBlock = (new StairsBlock(135, woodPlanksBlock, 2)).setBlockName("stairsWoodBirch");
      jungleStairsBlock = (new StairsBlock(136, woodPlanksBlock, 3)).setBlockName("stairsWoodJungle");
      commandBlock = (new CommandBlock(137)).setBlockName("commandBlock");
      beaconBlock = (BeaconBlock)(new BeaconBlock(138)).setBlockName("beacon").setLightValue(1.0F);
      // The wall takes stoneBrickBlock as its model block, as the stone stairs do.
      cobblestoneWallBlock = (new CobblestoneWallBlock(139, stoneBrickBlock)).setBlockName("cobbleWall");
      flowerPotBlock = (new FlowerPotBlock(140)).setHardness(0.0F).setStepSound(soundStone).setBlockName("flowerPot");
      carrotsBlock = (new CarrotsBlock(141)).setBlockName("carrots");
      potatoesBlock = (new PotatoesBlock(142)).setBlockName("potatoes");
      woodButtonBlock = (new WoodButtonBlock(143)).setHardness(0.5F).setStepSound(soundWood).setBlockName("button");
      skullBlock = (new SkullBlock(144)).setHardness(1.0F).setStepSound(soundStoneHard).setBlockName("skull");
      anvilBlock = (new BlockTileEntity(145)).setHardness(5.0F).setStepSound(soundAnvil).setResistance(2000.0F).setBlockName("anvil");
      trappedChestBlock = (new BlockChest(146, 1)).setHardness(2.5F).setStepSound(soundWood).setBlockName("chestTrap");
      lightWeightedPressurePlateBlock = (new WeightedPressurePlateBlock(147, "blockGold", Material.iron, 64)).setHardness(0.5F).setStepSound(soundWood).setBlockName("weightedPlate_light");
      heavyWeightedPressurePlateBlock = (new WeightedPressurePlateBlock(148, "blockIron", Material.iron, 640)).setHardness(0.5F).setStepSound(soundWood).setBlockName("weightedPlate_heavy");
      comparatorIdleBlock = (ComparatorBlock)(new ComparatorBlock(149, false)).setHardness(0.0F).setStepSound(soundWood).setBlockName("comparator").setTransparent();
      comparatorOnBlock = (ComparatorBlock)(new ComparatorBlock(150, true)).setHardness(0.0F).setLightValue(0.625F).setStepSound(soundWood).setBlockName("comparator").setTransparent();
      daylightDetectorBlock = (DaylightDetectorBlock)(new DaylightDetectorBlock(151)).setHardness(0.2F).setStepSound(soundWood).setBlockName("daylightDetector");
      redstoneBlock = (new PoweredBlock(152)).setHardness(5.0F).setResistance(10.0F).setStepSound(soundMetal).setBlockName("blockRedstone");
      netherQuartzOreBlock = (new OreBlock(153)).setHardness(3.0F).setResistance(5.0F).setStepSound(soundStoneHard).setBlockName("netherquartz");
      hopperBlock = (BlockHopper)(new BlockHopper(154)).setHardness(3.0F).setResistance(8.0F).setStepSound(soundWood).setBlockName("hopper");
      quartzBlock = (new QuartzBlock(155)).setStepSound(soundStoneHard).setHardness(0.8F).setBlockName("quartzBlock");
      // quartzBlock is assigned on the line above, which this stairs constructor depends on.
      quartzStairsBlock = (new StairsBlock(156, quartzBlock, 0)).setBlockName("stairsQuartz");
      activatorRailBlock = (new PoweredRailBlock(157)).setHardness(0.7F).setStepSound(soundMetal).setBlockName("activatorRail");
      dropperBlock = (new DropperBlock(158)).setHardness(3.5F).setStepSound(soundStoneHard).setBlockName("dropper");
      
      // Block items are stored at the block's own id in Item.items, while the item
      // constructors receive id - 256. For cloth at 35, that is 35 - 256 = -221. These entries
      // must be set before the loop below, or that loop would fill the slots with ItemMissingBlock
      // instead.
      Item.itemsById[clothBlock.blockId] = new ItemCloth(clothBlock.blockId - 256).setUnlocalizedName("cloth");
      Item.itemsById[logBlock.blockId] = new ItemBlock(logBlock.blockId - 256, logBlock, LogBlock.logIcons).setUnlocalizedName("log");
      Item.itemsById[woodPlanksBlock.blockId] = new ItemBlock(woodPlanksBlock.blockId - 256, woodPlanksBlock, WoodPlanksBlock.plankIcons).setUnlocalizedName("wood");
      Item.itemsById[monsterEggBlock.blockId] = new ItemBlock(monsterEggBlock.blockId - 256, monsterEggBlock, MonsterEggBlock.eggIcons).setUnlocalizedName("monsterStoneEgg");
      Item.itemsById[stoneBrickSmoothBlock.blockId] = new ItemBlock(stoneBrickSmoothBlock.blockId - 256, stoneBrickSmoothBlock, StoneBrickSmoothBlock.smoothIcons).setUnlocalizedName("stonebricksmooth");
      Item.itemsById[sandStoneBlock.blockId] = new ItemBlock(sandStoneBlock.blockId - 256, sandStoneBlock, SandStoneBlock.sandStoneIcons).setUnlocalizedName("sandStone");
      Item.itemsById[quartzBlock.blockId] = new ItemBlock(quartzBlock.blockId - 256, quartzBlock, QuartzBlock.quartzIcons).setUnlocalizedName("quartzBlock");
      // Each slab item gets both the half and the full block plus a flag, and the half and full
      // ids each receive their own ItemSlab.
      Item.itemsById[stoneSlabHalfBlock.blockId] = new ItemSlab(stoneSlabHalfBlock.blockId - 256, stoneSlabHalfBlock, stoneSlabFullBlock, false).setUnlocalizedName("stoneSlab");
      Item.itemsById[stoneSlabFullBlock.blockId] = new ItemSlab(stoneSlabFullBlock.blockId - 256, stoneSlabHalfBlock, stoneSlabFullBlock, true).setUnlocalizedName("stoneSlab");
      Item.itemsById[woodSlabHalfBlock.blockId] = new ItemSlab(woodSlabHalfBlock.blockId - 256, woodSlabHalfBlock, woodSlabFullBlock, false).setUnlocalizedName("woodSlab");
      Item.itemsById[woodSlabFullBlock.blockId] = new ItemSlab(woodSlabFullBlock.blockId - 256, woodSlabHalfBlock, woodSlabFullBlock, true).setUnlocalizedName("woodSlab");
      Item.itemsById[saplingBlock.blockId] = new ItemBlock(saplingBlock.blockId - 256, saplingBlock, BlockSapling.saplingIcons).setUnlocalizedName("sapling");
      Item.itemsById[leavesBlock.blockId] = new ItemLeaves(leavesBlock.blockId - 256).setUnlocalizedName("leaves");
      Item.itemsById[vineBlock.blockId] = new MultiNameItem(vineBlock.blockId - 256, false);
      Item.itemsById[tallGrassBlock.blockId] = (new MultiNameItem(tallGrassBlock.blockId - 256, true)).setSubNames(new String[]{"shrub", "grass", "fern"});
      Item.itemsById[snowLayerBlock.blockId] = new ItemSnow(snowLayerBlock.blockId - 256, snowLayerBlock);
      Item.itemsById[lilyPadBlock.blockId] = new ItemLilyPad(lilyPadBlock.blockId - 256);
      Item.itemsById[pistonBlock.blockId] = new ItemPiston(pistonBlock.blockId - 256);
      Item.itemsById[stickyPistonBlock.blockId] = new ItemPiston(stickyPistonBlock.blockId - 256);
      Item.itemsById[cobblestoneWallBlock.blockId] = new ItemBlock(cobblestoneWallBlock.blockId - 256, cobblestoneWallBlock, CobblestoneWallBlock.wallIcons).setUnlocalizedName("cobbleWall");
      // Unlike the entries above, this item is built from the block object rather than from an id
      // offset by 256.
      Item.itemsById[anvilBlock.blockId] = new ItemBlockShifted(anvilBlock).setUnlocalizedName("anvil");

      // Give every block without its own item a default one and fill needsRandomTickLookup
      for(int id = 0; id < 256; ++id) {
         // Empty slots are skipped, which leaves their needsRandomTickLookup entry false.
         if (blocksList[id] != null) {
            // Ids given a dedicated item above keep it, and postInit runs only for the ids filled
            // here.
            if (Item.itemsById[id] == null) {
               // The item constructor gets id - 256, so stone at id 1 is built with -255.
               Item.itemsById[id] = new ItemMissingBlock(id - 256);
               blocksList[id].postInit();
            }

            boolean needsRandomTick = false;
            // The id > 0 check keeps slot 0 out of the render-type and slab rules.
            if (id > 0 && blocksList[id].getRenderType() == 10) {
               needsRandomTick = true;
            }

            if (id > 0 && blocksList[id] instanceof SlabBlock) {
               needsRandomTick = true;
            }

            // Farmland is the only block singled out by id.
            if (id == farmlandBlock.blockId) {
               needsRandomTick = true;
            }

            // Set by the material test in the constructor, so every block whose material does not
            // block light qualifies.
            if (transparentLookup[id]) {
               needsRandomTick = true;
            }

            // Catches opacity forced to 0 by setLightOpacity and non-opaque cubes that the
            // constructor left at 0.
            if (lightOpacityLookup[id] == 0) {
               needsRandomTick = true;
            }

            needsRandomTickLookup[id] = needsRandomTick;
         }
      }

      // Assigned after the loop, so slot 0 reads as transparent whether or not a block was
      // registered there.
      transparentLookup[0] = true;
      // Runs last, after every block and item exists; harvestBlock indexes
      // StatList.objectMineStats by block id.
      StatList.init();
   }
}
