/*
 * Places blocks, items and tile entities in a fresh World and checks their results after ticks,
 * button presses and item uses. Each test gets a new world with a 9 by 9 stone floor at y 0,
 * running from -4 to 4 on x and z. The dispenser tests share one setup: a button's power runs
 * through a wire into a dispenser facing +x. Each pressButton therefore fires one dispense into
 * the block at 1,1,0, and tick(20) between presses lets the button release. Dispense actions are
 * registered once for the whole class, before any world is built.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Blocks and tile entities placed and updated in a plain world with a stone floor at y 0. */
class BlockBehaviourTest {

    private World world;

    @BeforeAll
    static void registerDispenseActions() {
        // Runs once before all tests, because the dispenser tests depend on the item-specific
        // actions being registered.
        DispenseBehaviorRegistry.registerAll();
    }

    @BeforeEach
    void floor() {
        world = new World();
        // The floor covers only -4 to 4, which puts 9,3,9 in the instant-fall test outside it.
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                world.setBlock(x, 0, z, Block.stoneBlock.blockId);
            }
        }
    }

    private void tick(int times) {
        // Each pass advances the world by one tick; the button tests use 20 passes to let the
        // button go.
        for (int i = 0; i < times; i++) {
            world.tick();
        }
    }

    /** A dispenser at 0,1,0 facing +x with the stack in a slot, a wire at -1,1,0 and a button at -2,1,0. */
    private TileEntityDispenser dispenserWiredToAButton(ItemStack stack) {
        // Metadata 5 is the +x facing named in the Javadoc. The first test checks that the
        // metadata is back to 5 once the power is gone.
        world.setBlock(0, 1, 0, Block.dispenserBlock.blockId, 5, 3);
        TileEntityDispenser dispenser = (TileEntityDispenser) world.getTileEntity(0, 1, 0);
        dispenser.addItemToInventory(stack);
        world.setBlock(-1, 1, 0, Block.redstoneWireBlock.blockId);
        world.setBlock(-2, 1, 0, Block.stoneButtonBlock.blockId);
        return dispenser;
    }

    private void pressButton() {
        // Presses with a null player on side 1 at the block's centre. The wire and dispenser react
        // within this call, before any tick, as the first test asserts straight afterwards.
        Block.stoneButtonBlock.onBlockActivated(world, -2, 1, 0, null, 1, 0.5F, 0.5F, 0.5F);
    }

    @Test
    void aButtonPowersTheWireAndTheDispenserStrikesItsFlintAndSteelOnce() {
        ItemStack flint = new ItemStack(Item.flintAndSteel, 1, 0);
        dispenserWiredToAButton(flint);

        pressButton();
        // The wire's metadata holds its power level, and a pressed button gives the full 15.
        assertEquals(15, world.getBlockMetadata(-1, 1, 0), "the wire carries the button's power");
        assertEquals(Block.fireBlock.blockId, world.getBlockId(1, 1, 0), "fire in front of the dispenser");
        // A successful strike raises the damage from 0 to 1.
        assertEquals(1, flint.getItemDamage());

        tick(20); // the button lets go
        assertEquals(0, world.getBlockMetadata(-1, 1, 0));
        assertEquals(5, world.getBlockMetadata(0, 1, 0), "the dispenser is no longer powered");

        // Flint and steel on TNT primes it and takes the TNT block away; on anything else it fails.
        world.setBlock(1, 1, 0, Block.tntBlock.blockId);
        pressButton();
        assertEquals(0, world.getBlockId(1, 1, 0));
        // The box from 1,1,0 to 2,2,1 is exactly the cell where the TNT stood.
        assertEquals(1, world.getEntitiesWithinAABB(PrimedTnt.class, AxisAlignedBB.getBoundingBox(1, 1, 0, 2, 2, 1)).size());
        List<Integer> effects = new ArrayList<>();
        // The listener is added only after the TNT strike, so effects records just the events from
        // the later presses.
        world.addWorldListener(new WorldListener() {
            @Override
            public void broadcastLevelEvent(int type, int x, int y, int z, int data) {
                effects.add(type);
            }
        });
        // Lets the button release, so the next press is a new signal to the dispenser.
        tick(20);
        world.setBlock(1, 1, 0, Block.stoneBlock.blockId);
        pressButton();
        assertEquals(Block.stoneBlock.blockId, world.getBlockId(1, 1, 0));
        // Exactly one event arrives: the failure type 1001, as the message says, while the stone
        // stays in place.
        assertEquals(List.of(1001), effects, "the failure click");
        assertEquals(1, flint.getItemDamage(), "a failed strike costs nothing");

        // The next strike that works clicks as a success again.
        tick(20);
        // With air in front, the strike works again, and success type 1000 follows the earlier
        // 1001.
        world.setBlockToAir(1, 1, 0);
        pressButton();
        assertEquals(List.of(1001, 1000), effects);
    }

    @Test
    void aDispensersBucketPoursIntoRoomAndScoopsASourceComingBackAsTheOtherBucket() {
        TileEntityDispenser dispenser = dispenserWiredToAButton(new ItemStack(Item.waterBucket));
        pressButton();
        assertEquals(Block.flowingWaterBlock.blockId, world.getBlockId(1, 1, 0));
        // The poured bucket stays in the same slot as an empty bucket.
        assertEquals(Item.emptyBucket.itemId, dispenser.getSlot(0).itemId);

        tick(20);
        // The second press takes the water back: the block becomes air and the slot holds a water
        // bucket again.
        pressButton();
        assertEquals(0, world.getBlockId(1, 1, 0));
        assertEquals(Item.waterBucket.itemId, dispenser.getSlot(0).itemId);

        // With more than one empty bucket the filled one goes to another slot.
        dispenser.setSlot(0, new ItemStack(Item.emptyBucket, 2));
        world.setBlock(1, 1, 0, Block.stillLavaBlock.blockId);
        tick(20);
        pressButton();
        assertEquals(1, dispenser.getSlot(0).stackSize);
        assertEquals(Item.lavaBucket.itemId, dispenser.getSlot(1).itemId);
    }

    @Test
    void sandOverAirFallsAsAnEntityAndBecomesABlockOnTheFloor() {
        // Sand at y 6 has air from y 1 to 5 below it, down to the floor at y 0.
        world.setBlock(0, 6, 0, Block.sandBlock.blockId);
        tick(2); // the update the block scheduled when it was added
        assertEquals(1, world.getEntitiesWithinAABB(FallingBlockEntity.class, AxisAlignedBB.getBoundingBox(-1, 0, -1, 2, 8, 2)).size());
        // 60 more ticks let the falling entity land: the sand ends up as a block at y 1 on the
        // floor, and no entity is left.
        tick(60);
        assertEquals(0, world.getBlockId(0, 6, 0));
        assertEquals(Block.sandBlock.blockId, world.getBlockId(0, 1, 0));
        assertTrue(world.getEntitiesWithinAABB(FallingBlockEntity.class, AxisAlignedBB.getBoundingBox(-1, 0, -1, 2, 8, 2)).isEmpty());
    }

    @Test
    void instantFallMovesTheBlockDownAtOnceAndAFallToTheBottomLosesIt() {
        // instantFall is static, so the finally block resets it and other tests see the normal
        // falling entity.
        try {
            GravityBlock.instantFall = true;
            world.setBlock(1, 1, 1, Block.stillWaterBlock.blockId);
            // The gravel at y 5 falls straight through the air and ends at y 1, replacing the
            // still water there.
            world.setBlock(1, 5, 1, Block.gravelBlock.blockId);
            tick(2);
            assertEquals(Block.gravelBlock.blockId, world.getBlockId(1, 1, 1), "water does not hold it up");

            // The sand is set before the stone beneath it. After the ticks it still holds, because
            // the stone is there by the time its update runs.
            world.setBlock(2, 3, 2, Block.sandBlock.blockId);
            world.setBlock(2, 2, 2, Block.stoneBlock.blockId);
            tick(2);
            assertEquals(Block.sandBlock.blockId, world.getBlockId(2, 3, 2), "a block under it keeps it");

            // Outside the floor there is nothing beneath, so the sand vanishes: neither y 3 nor y
            // 0 holds a block afterwards.
            world.setBlock(9, 3, 9, Block.sandBlock.blockId); // outside the floor
            tick(2);
            assertEquals(0, world.getBlockId(9, 3, 9));
            assertEquals(0, world.getBlockId(9, 0, 9), "down at y 0 it is gone");
        } finally {
            GravityBlock.instantFall = false;
        }
    }

    @Test
    void boneMealFromADispenserGrowsASaplingIntoATree() {
        // Dye with damage 15, count 2: one is used for each press.
        ItemStack boneMeal = new ItemStack(Item.dye, 2, 15);
        TileEntityDispenser dispenser = dispenserWiredToAButton(boneMeal);
        // Sapling metadata 1; the grown log keeps this same value 1, as checked below.
        world.setBlock(1, 1, 0, Block.saplingBlock.blockId, 1, 3);

        pressButton();
        // One use leaves the sapling standing; the second press grows it.
        assertEquals(Block.saplingBlock.blockId, world.getBlockId(1, 1, 0));
        tick(20);
        pressButton();
        assertEquals(Block.logBlock.blockId, world.getBlockId(1, 1, 0));
        assertEquals(1, world.getBlockMetadata(1, 1, 0), "the sapling's wood");
        // Leaves at y 5 are four blocks above the log's base at y 1.
        assertEquals(Block.leavesBlock.blockId, world.getBlockId(1, 5, 0));
        assertNull(dispenser.getSlot(0), "both bone meal used up");

        // Other dye is dropped in front of the dispenser instead.
        dispenser.setSlot(0, new ItemStack(Item.dye, 1, 4));
        tick(20);
        pressButton();
        assertEquals(1, world.getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(0, 0, -1, 3, 3, 2)).size());
    }

    @Test
    void aSlabTakesTheHalfThatWasClickedAndTwoBottomHalvesMakeAFullBlock() {
        Item slab = Item.itemsById[Block.stoneSlabHalfBlock.blockId];
        world.setBlock(0, 1, 0, Block.stoneBlock.blockId);
        // Side 2 of the stone at 0,1,0 puts the slab at 0,1,-1. The hit height 0.75 is in the
        // upper half, which gives metadata 8.
        assertTrue(slab.onItemUse(new ItemStack(slab), null, world, 0, 1, 0, 2, 0.5F, 0.75F, 0.0F));
        assertEquals(Block.stoneSlabHalfBlock.blockId, world.getBlockId(0, 1, -1));
        assertEquals(8, world.getBlockMetadata(0, 1, -1), "clicked high on a side: the top half");
        List boxes = world.getCubes(AxisAlignedBB.getBoundingBox(0.1, 1.1, -0.9, 0.9, 1.9, -0.1));
        assertEquals(1, boxes.size());
        // The top half's collision box starts at y 1.5, halfway up the block at y 1.
        assertEquals(1.5, ((AxisAlignedBB) boxes.get(0)).minY, 1e-9);

        // Side 1, the top of the floor block at 2,0,2, puts a bottom half (metadata 0) at 2,1,2.
        slab.onItemUse(new ItemStack(slab), null, world, 2, 0, 2, 1, 0.5F, 1.0F, 0.5F);
        assertEquals(0, world.getBlockMetadata(2, 1, 2), "on top of a block: the bottom half");
        ItemStack stack = new ItemStack(slab);
        // Clicking the top of that bottom half with the same kind of slab merges them into a full
        // block and uses up the stack (1 to 0).
        slab.onItemUse(stack, null, world, 2, 1, 2, 1, 0.5F, 0.5F, 0.5F);
        assertEquals(Block.stoneSlabFullBlock.blockId, world.getBlockId(2, 1, 2));
        assertEquals(0, stack.stackSize);

        // Drops: the half of the kind without the top bit; a full block drops two.
        assertEquals(3, Block.stoneSlabHalfBlock.getDroppedMeta(11));
        assertEquals(2, Block.stoneSlabFullBlock.quantityDropped(new Random()));
        assertEquals(Block.stoneSlabHalfBlock.blockId, Block.stoneSlabFullBlock.getBlockId(world, 2, 1, 2));
        assertEquals(Block.woodSlabHalfBlock.blockId, Block.woodSlabFullBlock.idDropped(0, new Random(), 0));
        // Metadata 10 gives 2 items with damage 2, again 10 without bit 8.
        ItemStack wood = Block.woodSlabFullBlock.createStackedBlock(10);
        assertEquals(2, wood.stackSize);
        assertEquals(2, wood.getItemDamage());
    }

    @Test
    void aWeightedPlatePowersItsWireByTheShareOfItsWeightThatLiesOnIt() {
        world.setBlock(0, 1, 0, Block.lightWeightedPressurePlateBlock.blockId);
        world.setBlock(1, 1, 0, Block.redstoneWireBlock.blockId);
        EntityItem items = new EntityItem(world, 0.5D, 1.125D, 0.5D, new ItemStack(Item.stick, 32));
        // Motion is zeroed so the stack rests on the plate instead of drifting off it.
        items.motionX = items.motionY = items.motionZ = 0.0D;
        world.spawnEntityInWorld(items);
        tick(1);
        // 32 of the plate's 64 is half of 15, which is 7.5 and rounds up to 8. The adjacent wire
        // carries the same 8.
        assertEquals(8, world.getBlockMetadata(0, 1, 0), "32 of 64 rounds up to 8 of 15");
        assertEquals(8, world.getBlockMetadata(1, 1, 0));

        // 200 items is more than 64, so the power is capped at 15.
        items.getEntityItem().stackSize = 200;
        tick(10);
        assertEquals(15, world.getBlockMetadata(0, 1, 0), "more than the plate's weight counts as full");

        world.removeEntity(items);
        // After the items are removed, the plate and the wire both fall to 0 within 10 ticks.
        tick(10);
        assertEquals(0, world.getBlockMetadata(0, 1, 0));
        assertEquals(0, world.getBlockMetadata(1, 1, 0));
    }

    @Test
    void theDaylightDetectorsTickerSetsItsPowerOnceASecond() {
        world.setBlock(0, 1, 0, Block.daylightDetectorBlock.blockId);
        assertTrue(world.getTileEntity(0, 1, 0) instanceof TileEntityTicker);
        // The ticker sets the power only on the 20th tick, so 19 ticks still leave 0.
        tick(19);
        assertEquals(0, world.getBlockMetadata(0, 1, 0), "not before the 20th tick");
        tick(1);
        assertEquals(15, world.getBlockMetadata(0, 1, 0));
        // Stone at y 3 covers the detector, and the next update one second later sets the power to
        // 0.
        world.setBlock(0, 3, 0, Block.stoneBlock.blockId);
        tick(20);
        assertEquals(0, world.getBlockMetadata(0, 1, 0), "covered: no daylight");
    }

    @Test
    void chestsOfOneKindLinkWithTheirNeighboursAndLetGoWhenOneIsRemoved() {
        world.setBlock(0, 1, 0, Block.chestBlock.blockId);
        world.setBlock(1, 1, 0, Block.chestBlock.blockId);
        world.setBlock(0, 1, 1, Block.trappedChestBlock.blockId);
        // One tick lets the chests find their neighbours. The two plain chests along x link both
        // ways, while the trapped chest on +z stays unlinked.
        tick(1);
        TileEntityChestLike chest = (TileEntityChestLike) world.getTileEntity(0, 1, 0);
        assertSame(world.getTileEntity(1, 1, 0), chest.adjacentChestXPos);
        assertSame(chest, ((TileEntityChestLike) world.getTileEntity(1, 1, 0)).adjacentChestXNeg);
        assertNull(chest.adjacentChestZPos, "a trapped chest is another kind");

        // Removing the partner clears the link on the next tick.
        world.setBlockToAir(1, 1, 0);
        tick(1);
        assertNull(chest.adjacentChestXPos);
    }

    @Test
    void aBrewingStandsSidesTakePotionsAndEmptyBottlesButNoIngredient() {
        world.setBlock(0, 1, 0, Block.brewingStandBlock.blockId);
        TileEntityBrewingStand stand = (TileEntityBrewingStand) world.getTileEntity(0, 1, 0);
        // Every slot reachable from side 2 accepts a potion and an empty glass bottle but refuses
        // nether wart.
        for (int slot : stand.getSlotRange(2)) {
            assertTrue(stand.canInsert(slot, new ItemStack(Item.potion), 2));
            assertTrue(stand.canInsert(slot, new ItemStack(Item.glassBottle), 2), "an empty bottle");
            assertFalse(stand.canInsert(slot, new ItemStack(Item.netherWart), 2), "nether wart");
        }
    }

    @Test
    void redstoneOreGlowsWhenPlacedTouchedOrUsedAndAnUpdateDimsIt() {
        Item ore = Item.itemsById[Block.redstoneOreBlock.blockId];
        // Placing the ore item on top of the floor (side 1) puts down the glowing form at 0,1,0.
        ore.onItemUse(new ItemStack(ore), null, world, 0, 0, 0, 1, 0.5F, 1.0F, 0.5F);
        assertEquals(Block.redstoneOreGlowingBlock.blockId, world.getBlockId(0, 1, 0), "placing lights it");
        // A random tick on the glowing ore turns it back into the plain form.
        Block.redstoneOreGlowingBlock.randomTick(world, 0, 1, 0, world.rand);
        assertEquals(Block.redstoneOreBlock.blockId, world.getBlockId(0, 1, 0));

        // Activation returns false, yet it still lights the ore.
        assertFalse(Block.redstoneOreBlock.onBlockActivated(world, 0, 1, 0, null, 1, 0, 0, 0));
        assertEquals(Block.redstoneOreGlowingBlock.blockId, world.getBlockId(0, 1, 0));
        // The ore is dimmed first, so the harvest call below is what lights it again.
        Block.redstoneOreGlowingBlock.randomTick(world, 0, 1, 0, world.rand);
        Block.redstoneOreBlock.onBlockHarvested(world, 0, 1, 0, null);
        assertEquals(Block.redstoneOreGlowingBlock.blockId, world.getBlockId(0, 1, 0), "walked on");

        // Dimmed ore is left alone by an update; both kinds drop 4-5 redstone plus up to the fortune.
        Block.redstoneOreBlock.randomTick(world, 5, 5, 5, world.rand);
        assertEquals(0, world.getBlockId(5, 5, 5));
        // A fixed seed makes the 50 draws repeatable; with fortune 2, each draw must be between 4
        // and 7.
        Random random = new Random(1);
        for (int i = 0; i < 50; i++) {
            int n = Block.redstoneOreGlowingBlock.quantityDroppedWithBonus(2, random);
            assertTrue(n >= 4 && n <= 7, "dropped " + n);
        }
        assertEquals(Item.redstone.itemId, Block.redstoneOreGlowingBlock.idDropped(0, random, 0));
        // The glowing ore's stacked form is the plain ore block.
        assertEquals(Block.redstoneOreBlock.blockId, Block.redstoneOreGlowingBlock.createStackedBlock(0).itemId);
    }
}
