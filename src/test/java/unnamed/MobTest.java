/*
 * Exercises mobs in plain Worlds advanced by tick, with no running game. floor lays grass at y 63
 * and spawn sets an entity at y 64 plus its yOffset, so a test lays out terrain, spawns, ticks a
 * given number of times, then checks positions, health, effects and entities. playerHolding spawns
 * a RemotePlayer with a stack in the selected slot for feeding tests, and pond gives still water
 * with a stone wall for the boat tests. The expected speeds, durations and health values sit in
 * the assertions, with notes on how they come about.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Mobs, their goals, breeding, damage, potion effects and vehicles, ticked by a plain world. */
class MobTest {

    /** A world with a grass floor at y 63 from -r to r. */
    static World floor(int r) {
        World world = new World();
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                world.setBlock(x, 63, z, Block.grassBlock.blockId);
            }
        }
        return world;
    }

    static <T extends Entity> T spawn(World world, T entity, double x, double z) {
        // 64 is the cell just above the y-63 floor, and the entity's yOffset is added on top of
        // it.
        entity.setPosition(x, 64.0D + entity.yOffset, z);
        world.spawnEntityInWorld(entity);
        return entity;
    }

    static void tick(World world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            // One world tick each; the poison and body-removal timings in these tests count in
            // these ticks.
            world.tick();
        }
    }

    static RemotePlayer playerHolding(World world, Item item, int count, double x, double z) {
        RemotePlayer player = spawn(world, new RemotePlayer(world, "Alex"), x, z);
        // The stack goes into the selected slot, so getCurrentEquippedItem returns it.
        player.inventory.setSlot(player.inventory.currentItem, new ItemStack(item, count));
        return player;
    }

    @Test
    void aGolemChoosesToChaseItsTargetAndHitsIt() {
        World world = floor(20);
        VillageGolem golem = spawn(world, new VillageGolem(world), 0.5D, 0.5D);
        // Ten blocks apart along x, on a floor 41 blocks wide.
        Zombie zombie = spawn(world, new Zombie(world), 10.5D, 0.5D);
        // The target is set directly rather than found by the golem's own targeting.
        golem.setAttackTarget(zombie);
        tick(world, 1);
        // The chase (priority 1) shares mutex bits with wandering (2) and wins over it: the golem
        // walks at the chase's speed (0.25: a full step, 0.98 after the tick's slowdown; wandering's
        // 0.16 would give about 0.63).
        assertTrue(golem.moveForward > 0.9F);
        assertFalse(golem.getNavigator().isDone());
        // 80 more ticks are allowed to cover the ten blocks and land a hit.
        tick(world, 80);
        assertTrue(golem.getDistanceToEntity(zombie) < 4.0F, "the golem walked up to the zombie");
        assertTrue(zombie.getHealth() < zombie.getMaxHealth(), "and hit it");
        // Once the target is gone the chase stops at the next update.
        golem.setAttackTarget(null);
        tick(world, 1);
        // Stopping clears its path: the golem has none, or wanders at wandering's speed.
        assertTrue(golem.getNavigator().isDone() || golem.moveForward < 0.9F);
    }

    @Test
    void aCaveSpiderHuntsTheNearestPlayerAndPoisonsFromNormalDifficulty() {
        // Each difficulty from 1 to 3 gets a fresh world, with the spider starting three blocks
        // from the player.
        for (int difficulty = 1; difficulty <= 3; difficulty++) {
            World world = floor(20);
            world.difficulty = difficulty;
            RemotePlayer player = spawn(world, new RemotePlayer(world, "Alex"), 3.5D, 0.5D);
            CaveSpider spider = spawn(world, new CaveSpider(world), 0.5D, 0.5D);
            tick(world, 100);
            assertTrue(spider.getDistanceToEntity(player) < 2.0F, "the spider chased the player");
            PotionEffect poison = player.getActivePotionEffect(Effects.poison);
            if (difficulty == 1) {
                assertNull(poison, "easy: the bite does not poison");
            } else {
                assertNotNull(poison, "difficulty " + difficulty + " poisons");
                // 7 seconds on normal, 15 on hard, counted in ticks and already ticking down.
                int full = difficulty == 2 ? 140 : 300;
                // The 60-tick window allows for ticks since the bite; on normal, for example, the
                // duration must be above 80 and at most 140.
                assertTrue(poison.getDuration() > full - 60 && poison.getDuration() <= full, "duration " + poison.getDuration());
            }
        }
    }

    @Test
    void twoChickensFedSeedsBreedAChick() {
        World world = floor(20);
        // Ten seeds in hand, with the player six blocks away along z; canInteractWith feeds each
        // chicken.
        RemotePlayer player = playerHolding(world, Item.seeds, 10, 0.5D, 6.5D);
        Chicken hen = spawn(world, new Chicken(world), 0.5D, 0.5D);
        Chicken rooster = spawn(world, new Chicken(world), 3.5D, 0.5D);
        assertTrue(hen.canInteractWith(player));
        assertTrue(rooster.canInteractWith(player));
        assertTrue(hen.isInLove() && rooster.isInLove());
        tick(world, 200);
        List chickens = world.getEntitiesWithinAABB(Chicken.class, AxisAlignedBB.getBoundingBox(-30, 0, -30, 30, 128, 30));
        // The box covers the whole floor, so the three are both parents and the chick.
        assertEquals(3, chickens.size());
        assertTrue(chickens.stream().anyMatch(c -> ((Chicken) c).isChild()), "a chick hatched");
        // Both parents rest for a while and are out of love.
        assertTrue(hen.getAge() > 5000 && rooster.getAge() > 5000);
        assertFalse(hen.isInLove() || rooster.isInLove());
        assertEquals(8, player.getCurrentEquippedItem().stackSize, "one seed eaten by each");
    }

    @Test
    void aCreatureWithAHomeButNoPathPicksWanderTargetsInsideItsHome() {
        World world = floor(20);
        Chicken hen = spawn(world, new Chicken(world), 0.5D, 0.5D);
        // Home is centred at (0, 64, 0) with range 3. Any target findRandomTarget returns must lie
        // inside it, while a null result is allowed.
        hen.setHomeArea(0, 64, 0, 3);
        for (int i = 0; i < 30; i++) {
            Vec3 target = RandomPositionGenerator.findRandomTarget(hen, 10, 3);
            if (target != null) {
                assertTrue(hen.isWithinHomeDistance((int) target.xCoord, (int) target.yCoord, (int) target.zCoord),
                        "a target inside the home range: " + target.xCoord + " " + target.zCoord);
            }
        }
    }

    @Test
    void onlySeedsCharmAChickenAndOnlyAnAdultOffCooldown() {
        World world = floor(8);
        Chicken chicken = spawn(world, new Chicken(world), 0.5D, 0.5D);
        RemotePlayer withWheat = playerHolding(world, Item.wheat, 5, 2.5D, 0.5D);
        // The return value is ignored; only the love flag and the stack size are checked.
        chicken.canInteractWith(withWheat);
        assertFalse(chicken.isInLove(), "wheat is not a chicken's breeding item");
        assertEquals(5, withWheat.getCurrentEquippedItem().stackSize);

        RemotePlayer withSeeds = playerHolding(world, Item.seeds, 1, -2.5D, 0.5D);
        // A positive age is a parent's cooldown, a negative one a chick's, and 0 is an adult that
        // can breed.
        chicken.setAge(600);
        chicken.canInteractWith(withSeeds);
        assertFalse(chicken.isInLove(), "a parent on cooldown");
        chicken.setAge(-600);
        chicken.canInteractWith(withSeeds);
        assertFalse(chicken.isInLove(), "a chick");
        chicken.setAge(0);
        assertTrue(chicken.canInteractWith(withSeeds));
        assertTrue(chicken.isInLove());
        assertNull(withSeeds.getCurrentEquippedItem(), "the last seed empties the slot");
        // Getting hurt ends the love.
        chicken.attackEntityFrom(DamageSource.generic, 1);
        assertFalse(chicken.isInLove());
        // A chick grows up one tick at a time.
        chicken.setAge(-3);
        // Age -3 reaches 0 after three ticks.
        tick(world, 3);
        assertFalse(chicken.isChild());
    }

    @Test
    void poisonHurtsEveryTwentyFiveTicksUntilItRunsOut() {
        World world = floor(4);
        Zombie zombie = spawn(world, new Zombie(world), 0.5D, 0.5D);
        // 100 ticks of poison at amplifier 0.
        zombie.addPotionEffect(new PotionEffect(Effects.poison.id, 100, 0));
        tick(world, 99);
        // After 99 ticks one tick of poison is left and it is still active; the next tick ends it.
        assertEquals(96, zombie.getHealth(), "hurt at 100, 75, 50 and 25 ticks left");
        assertTrue(zombie.isPotionActive(Effects.poison));
        tick(world, 1);
        assertFalse(zombie.isPotionActive(Effects.poison));
        // The fourth logged hit, at index 3, carries the magic damage source.
        assertEquals(DamageSource.magic, zombie.combatTracker.hits.get(3).getDamageSource());
    }

    @Test
    void lavaAndFireBurnAMobWhileWaterLeavesItBe() {
        World world = floor(8);
        // Each hazard sits in the cell a villager is spawned into, one villager per hazard, with
        // the three spread apart along x.
        world.setBlock(0, 64, 0, Block.stillWaterBlock.blockId);
        world.setBlock(4, 64, 0, Block.stillLavaBlock.blockId);
        world.setBlock(-5, 64, 0, Block.fireBlock.blockId);
        EntityVillager wet = spawn(world, new EntityVillager(world), 0.5D, 0.5D);
        EntityVillager lava = spawn(world, new EntityVillager(world), 4.5D, 0.5D);
        EntityVillager fire = spawn(world, new EntityVillager(world), -4.5D, 0.5D);
        // A single tick is enough for lava and fire to set alight and hurt.
        tick(world, 1);
        assertEquals(20, wet.getHealth());
        assertFalse(wet.isBurning());
        assertTrue(lava.getHealth() < 20 && lava.isBurning());
        assertTrue(fire.getHealth() < 20 && fire.isBurning());
    }

    @Test
    void aStrongerEffectReplacesAWeakerOneAndAnEqualOneKeepsTheLongerTime() {
        World world = floor(2);
        Zombie zombie = spawn(world, new Zombie(world), 0.5D, 0.5D);
        // An ambient speed effect of 400, then a plain one of 100 at the same amplifier: the time
        // stays 400 and the ambient flag is cleared.
        zombie.addPotionEffect(new PotionEffect(Effects.speed.id, 400, 0, true));
        zombie.addPotionEffect(new PotionEffect(Effects.speed.id, 100, 0));
        PotionEffect speed = zombie.getActivePotionEffect(Effects.speed);
        assertEquals(400, speed.getDuration());
        assertFalse(speed.isAmbient(), "a plain effect clears the ambient flag");
        // Amplifier 1 beats 0, and its 50 ticks replace the 400 even though they are shorter.
        zombie.addPotionEffect(new PotionEffect(Effects.speed.id, 50, 1));
        assertEquals(1, speed.getAmplifier());
        assertEquals(50, speed.getDuration());
        zombie.addPotionEffect(new PotionEffect(Effects.speed.id, 900, 0));
        assertEquals(50, speed.getDuration(), "a weaker effect changes nothing");
        // Amplifier 1 is printed as x 2.
        assertEquals("potion.moveSpeed x 2, Duration: 50", speed.toString());
        // Saved id and amplifier are bytes.
        PotionEffect read = PotionEffect.readCustomNBT(new PotionEffect(Effects.speed.id, 20, 200).writeCustomNBT(new NBTTagCompound("e")));
        assertEquals(-56, read.getAmplifier());
        assertEquals(20, read.getDuration());
    }

    @Test
    void damageSourcesNameWhoHitAndTheCombatLogKeepsIt() {
        World world = floor(4);
        Zombie zombie = spawn(world, new Zombie(world), 0.5D, 0.5D);
        Chicken chicken = spawn(world, new Chicken(world), 2.5D, 0.5D);
        RemotePlayer player = spawn(world, new RemotePlayer(world, "Alex"), -2.5D, 0.5D);
        // Built but never spawned; it serves only as the causing entity.
        PrimedTnt tnt = new PrimedTnt(world);

        assertTrue(new EntityDamageSource("mob", zombie).isLivingSource());
        assertFalse(new EntityDamageSource("player", player).isLivingSource(), "players do not count as living sources");
        IndirectEntityDamageSource thrown = new IndirectEntityDamageSource("thrown", tnt, player);
        // The constructor's second argument (the tnt) comes back from getCausingEntity, and its
        // third (the player) from getSource.
        assertSame(player, thrown.getSource());
        assertSame(tnt, thrown.getCausingEntity());

        zombie.attackEntityAsMob(chicken);
        CombatEntry hit = chicken.combatTracker.hits.get(0);
        assertTrue(hit.hasLivingSource());
        // The chicken had 4 health before the zombie's hit of 50.
        assertEquals(4, hit.getHealthBefore(), "the chicken's health before the hit");
        assertEquals(zombie.getDisplayName(), hit.getSourceEntityName());
        assertEquals(50.0F, hit.getDamage());
        assertTrue(chicken.getHealth() <= 0, "a zombie's 50 kills a chicken");
        // Nineteen ticks after death the body is still loaded, and the twentieth removes it.
        tick(world, 19);
        assertTrue(world.loadedEntityList.contains(chicken));
        tick(world, 1);
        assertFalse(world.loadedEntityList.contains(chicken), "the body goes 20 ticks after death");

        // Out-of-world damage of 5 is logged as Float.MAX_VALUE, with no source entity.
        zombie.attackEntityFrom(DamageSource.outOfWorld, 5);
        CombatEntry fall = zombie.combatTracker.hits.get(0);
        assertFalse(fall.hasLivingSource());
        assertNull(fall.getSourceEntityName());
        assertEquals(Float.MAX_VALUE, fall.getDamage(), "out-of-world damage reads as unlimited");
    }

    @Test
    void aPlayersWolfTurnsOnWhatHeHitsAndATeammateIsHurtOnlyWithFriendlyFire() {
        World world = floor(8);
        ScorePlayerTeam team = new ScorePlayerTeam();
        // Every player lands on the one team, so Alex and Steve are teammates.
        world.scoreboard = new Scoreboard() {
            @Override
            public ScorePlayerTeam getPlayersTeam(String player) {
                return team;
            }
        };
        RemotePlayer alex = spawn(world, new RemotePlayer(world, "Alex"), 0.5D, 0.5D);
        RemotePlayer steve = spawn(world, new RemotePlayer(world, "Steve"), 2.5D, 0.5D);
        EntityWolf wolf = spawn(world, new EntityWolf(world), 0.5D, 3.5D);
        // Tamed and owned by name, so the owner hitting the zombie sets the wolf's target.
        wolf.setTamed(true);
        wolf.setOwnerName("Alex");
        Zombie zombie = spawn(world, new Zombie(world), 3.5D, 3.5D);
        alex.attackTargetEntityWithItem(zombie);
        assertSame(zombie, wolf.getAttackTarget());
        // A new team allows friendly fire until it is switched off.
        assertTrue(steve.canBeAttackedBy(alex), "the team allows friendly fire");
        team.setAllowFriendlyFire(false);
        assertFalse(steve.canBeAttackedBy(alex));
    }

    @Test
    void theDragonFliesWhileAliveAndRisesForTenSecondsWhenKilled() {
        // No floor here, since the dragon flies.
        World world = new World();
        EnderDragon dragon = spawn(world, new EnderDragon(world), 0.5D, 0.5D);
        // The target is 40 blocks along x, at y 64.
        dragon.targetX = 40.5D;
        dragon.targetY = 64.0D;
        tick(world, 40);
        assertTrue(Math.abs(dragon.posX - 0.5D) + Math.abs(dragon.posZ - 0.5D) > 5.0D, "it flew off");
        assertEquals(dragon.getMaxHealth(), dragon.getHealthValue());
        // Its healing crystal blown up costs it 10.
        dragon.nearestCrystal = new EnderCrystal(world);
        dragon.nearestCrystal.setDead();
        tick(world, 1);
        assertEquals(dragon.getMaxHealth() - 10, dragon.getHealth());
        // At health 0 the dragon stays alive for 199 ticks, rising about 19.9 blocks (0.1 a tick)
        // and leaving experience orbs nearby; the 200th tick ends it.
        dragon.setHealth(0);
        double y = dragon.posY;
        tick(world, 199);
        assertFalse(dragon.isDead);
        assertEquals(y + 19.9D, dragon.posY, 0.5D);
        assertTrue(world.getEntitiesWithinAABB(EntityXPOrb.class, dragon.boundingBox.expand(2, 30, 2)).size() > 0);
        tick(world, 1);
        assertTrue(dragon.isDead);
    }

    /** A pond of still water at y 63 from -r to r, with a stone wall at x 4 from z -2 to 2. */
    static World pond(int r) {
        World world = new World();
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                // Stone one layer down gives the pond a bottom.
                world.setBlock(x, 62, z, Block.stoneBlock.blockId);
                world.setBlock(x, 63, z, Block.stillWaterBlock.blockId);
            }
        }
        for (int z = -2; z <= 2; z++) {
            // The wall is two blocks high at x 4 and reaches above the water, so it stops a boat
            // moving along x.
            world.setBlock(4, 63, z, Block.stoneBlock.blockId);
            world.setBlock(4, 64, z, Block.stoneBlock.blockId);
        }
        return world;
    }

    @Test
    void aFastBoatBreaksOnAWallIntoPlanksAndSticks() {
        World world = pond(10);
        EntityBoat boat = new EntityBoat(world, 0.5D, 63.5D, 0.5D);
        world.spawnEntityInWorld(boat);
        // 0.3 a tick along x, toward the wall at x 4.
        boat.motionX = 0.3D;
        tick(world, 40);
        assertTrue(boat.isDead);
        List drops = world.getEntitiesWithinAABB(EntityItem.class, AxisAlignedBB.getBoundingBox(-10, 0, -10, 10, 128, 10));
        // Five drops, three of them planks, leaving two of another item.
        assertEquals(5, drops.size());
        long planks = drops.stream().filter(d -> ((EntityItem) d).getEntityItem().itemId == Block.woodPlanksBlock.blockId).count();
        assertEquals(3, planks);
    }

    @Test
    void aSlowBoatOnlyBumpsAndPrimedTntGoesOffAfterItsFuse() {
        World world = pond(10);
        EntityBoat boat = new EntityBoat(world, 0.5D, 63.5D, 0.5D);
        world.spawnEntityInWorld(boat);
        // Half the speed of the breaking test.
        boat.motionX = 0.15D;
        world.setBlock(-5, 63, 0, Block.grassBlock.blockId);
        // Grass at (-5, 63, 0) under the TNT, which starts one block above it.
        PrimedTnt tnt = new PrimedTnt(world, -4.5D, 64.5D, 0.5D, null);
        world.spawnEntityInWorld(tnt);
        tick(world, 80);
        assertFalse(boat.isDead, "0.15 a tick is too slow to break, and water does not hurt it");
        assertTrue(boat.posX > 2.0D && boat.posX < 3.5D, "it floated up to the wall");
        assertEquals(64.0D, boat.posY, 0.5D, "afloat");
        assertFalse(tnt.isDead, "the fuse of 80 is checked before it counts down");
        // Resting on the grass, its bottom is at y 64.
        assertEquals(64.0D, tnt.boundingBox.minY, 0.01D);
        // The 81st tick sets it off.
        tick(world, 1);
        assertTrue(tnt.isDead);
    }
}
