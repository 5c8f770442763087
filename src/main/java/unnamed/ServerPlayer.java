package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ServerPlayer extends EntityPlayer implements ContainerListener {

   private I18n languageManager;
   public PlayerConnection connection;
   public net.minecraft.server.MinecraftServer server;
   public PlayerInteractionManager interactionManager;
   public double managedPosX;
   public double managedPosZ;
   public final List pendingChunks;
   public final List pendingDestroyIds;
   private int lastHealth;
   private int lastFoodLevel;
   private boolean lastSaturationZero;
   private int lastExperienceTotal;
   private int invulnerableTicks;
   private int viewDistance;
   private int skinParts;
   private boolean chatColorsEnabled;
   private int windowCounter;
   public boolean silent;
   public int ticksPlayed;
   public boolean sleepRequested;


   public ServerPlayer(net.minecraft.server.MinecraftServer server, World world, String username, PlayerInteractionManager interactionManager) {
      super(world);
      this.languageManager = new I18n("en_US");
      this.pendingChunks = new LinkedList();
      this.pendingDestroyIds = new LinkedList();
      this.lastHealth = -99999999;
      this.lastFoodLevel = -99999999;
      this.lastSaturationZero = true;
      this.lastExperienceTotal = -99999999;
      this.invulnerableTicks = 60;
      this.viewDistance = 0;
      this.skinParts = 0;
      this.chatColorsEnabled = true;
      this.windowCounter = 0;
      this.sleepRequested = false;
      interactionManager.player = this;
      this.interactionManager = interactionManager;
      this.viewDistance = server.getPlayerList().getViewDistance();
      BlockPos spawn = world.getSpawnPoint();
      int x = spawn.x;
      int z = spawn.z;
      int y = spawn.y;
      // scatter the spawn position around the world spawn point
      if(!world.worldInfo.hardcore && world.getWorldInfo().getGameType() != GameType.ADVENTURE) {
         int spread = Math.max(5, server.getSpawnProtectionSize() - 6);
         x += rand.nextInt(spread * 2) - spread;
         z += rand.nextInt(spread * 2) - spread;
         y = world.getTopSolidOrLiquidBlock(x, z);
      }

      this.server = server;
      this.stepHeight = 0.0F;
      this.username = username;
      this.yOffset = 0.0F;
      this.resetPositionAndRotation((double)x + 0.5D, (double)y, (double)z + 0.5D, 0.0F, 0.0F);

      while(!world.getCollidingBoundingBoxes(this, this.boundingBox).isEmpty()) {
         this.setPosition(this.posX, this.posY + 1.0D, this.posZ);
      }

   }

   @Override
   public void readEntityFromNBT(NBTTagCompound nbt) {
      super.readEntityFromNBT(nbt);
      if(nbt.hasKey("playerGameType")) {
         if(net.minecraft.server.MinecraftServer.getServer().isSinglePlayer()) {
            this.interactionManager.setGameType(net.minecraft.server.MinecraftServer.getServer().getDefaultGameType());
         } else {
            this.interactionManager.setGameType(GameType.getById(nbt.getInteger("playerGameType")));
         }
      }

   }

   @Override
   public void writeEntityToNBT(NBTTagCompound nbt) {
      super.writeEntityToNBT(nbt);
      nbt.setInteger("playerGameType", this.interactionManager.getGameType().getId());
   }

   @Override
   public void addExperienceLevel(int amount) {
      super.addExperienceLevel(amount);
      this.lastExperienceTotal = -1;
   }

   public void listenToContainer() {
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   protected void setDefaultEyeHeight() {
      this.yOffset = 0.0F;
   }

   @Override
   public float getEyeHeight() {
      return 1.62F;
   }

   @Override
   public void onLivingUpdate() {
      this.interactionManager.updateInteraction();
      --this.invulnerableTicks;
      this.openContainer.detectAndSendChanges();

      while(!this.pendingDestroyIds.isEmpty()) {
         int count = Math.min(this.pendingDestroyIds.size(), 127);
         int[] ids = new int[count];
         Iterator iterator = this.pendingDestroyIds.iterator();
         int index = 0;

         while(iterator.hasNext() && index < count) {
            ids[index++] = ((Integer)iterator.next()).intValue();
            iterator.remove();
         }

         this.connection.sendPacket(new DestroyEntitiesPacket(ids));
      }

      if(!this.pendingChunks.isEmpty()) {
         ArrayList chunks = new ArrayList();
         Iterator pending = this.pendingChunks.iterator();
         ArrayList tileEntities = new ArrayList();

         while(pending.hasNext() && chunks.size() < 5) {
            ChunkCoordIntPair coords = (ChunkCoordIntPair)pending.next();
            pending.remove();
            if(coords != null && this.world.blockExists(coords.chunkX << 4, 0, coords.chunkZ << 4)) {
               chunks.add(this.world.getChunkFromChunkCoords(coords.chunkX, coords.chunkZ));
               tileEntities.addAll(((ServerWorld)this.world).getTileEntitiesInArea(coords.chunkX * 16, 0, coords.chunkZ * 16, coords.chunkX * 16 + 16, 256, coords.chunkZ * 16 + 16));
            }
         }

         if(!chunks.isEmpty()) {
            this.connection.sendPacket(new ChunkBatchPacket(chunks));

            Iterator sendIterator;
            TileEntity tileEntity;
            for(sendIterator = tileEntities.iterator(); sendIterator.hasNext(); this.sendTrackedUpdate(tileEntity)) {
               tileEntity = (TileEntity)sendIterator.next();
            }

            sendIterator = chunks.iterator();

            while(sendIterator.hasNext()) {
               Chunk chunk = (Chunk)sendIterator.next();
               this.getWorldServer().getPlayerManager().sendChunk(this, chunk);
            }
         }
      }

   }

   @Override
   public void addScore(int amount) {
      super.addScore(amount);
      Iterator iterator = this.getWorldScoreboard().getObjectivesFromCriteria(ObjectiveCriteria.totalKillCount).iterator();

      while(iterator.hasNext()) {
         ScoreObjective objective = (ScoreObjective)iterator.next();
         this.getWorldScoreboard().getValueFromObjective(this.getPlayerName(), objective).addPlayers(Arrays.asList(new EntityPlayer[]{this}));
      }

   }

   public void sendPlayerUpdates() {
      try {
         super.onLivingUpdate();

         int i;
         for(i = 0; i < this.inventory.getSize(); ++i) {
            ItemStack stack = this.inventory.getSlot(i);
            if(stack != null && Item.itemsById[stack.itemId].isMapItem() && this.connection.getQueueSize() <= 5) {
               Packet packet = ((MapBaseItem)Item.itemsById[stack.itemId]).createUpdatePacket(stack, this.world, this);
               if(packet != null) {
                  this.connection.sendPacket(packet);
               }
            }
         }

         if(this.getHealth() != this.lastHealth || this.lastFoodLevel != this.foodStats.getFoodLevel() || this.foodStats.getSaturation() == 0.0F != this.lastSaturationZero) {
            this.connection.sendPacket(new ShortPairFloatPacket(this.getHealth(), this.foodStats.getFoodLevel(), this.foodStats.getSaturation()));
            this.lastHealth = this.getHealth();
            this.lastFoodLevel = this.foodStats.getFoodLevel();
            this.lastSaturationZero = this.foodStats.getSaturation() == 0.0F;
         }

         if(this.experienceTotal != this.lastExperienceTotal) {
            this.lastExperienceTotal = this.experienceTotal;
            this.connection.sendPacket(new FloatShortPacket(this.experienceProgress, this.experienceTotal, this.experienceLevel));
         }
      } catch (Throwable throwable) {
         CrashReport crashreport = CrashReport.makeCrashReport(throwable, "Ticking player");
         CrashReportCategory crashreportcategory = crashreport.makeCategory("Player being ticked");
         this.addToCrashReport(crashreportcategory);
         throw new ReportedException(crashreport);
      }
   }

   @Override
   public void onKilledBy(DamageSource source) {
      this.server.getPlayerList().broadcastMessage(source.getDeathMessage(this));
      if(!this.world.getGameRules().getGameRuleBooleanValue("keepInventory")) {
         this.inventory.dropAllItems();
      }

      Collection collection = this.world.getScoreboard().getObjectivesFromCriteria(ObjectiveCriteria.deathCount);
      Iterator iterator = collection.iterator();

      while(iterator.hasNext()) {
         ScoreObjective objective = (ScoreObjective)iterator.next();
         Score score = this.getWorldScoreboard().getValueFromObjective(this.getPlayerName(), objective);
         score.increment();
      }

      EntityLiving killer = this.getLastAttacker();
      if(killer != null) {
         killer.onKillEntity(this, this.scoreValue);
      }

   }

   @Override
   public boolean attackEntityFrom(DamageSource source, int amount) {
      if(this.isInvulnerable()) {
         return false;
      } else {
         boolean pvpFall = this.server.isDedicatedServer() && this.server.isPVPEnabled() && "fall".equals(source.damageType);
         if(!pvpFall && this.invulnerableTicks > 0 && source != DamageSource.outOfWorld) {
            return false;
         } else {
            if(source instanceof EntityDamageSource) {
               Entity entity = source.getSource();
               if(entity instanceof EntityPlayer && !this.canAttackPlayer((EntityPlayer)entity)) {
                  return false;
               }

               if(entity instanceof EntityArrow) {
                  EntityArrow arrow = (EntityArrow)entity;
                  if(arrow.shootingEntity instanceof EntityPlayer && !this.canAttackPlayer((EntityPlayer)arrow.shootingEntity)) {
                     return false;
                  }
               }
            }

            return super.attackEntityFrom(source, amount);
         }
      }
   }

   @Override
   public boolean canAttackPlayer(EntityPlayer player) {
      return !this.server.isPVPEnabled()?false:super.canAttackPlayer(player);
   }

   @Override
   public void changeDimension(int targetDimension) {
      if(this.dimension == 1 && targetDimension == 1) {
         this.addStat(AchievementList.theEnd2);
         this.world.removeEntity(this);
         this.sleepRequested = true;
         this.connection.sendPacket(new GameStatePacket(4, 0));
      } else {
         if(this.dimension == 0 && targetDimension == 1) {
            this.addStat(AchievementList.theEnd);
            BlockPos blockpos = this.server.getWorldForDimension(targetDimension).getEntrancePoint();
            if(blockpos != null) {
               this.connection.teleport((double)blockpos.x, (double)blockpos.y, (double)blockpos.z, 0.0F, 0.0F);
            }

            targetDimension = 1;
         } else {
            this.addStat(AchievementList.portal);
         }

         this.server.getPlayerList().transferPlayerToDimension(this, targetDimension);
         this.lastExperienceTotal = -1;
         this.lastHealth = -1;
         this.lastFoodLevel = -1;
      }

   }

   private void sendTrackedUpdate(TileEntity tileEntity) {
      if(tileEntity != null) {
         Packet packet = tileEntity.getDescriptionPacket();
         if(packet != null) {
            this.connection.sendPacket(packet);
         }
      }

   }

   @Override
   public void onItemPickup(Entity entity, int amount) {
      super.onItemPickup(entity, amount);
      this.openContainer.detectAndSendChanges();
   }

   @Override
   public SleepResult trySleepAt(int x, int y, int z) {
      SleepResult result = super.trySleepAt(x, y, z);
      if(result == SleepResult.OK) {
         BlockActionPacket packet = new BlockActionPacket(this, 0, x, y, z);
         this.getWorldServer().getPlayerManager().sendToAll(this, packet);
         this.connection.teleport(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
         this.connection.sendPacket(packet);
      }

      return result;
   }

   @Override
   public void wakeUpPlayer(boolean wakeImmediately, boolean updateWorld, boolean setSpawn) {
      if(this.isPlayerSleeping()) {
         this.getWorldServer().getPlayerManager().sendToNearby(this, new EntityEventPacket(this, 3));
      }

      super.wakeUpPlayer(wakeImmediately, updateWorld, setSpawn);
      if(this.connection != null) {
         this.connection.teleport(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
      }

   }

   @Override
   public void mountEntity(Entity passenger) {
      super.mountEntity(passenger);
      this.connection.sendPacket(new AttachEntityPacket(this, this.ridingEntity));
      this.connection.teleport(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
   }

   @Override
   protected void updateFallState(double distance, boolean onGround) {}

   public void handleFall(double distance, boolean onGround) {
      super.updateFallState(distance, onGround);
   }

   private void nextWindowId() {
      this.windowCounter = this.windowCounter % 100 + 1;
   }

   @Override
   public void displayGUIWorkbench(int x, int y, int z) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 1, "Crafting", 9, true));
      this.openContainer = new WorkbenchContainer(this.inventory, this.world, x, y, z);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIEnchantment(int x, int y, int z, String name) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 4, name == null?"":name, 9, name != null));
      this.openContainer = new EnchantmentMenu(this.inventory, this.world, x, y, z);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIAnvil(int x, int y, int z) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 8, "Repairing", 9, true));
      this.openContainer = new RepairContainer(this.inventory, this.world, x, y, z, this);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIChest(ItemStorage inventory) {
      if(this.openContainer != this.playerContainer) {
         this.closeScreen();
      }

      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 0, inventory.getName(), inventory.getSize(), inventory.hasCustomName()));
      this.openContainer = new ContainerChest(this.inventory, inventory);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIHopper(TileEntityHopper hopper) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 9, hopper.getName(), hopper.getSize(), hopper.hasCustomName()));
      this.openContainer = new ExternalInventoryContainer(this.inventory, hopper);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIHopperMinecart(MinecartHopper hopper) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 9, hopper.getName(), hopper.getSize(), hopper.hasCustomName()));
      this.openContainer = new ExternalInventoryContainer(this.inventory, hopper);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIFurnace(TileEntityFurnace furnace) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 2, furnace.getName(), furnace.getSize(), furnace.hasCustomName()));
      this.openContainer = new FurnaceContainer(this.inventory, furnace);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIDispenser(TileEntityDispenser container) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, container instanceof TileEntityDropper?10:3, container.getName(), container.getSize(), container.hasCustomName()));
      this.openContainer = new DispenserContainer(this.inventory, container);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIBrewingStand(TileEntityBrewingStand stand) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 5, stand.getName(), stand.getSize(), stand.hasCustomName()));
      this.openContainer = new ContainerBrewingStand(this.inventory, stand);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIBeacon(BeaconEntity beacon) {
      this.nextWindowId();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 7, beacon.getName(), beacon.getSize(), beacon.hasCustomName()));
      this.openContainer = new BeaconContainer(this.inventory, beacon);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
   }

   @Override
   public void displayGUIMerchant(TileEntitySign sign, String name) {
      this.nextWindowId();
      this.openContainer = new VillagerContainer(this.inventory, sign, this.world);
      this.openContainer.windowId = this.windowCounter;
      this.openContainer.addListener((ContainerListener) this);
      ItemStorage merchantInventory = ((VillagerContainer)this.openContainer).getMerchantInventory();
      this.connection.sendPacket(new OpenWindowPacket(this.windowCounter, 6, name == null?"":name, merchantInventory.getSize(), name != null));
      MerchantRecipeList recipes = sign.getRecipes(this);
      if(recipes != null) {
         try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(this.windowCounter);
            recipes.writeData(out);
            this.connection.sendPacket(new CustomPayloadPacket("MC|TrList", bytes.toByteArray()));
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

   }

   public void onSlotChanged(Container container, int slot, ItemStack stack) {
      if(!(container.getSlot(slot) instanceof CraftingResultSlot)) {
         if(!this.silent) {
            this.connection.sendPacket(new SetSlotPacket(container.windowId, slot, stack));
         }
      }
   }

   public void sendContainerContents(Container container) {
      this.onContainerItemsUpdated(container, container.getSlotCount());
   }

   public void onContainerItemsUpdated(Container container, List items) {
      this.connection.sendPacket(new WindowItemsPacket(container.windowId, items));
      this.connection.sendPacket(new SetSlotPacket(-1, -1, this.inventory.getCursorStack()));
   }

   public void onProgressChanged(Container container, int property, int value) {
      this.connection.sendPacket(new WindowPropertyPacket(container.windowId, property, value));
   }

   @Override
   public void closeScreen() {
      this.connection.sendPacket(new CloseWindowPacket(this.openContainer.windowId));
      this.restoreDefaultContainer();
   }

   public void sendCursorItem() {
      if(!this.silent) {
         this.connection.sendPacket(new SetSlotPacket(-1, -1, this.inventory.getCursorStack()));
      }
   }

   public void restoreDefaultContainer() {
      this.openContainer.onContainerClosed(this);
      this.openContainer = this.playerContainer;
   }

   @Override
   public void addStatAmount(StatBase stat, int amount) {
      if(stat != null) {
         if(!stat.isIndependent) {
            while(amount > 100) {
               this.connection.sendPacket(new ExperiencePacket(stat.statId, 100));
               amount -= 100;
            }

            this.connection.sendPacket(new ExperiencePacket(stat.statId, amount));
         }
      }
   }

   public void checkRidingState() {
      if(this.riddenByEntity != null) {
         this.riddenByEntity.mountEntity(this);
      }

      if(this.sleeping) {
         this.wakeUpPlayer(true, false, false);
      }

   }

   public void resetLastHealth() {
      this.lastHealth = -99999999;
   }

   @Override
   public void displayChatMessage(String message) {
      String translated = I18n.getInstance().translate(message);
      this.connection.sendPacket(new ChatMessage(translated));
   }

   @Override
   protected void finishUsingItem() {
      this.connection.sendPacket(new EntityStatusPacket(this.entityId, (byte)9));
      super.finishUsingItem();
   }

   @Override
   public void setItemInUse(ItemStack stack, int duration) {
      super.setItemInUse(stack, duration);
      if(stack != null && stack.getItem() != null && stack.getItem().getItemUseAction(stack) == EnumAction.eat) {
         this.getWorldServer().getPlayerManager().sendToNearby(this, new EntityEventPacket(this, 5));
      }

   }

   @Override
   public void copyFrom(EntityPlayer player, boolean respawn) {
      super.copyFrom(player, respawn);
      this.lastExperienceTotal = -1;
      this.lastHealth = -1;
      this.lastFoodLevel = -1;
      this.pendingDestroyIds.addAll(((ServerPlayer)player).pendingDestroyIds);
   }

   @Override
   protected void onNewPotionEffect(PotionEffect effect) {
      super.onNewPotionEffect(effect);
      this.connection.sendPacket(new EntityEffectPacket(this.entityId, effect));
   }

   @Override
   protected void onChangedPotionEffect(PotionEffect effect) {
      super.onChangedPotionEffect(effect);
      this.connection.sendPacket(new EntityEffectPacket(this.entityId, effect));
   }

   @Override
   protected void onFinishedPotionEffect(PotionEffect effect) {
      super.onFinishedPotionEffect(effect);
      this.connection.sendPacket(new RemoveEntityEffectPacket(this.entityId, effect));
   }

   @Override
   public void setPositionAndUpdate(double x, double y, double z) {
      this.connection.teleport(x, y, z, this.rotationYaw, this.rotationPitch);
   }

   @Override
   public void onCriticalHit(Entity entity) {
      this.getWorldServer().getPlayerManager().sendToNearby(this, new EntityEventPacket(entity, 6));
   }

   @Override
   public void onEnchantmentCritical(Entity entity) {
      this.getWorldServer().getPlayerManager().sendToNearby(this, new EntityEventPacket(entity, 7));
   }

   @Override
   public void sendPlayerAbilities() {
      if(this.connection == null) {
         ;
      } else {
         this.connection.sendPacket(new PlayerAbilitiesPacket(this.abilities));
      }
   }

   public ServerWorld getWorldServer() {
      return (ServerWorld)this.world;
   }

   @Override
   public void setGameType(GameType mode) {
      this.interactionManager.setGameType(mode);
      this.connection.sendPacket(new GameStatePacket(3, mode.getId()));
   }

   public void sendMessage(String chatComponent) {
      this.connection.sendPacket(new ChatMessage(chatComponent));
   }

   public boolean canUseCommand(int level, String command) {
      if("seed".equals(command) && !this.server.isDedicatedServer()) {
         return true;
      } else {
         return !"tell".equals(command) && !"help".equals(command) && !"me".equals(command)?this.server.getPlayerList().isOperator(this.username):true;
      }
   }

   public String getIpAddress() {
      String s = this.connection.networkManager.getRemoteAddress().toString();
      s = s.substring(s.indexOf("/") + 1);
      s = s.substring(0, s.indexOf(":"));
      return s;
   }

   public void handleClientSettings(ClientSettingsPacket packet) {
      if (languageManager.getLanguages().containsKey(packet.getLanguage())) {
         languageManager.loadLanguage(packet.getLanguage(), false);
      }

      // render distance setting is sent as a shift amount
      int distance = 256 >> packet.getRenderDistance();
      if (distance > 3 && distance < 15) {
         this.viewDistance = distance;
      }

      this.skinParts = packet.getSkinParts();
      this.chatColorsEnabled = packet.isChatColorsEnabled();
      if (this.server.isIntegratedServer() && this.server.getServerOwner().equals(this.username)) {
         this.server.setDifficultyForAllWorlds(packet.getDifficulty());
      }

      this.setPlayerFlag(1, !packet.isChatHidden());
   }

   @Override
   public I18n getTranslator() {
      return this.languageManager;
   }

   public int getSkinParts() {
      return this.skinParts;
   }

   public void sendResourcePack(String url, int size) {
      String payload = url + "\u0000" + size;
      this.connection.sendPacket(new CustomPayloadPacket("MC|TPack", payload.getBytes()));
   }

   public BlockPos getPosition() {
      return new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY + 0.5D), MathHelper.floor(this.posZ));
   }
}
