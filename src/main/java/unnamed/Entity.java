/*
 * Simulates a game-world object: position, motion, rotation, a bounding box, fire, water, riding
 * and portal state, and saving to and loading from NBT tag compounds. Each tick onUpdate runs
 * onEntityUpdate, which snapshots the previous position, advances portal timers and handles water,
 * fire, lava and the void, then publishes flags to the DataWatcher. Movement goes through
 * moveEntity, which clips the move against world boxes on the Y, X and Z axes in turn, may retry
 * with a step up, and derives position back from the box. Flags are bits of DataWatcher byte slot
 * 0 and air is short slot 1; the constructor registers both before the subclass's entityInit.
 * Saving writes the shared fields and then writeCustomNBT, and loading mirrors this with
 * readCustomNBT.
 */
package unnamed;

import hacks.AntiWeb;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class Entity
{
  /**
   * Shared by all instances: the constructor assigns its current value and then increments it, so
   * ids start at 0 and rise by one per construction.
   */
  private static int entityCount = 0;

  /**
   * Sole identity used by equals and hashCode.
   */
  public int entityId;

  /**
   * Multiplies the render range in isInRangeToRenderDist; 1.0 gives the plain range of 64 average
   * box edges.
   */
  public double renderDistanceWeight;

  public boolean isDirty;

  public Entity riddenByEntity;

  public Entity ridingEntity;

  public boolean isBlocking;

  public World world;

  public double prevPosX;

  public double prevPosY;

  public double prevPosZ;

  public double posX;

  public double posY;

  public double posZ;

  public double motionX;

  public double motionY;

  public double motionZ;

  public float rotationYaw;

  public float rotationPitch;

  public float prevRotationYaw;

  public float prevRotationPitch;

  /**
   * Final and mutated in place by setPosition, setSize and moveEntity; posX and posZ are its
   * horizontal centre and posY equals minY + yOffset - ySize.
   */
  public final AxisAlignedBB boundingBox = AxisAlignedBB.getBoundingBox( 0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D );

  public boolean onGround = false;

  public boolean isCollidedHorizontally;

  public boolean isCollidedVertically;

  public boolean isCollided = false;

  public boolean velocityChanged = false;

  /**
   * Set by setInWeb and consumed and cleared by the next moveEntity call that is not noClip.
   */
  protected boolean isInWeb;

  public boolean collisionEnabled = true;

  public boolean isDead = false;

  public float yOffset = 0.0F;

  public float width = 0.6F;

  public float height = 1.8F;

  public float prevDistanceWalked = 0.0F;

  public float distanceWalked = 0.0F;

  public float distanceWalkedModified = 0.0F;

  public float fallDistance = 0.0F;

  /**
   * Threshold of distanceWalkedModified at which the next step sound plays; it advances to the
   * walked distance's whole part plus one.
   */
  private int nextStepDistance = 1;

  public double lastTickPosX;

  public double lastTickPosY;

  public double lastTickPosZ;

  /**
   * Raises the box bottom above posY in setPosition; moveEntity multiplies it by 0.4 on each
   * colliding move, and a step-up is only tried while it is under 0.05, unless the entity is
   * sneaking.
   */
  public float ySize = 0.0F;

  /**
   * Height moveEntity tries to climb when a move is blocked horizontally; 0 turns stepping off.
   */
  public float stepHeight = 0.0F;

  /**
   * When true, moveEntity shifts the box with no collision checks at all.
   */
  public boolean noClip = false;

  /**
   * Fraction of the push removed in applyEntityCollision; 0 keeps the full push and 1 removes it.
   */
  public float entityCollisionReduction = 0.0F;

  protected Random rand;

  public int ticksExisted = 0;

  /**
   * After leaving fire, fireTicks is set to minus this value, so it must count back up through
   * zero before contact ignites the entity. With 1: outside fire fireTicks is -1, and the first
   * tick in fire takes it to 0, which calls setFire(8).
   */
  public int fireResistance = 1;

  /**
   * Positive values are remaining burn ticks; zero or negative values are a countdown to ignition
   * while touching fire.
   */
  private int fireTicks = 0;

  protected boolean inWater = false;

  public int hurtResistantTime = 0;

  /**
   * Cleared at the end of the first onEntityUpdate; until then, entering water plays no splash.
   */
  private boolean firstUpdate = true;

  public String customName;

  public String cloakUrl;

  /**
   * Skips fire and lava damage and makes burning wear off four times as fast.
   */
  protected boolean immune = false;

  protected DataWatcher dataWatcher;

  /**
   * Mount pitch change not yet passed on to the rider; updateRidden releases at most 10 degrees of
   * it per call.
   */
  private double riddenPitchDelta;

  /**
   * Mount yaw change not yet passed on to the rider, kept in [-180, 180) and released like
   * riddenPitchDelta.
   */
  private double riddenYawDelta;

  public boolean pushed = false;

  public int chunkX;

  public int chunkY;

  public int chunkZ;

  public int damageCooldown;

  public int maxFireTicks;

  public int maxAirTicks;

  public boolean isPushed;

  public boolean velocityDirty;

  /**
   * While above zero, setInPortal only refreshes this cooldown and does not flag the entity as in
   * a portal; it counts down one per server tick.
   */
  public int portalCooldown;

  /**
   * Set by setInPortal; onEntityUpdate clears it each tick when the nether is allowed, so a portal
   * must re-flag the entity every tick to keep portalTime rising.
   */
  protected boolean inPortal;

  /**
   * Ticks spent in a portal: it rises by one per tick inside, falls by 4 per tick outside and is
   * clamped at 0.
   */
  protected int portalTime;

  public int dimension;

  /**
   * Direction of the last move when the entity entered a portal, computed on the server only.
   */
  protected int teleportDirection = 0;

  /**
   * Saved to and loaded from NBT; when true, attackEntityFrom returns at once without marking the
   * entity as attacked.
   */
  private boolean invulnerable = false;

  /**
   * Random at construction and replaced on load only when the tag has both UUID halves.
   */
  private UUID uniqueId = UUID.randomUUID();

  /**
   * Recomputed by setSize from the new width taken modulo 2.
   */
  public PlacementPattern placementPattern = PlacementPattern.SIZE_2;

  public Entity(World world)
  {
    // Post-increment, so the first entity gets id 0.
    entityId = entityCount++;
    renderDistanceWeight = 1.0D;
    isDirty = false;
    isBlocking = false;
    rand = new Random();
    dataWatcher = new DataWatcher();
    this.world = world;
    // Builds the box around the origin using the default 0.6 by 1.8 size, so the box is valid
    // before any subclass code runs.
    setPosition( 0.0D, 0.0D, 0.0D );

    // A null world is tolerated here and dimension stays 0, but most other methods dereference
    // world.
    if (world != null)
    {
      dimension = world.provider.dimensionId;
    }

    // Slot 0 carries the flag bits read by getFlag and setFlag, and slot 1 carries air, which
    // starts at 300.
    dataWatcher.addObject( 0, Byte.valueOf( (byte) 0 ) );
    dataWatcher.addObject( 1, Short.valueOf( (short) 300 ) );
    // Runs last, after the shared slots exist, so subclasses can register further slots without
    // clashing with 0 and 1.
    entityInit();
  }

  /**
   * Called from inside the constructor, before the subclass's own constructor body has run.
   */
  protected abstract void entityInit();

  public DataWatcher getDataWatcher()
  {
    return dataWatcher;
  }

  @Override
  public boolean equals( Object o )
  {
    // Entities with the same id are equal whatever their class or world; hashCode returns that id
    // so both stay consistent.
    return o instanceof Entity ? ((Entity) o).entityId == entityId : false;
  }

  @Override
  public int hashCode()
  {
    return entityId;
  }

  /**
   * Moves the box up one block at a time until it no longer overlaps any collision box, then stops
   * all motion and levels the pitch. Example: at posY 10.3 inside a block, the first check fails,
   * posY becomes 11.3, that check passes and the loop breaks. If posY starts at or below 0, the
   * loop never runs and the box is not rebuilt.
   */
  protected void pushOutOfBlocks()
  {
    if (world == null)
    {
      return;
    }

    for (; posY > 0.0D; posY += 1.0D)
    {
      setPosition( posX, posY, posZ );

      if (world.getCollidingBoundingBoxes( this, boundingBox ).isEmpty())
      {
        break;
      }
    }

    motionX = motionY = motionZ = 0.0D;
    rotationPitch = 0.0F;
  }

  public void setDead()
  {
    isDead = true;
  }

  /**
   * Resizing keeps the box's minimum corner and grows it from there, so the box stays off-centre
   * until the next setPosition. The placement pattern is recomputed even when the size is
   * unchanged.
   */
  protected void setSize( float newWidth, float newHeight )
  {
    if (newWidth != width || newHeight != height)
    {
      width = newWidth;
      height = newHeight;
      boundingBox.maxX = boundingBox.minX + width;
      boundingBox.maxZ = boundingBox.minZ + width;
      boundingBox.maxY = boundingBox.minY + height;
    }

    // Java's % keeps the sign, so a positive width maps into [0, 2). Example: width 0.6 gives
    // SIZE_2, 1.4 gives SIZE_5, and 2.0 wraps to 0 and gives SIZE_1.
    float phase = newWidth % 2;

    if (phase < 0.375f)
    {
      placementPattern = PlacementPattern.SIZE_1;
    }
    else if (phase < 0.750f)
    {
      placementPattern = PlacementPattern.SIZE_2;
    }
    else if (phase < 1f)
    {
      placementPattern = PlacementPattern.SIZE_3;
    }
    else if (phase < 1.375f)
    {
      placementPattern = PlacementPattern.SIZE_4;
    }
    else if (phase < 1.75f)
    {
      placementPattern = PlacementPattern.SIZE_5;
    }
    else
    {
      placementPattern = PlacementPattern.SIZE_6;
    }
  }

  /**
   * Java's % keeps the sign of its input, so -370 becomes -10 rather than 350.
   */
  protected void normalizeRotation( float yaw, float pitch )
  {
    rotationYaw = yaw % 360.0F;
    rotationPitch = pitch % 360.0F;
  }

  /**
   * Builds a box width wide centred on x and z, whose bottom is y - yOffset + ySize and which is
   * height tall. Example: width 0.6, height 1.8, y 64 with both offsets 0 gives x±0.3, 64 to 65.8,
   * z±0.3.
   */
  public void setPosition( double x, double y, double z )
  {
    posX = x;
    posY = y;
    posZ = z;
    float hw = width / 2.0F;
    float h = height;
    boundingBox.setBounds( x - hw, (y - yOffset) + ySize, z - hw, x + hw, (y - yOffset) + ySize + h, z + hw );
  }

  /**
   * Applies an input delta scaled by 0.15 and clamps pitch to ±90. It shifts the previous rotation
   * by the change actually applied, so interpolation between old and new values does not jump.
   * Example: a yaw input of 10 turns the entity 1.5 degrees.
   */
  public void turn( float yaw, float pitch )
  {
    float oldPitch = rotationPitch;
    float oldYaw = rotationYaw;
    rotationYaw = (float) (rotationYaw + (yaw * 0.15D));
    rotationPitch = (float) (rotationPitch - (pitch * 0.15D));

    if (rotationPitch < -90.0F)
    {
      rotationPitch = -90.0F;
    }

    if (rotationPitch > 90.0F)
    {
      rotationPitch = 90.0F;
    }

    prevRotationPitch += rotationPitch - oldPitch;
    prevRotationYaw += rotationYaw - oldYaw;
  }

  /**
   * Per-tick entry point that subclasses override; the base version only runs the shared tick.
   */
  public void onUpdate()
  {
    onEntityUpdate();
  }

  /**
   * Must run once per tick. The snapshot of previous position and rotation taken first feeds
   * interpolation and setInPortal's direction, and the flags written last are what clients read.
   */
  public void onEntityUpdate()
  {
    world.profiler.startSection( "entityBaseTick" );

    if (ridingEntity != null && ridingEntity.isDead)
    {
      ridingEntity = null;
    }

    prevDistanceWalked = distanceWalked;
    prevPosX = posX;
    prevPosY = posY;
    prevPosZ = posZ;
    prevRotationPitch = rotationPitch;
    prevRotationYaw = rotationYaw;

    // Portal timing runs only in a server-side world.
    if (!world.isRemote && (world instanceof ServerWorld))
    {
      world.profiler.startSection( "portal" );
      MinecraftServer minecraftServer = ((ServerWorld) world).getMinecraftServer();
      int portalWaitTime = getPortalWaitTime();

      if (inPortal)
      {
        if (minecraftServer.getAllowNether())
        {
          // The post-increment compares before counting up, so with the base wait time of 0 the
          // first tick in a portal already triggers the change. The entity must not be riding.
          if (ridingEntity == null && portalTime++ >= portalWaitTime)
          {
            // Pins portalTime at the wait time and starts a cooldown of 900 ticks in the base
            // class, so the entity does not bounce straight back.
            portalTime = portalWaitTime;
            portalCooldown = getMaxPortalCooldown();
            int targetDimension;

            // Dimension -1 leads to 0, and every other dimension leads to -1.
            if (world.provider.dimensionId == -1)
            {
              targetDimension = 0;
            }
            else
            {
              targetDimension = -1;
            }

            changeDimension( targetDimension );
          }

          inPortal = false;
        }
      }
      else
      {
        // Example of the decay outside a portal: 10, 6, 2, -2, which is clamped to 0.
        if (portalTime > 0)
        {
          portalTime -= 4;
        }

        if (portalTime < 0)
        {
          portalTime = 0;
        }
      }

      if (portalCooldown > 0)
      {
        --portalCooldown;
      }

      world.profiler.endSection();
    }

    // Sprinting kicks up particles from the block 0.2 below the feet; id 0 is skipped.
    if (isSprinting() && !isInWater())
    {
      int x = MathHelper.floor( posX );
      int y = MathHelper.floor( (posY - 0.20000000298023224D) - yOffset );
      int z = MathHelper.floor( posZ );
      int blockId = world.getBlockId( x, y, z );

      if (blockId > 0)
      {
        world.spawnParticle( "tilecrack_" + blockId + "_" + world.getBlockMetadata( x, y, z ),
          posX + (rand.nextFloat() - 0.5D) * width, boundingBox.minY + 0.1D, posZ + (rand.nextFloat() - 0.5D) * width,
          -motionX * 4.0D, 1.5D, -motionZ * 4.0D );
      }
    }

    handleWaterMovement();

    // Clients hold no burn timer of their own; they learn about fire through flag 0, which
    // isBurning also reads.
    if (world.isRemote)
    {
      fireTicks = 0;
    }
    else if (fireTicks > 0)
    {
      // Immune entities lose 4 ticks of burning per tick without harm. Others take 1 damage
      // whenever the count is a multiple of 20 and then lose one tick. Example: 300 ticks deal
      // damage at 300, 280 and so on down to 20, which is 15 hits.
      if (immune)
      {
        fireTicks -= 4;

        if (fireTicks < 0)
        {
          fireTicks = 0;
        }
      }
      else
      {
        if (fireTicks % 20 == 0)
        {
          attackEntityFrom( DamageSource.onFire, 1 );
        }

        --fireTicks;
      }
    }

    // Lava deals damage and ignites through setOnFireFromLava, and halves the fall distance every
    // tick the entity stays in it.
    if (isInLava())
    {
      setOnFireFromLava();
      fallDistance *= 0.5F;
    }

    // Below y -64 the entity leaves the world, which the base class treats as death.
    if (posY < -64.0D)
    {
      outOfWorld();
    }

    // Server only: publishes burning and riding state as bits 0 and 2 so clients can see them.
    if (!world.isRemote)
    {
      setFlag( 0, fireTicks > 0 );
      setFlag( 2, ridingEntity != null );
    }

    firstUpdate = false;
    world.profiler.endSection();
  }

  /**
   * Ticks an entity must stand in a portal before it travels; 0 makes it travel on the first tick.
   */
  public int getPortalWaitTime()
  {
    return 0;
  }

  protected void setOnFireFromLava()
  {
    if (!immune)
    {
      attackEntityFrom( DamageSource.lava, 4 );
      setFire( 15 );
    }
  }

  /**
   * Converts seconds to ticks (8 seconds gives 160) before EnchantmentProtection adjusts the
   * value, and only ever lengthens the current burn.
   */
  public void setFire( int seconds )
  {
    int length = EnchantmentProtection.getFireDuration( this, seconds * 20 );

    if (fireTicks < length)
    {
      fireTicks = length;
    }
  }

  public void extinguish()
  {
    fireTicks = 0;
  }

  protected void outOfWorld()
  {
    setDead();
  }

  /**
   * Tests the current box moved by the given values; true only when nothing collides and no liquid
   * is inside it.
   */
  public boolean canSpawnAt( double x, double y, double z )
  {
    AxisAlignedBB boundingBox = this.boundingBox.getOffsetBoundingBox( x, y, z );
    return !world.getCollidingBoundingBoxes( this, boundingBox ).isEmpty() ? false : !world.isAnyLiquid( boundingBox );
  }

  /**
   * Moves the entity by the requested amounts while respecting collisions, then updates collision
   * flags, fall distance, walking distance and sounds, block contact and fire contact. The
   * parameters shadow the velocity fields: they hold the move actually made, while this.motion* is
   * the stored velocity.
   */
  public void moveEntity( double motionX, double motionY, double motionZ )
  {
    if (noClip)
    {
      // With noClip the box moves freely and the position is read back from it the same way as in
      // the colliding path.
      boundingBox.offsetInPlace( motionX, motionY, motionZ );
      posX = (boundingBox.minX + boundingBox.maxX) / 2.0D;
      posY = (boundingBox.minY + yOffset) - ySize;
      posZ = (boundingBox.minZ + boundingBox.maxZ) / 2.0D;
    }
    else
    {
      world.profiler.startSection( "move" );
      // Decays ySize to 40% on every colliding move.
      ySize *= 0.4F;
      double oldX = posX;
      double oldY = posY;
      double oldZ = posZ;

      // A web scales this one move and wipes the stored velocity, so the slowdown does not carry
      // into later ticks. Normally the move is scaled by 0.25 horizontally and 0.05 vertically;
      // while AntiWeb.isEnabled() returns true the factors are 1.25 and 1.05 instead. Example: a
      // horizontal move of 0.2 becomes 0.05, or 0.25 with AntiWeb on.
      if (isInWeb)
      {
        if (AntiWeb.isEnabled())
        {
          isInWeb = false;
          motionX *= 1.25D;
          motionY *= 1.050000000745058D;
          motionZ *= 1.25D;
          this.motionX = 0.0D;
          this.motionY = 0.0D;
          this.motionZ = 0.0D;
        }
        else
        {
          isInWeb = false;
          motionX *= 0.25D;
          motionY *= 0.05000000074505806D;
          motionZ *= 0.25D;
          this.motionX = 0.0D;
          this.motionY = 0.0D;
          this.motionZ = 0.0D;
        }
      }

      // The requested move is kept so that later steps can tell which axes were clipped, and the
      // box is copied so that a step-up can restart from it.
      double motionOrigX = motionX;
      double motionOrigY = motionY;
      double motionOrigZ = motionZ;
      AxisAlignedBB boundingBoxOrig = boundingBox.copy();
      boolean sneaking = onGround && isSneaking() && (this instanceof EntityPlayer);

      // A sneaking player on the ground is kept from moving off a block edge
      if (sneaking)
      {
        // Each loop shrinks the move by 0.05 toward zero until the box, shifted by the move and
        // lowered by one, overlaps something to stand on. The loop updates the original move too,
        // so the trimming is not counted as a collision. Example: an X move of 0.12 over an edge
        // tries 0.07, then 0.02, then 0.
        double edgeStep;

        for (edgeStep = 0.05D; motionX != 0.0D
          && world.getCollidingBoundingBoxes( this, boundingBox.getOffsetBoundingBox( motionX, -1.0D, 0.0D ) ).isEmpty();
          motionOrigX = motionX)
        {
          if (motionX < edgeStep && motionX >= -edgeStep)
          {
            motionX = 0.0D;
          }
          else if (motionX > 0.0D)
          {
            motionX -= edgeStep;
          }
          else
          {
            motionX += edgeStep;
          }
        }

        for (; motionZ != 0.0D
          && world.getCollidingBoundingBoxes( this, boundingBox.getOffsetBoundingBox( 0.0D, -1.0D, motionZ ) ).isEmpty();
          motionOrigZ = motionZ)
        {
          if (motionZ < edgeStep && motionZ >= -edgeStep)
          {
            motionZ = 0.0D;
          }
          else if (motionZ > 0.0D)
          {
            motionZ -= edgeStep;
          }
          else
          {
            motionZ += edgeStep;
          }
        }

        // Diagonal pass: trims X and Z together for the case where each axis alone still has
        // ground below but the combined move does not.
        for (; motionX != 0.0D && motionZ != 0.0D
          && world.getCollidingBoundingBoxes( this, boundingBox.getOffsetBoundingBox( motionX, -1.0D, motionZ ) ).isEmpty();
          motionOrigZ = motionZ)
        {
          if (motionX < edgeStep && motionX >= -edgeStep)
          {
            motionX = 0.0D;
          }
          else if (motionX > 0.0D)
          {
            motionX -= edgeStep;
          }
          else
          {
            motionX += edgeStep;
          }

          if (motionZ < edgeStep && motionZ >= -edgeStep)
          {
            motionZ = 0.0D;
          }
          else if (motionZ > 0.0D)
          {
            motionZ -= edgeStep;
          }
          else
          {
            motionZ += edgeStep;
          }

          motionOrigX = motionX;
        }
      }

      // Gathers every collision box in the region the move sweeps, once; all three axis passes
      // clip against this one list.
      List list = world.getCollidingBoundingBoxes( this, boundingBox.addCoord( motionX, motionY, motionZ ) );

      // Y is resolved first, so the entity lands or hits a ceiling before the horizontal passes
      // run; each box in turn can only shorten the move.
      for (int i = 0; i < list.size(); ++i)
      {
        motionY = ((AxisAlignedBB) list.get( i )).calculateYOffset( boundingBox, motionY );
      }

      boundingBox.offsetInPlace( 0.0D, motionY, 0.0D );

      // With collisionEnabled off, any clipped axis cancels the whole move for the remaining
      // passes.
      if (!collisionEnabled && motionOrigY != motionY)
      {
        motionZ = 0;
        motionY = 0;
        motionX = 0;
      }

      // True if the entity was already grounded or a downward move was just cut short; it gates
      // the step-up attempt below.
      boolean onGround = this.onGround || (motionOrigY != motionY && motionOrigY < 0.0D);
      int j;

      for (j = 0; j < list.size(); ++j)
      {
        motionX = ((AxisAlignedBB) list.get( j )).calculateXOffset( boundingBox, motionX );
      }

      boundingBox.offsetInPlace( motionX, 0.0D, 0.0D );

      if (!collisionEnabled && motionOrigX != motionX)
      {
        motionZ = 0;
        motionY = 0;
        motionX = 0;
      }

      for (j = 0; j < list.size(); ++j)
      {
        motionZ = ((AxisAlignedBB) list.get( j )).calculateZOffset( boundingBox, motionZ );
      }

      boundingBox.offsetInPlace( 0.0D, 0.0D, motionZ );

      if (!collisionEnabled && motionOrigZ != motionZ)
      {
        motionZ = 0;
        motionY = 0;
        motionX = 0;
      }

      double d7;
      double d8;

      // Blocked horizontally: retry the move raised by stepHeight and keep it if it gets further
      if (stepHeight > 0.0F && onGround && (sneaking || ySize < 0.05F)
        && (motionOrigX != motionX || motionOrigZ != motionZ))
      {
        // The first result is saved. The move is then replayed from the original box, raised by
        // stepHeight and clipped on Y, X and Z, and afterwards lowered by up to stepHeight onto
        // whatever lies beneath. Example: with stepHeight 0.5 against a half-block ledge, the
        // first pass clips X to 0, while the raised pass moves fully and settles on the ledge top.
        d7 = motionX;
        d8 = motionY;
        double d9 = motionZ;
        motionX = motionOrigX;
        motionY = stepHeight;
        motionZ = motionOrigZ;
        AxisAlignedBB boxWithoutStep = boundingBox.copy();
        boundingBox.setBB( boundingBoxOrig );
        list = world.getCollidingBoundingBoxes( this, boundingBox.addCoord( motionOrigX, motionY, motionOrigZ ) );

        for (j = 0; j < list.size(); ++j)
        {
          motionY = ((AxisAlignedBB) list.get( j )).calculateYOffset( boundingBox, motionY );
        }

        boundingBox.offsetInPlace( 0.0D, motionY, 0.0D );

        if (!collisionEnabled && motionOrigY != motionY)
        {
          motionZ = 0;
          motionY = 0;
          motionX = 0;
        }

        for (j = 0; j < list.size(); ++j)
        {
          motionX = ((AxisAlignedBB) list.get( j )).calculateXOffset( boundingBox, motionX );
        }

        boundingBox.offsetInPlace( motionX, 0.0D, 0.0D );

        if (!collisionEnabled && motionOrigX != motionX)
        {
          motionZ = 0;
          motionY = 0;
          motionX = 0;
        }

        for (j = 0; j < list.size(); ++j)
        {
          motionZ = ((AxisAlignedBB) list.get( j )).calculateZOffset( boundingBox, motionZ );
        }

        boundingBox.offsetInPlace( 0.0D, 0.0D, motionZ );

        if (!collisionEnabled && motionOrigZ != motionZ)
        {
          motionZ = 0;
          motionY = 0;
          motionX = 0;
        }

        if (!collisionEnabled && motionOrigY != motionY)
        {
          motionZ = 0;
          motionY = 0;
          motionX = 0;
        }
        else
        {
          // Drops the raised box back down by at most stepHeight, clipped against the same list.
          motionY = -stepHeight;

          for (j = 0; j < list.size(); ++j)
          {
            motionY = ((AxisAlignedBB) list.get( j )).calculateYOffset( boundingBox, motionY );
          }

          boundingBox.offsetInPlace( 0.0D, motionY, 0.0D );
        }

        // The step is kept only when it covers strictly more horizontal distance; on a tie the
        // unstepped result and its box are restored.
        if (d7 * d7 + d9 * d9 >= motionX * motionX + motionZ * motionZ)
        {
          motionX = d7;
          motionY = d8;
          motionZ = d9;
          boundingBox.setBB( boxWithoutStep );
        }
      }

      world.profiler.endSection();
      world.profiler.startSection( "rest" );
      // Inverse of setPosition: the centre and the bottom of the box give the new position.
      posX = (boundingBox.minX + boundingBox.maxX) / 2.0D;
      posY = (boundingBox.minY + yOffset) - ySize;
      posZ = (boundingBox.minZ + boundingBox.maxZ) / 2.0D;
      isCollidedHorizontally = motionOrigX != motionX || motionOrigZ != motionZ;
      isCollidedVertically = motionOrigY != motionY;
      // Grounded only when a downward move was clipped this call; the earlier local value also
      // counted the previous grounded state.
      this.onGround = motionOrigY != motionY && motionOrigY < 0.0D;
      isCollided = isCollidedHorizontally || isCollidedVertically;
      updateFallState( motionY, this.onGround );

      // Only the axes that were blocked lose their stored velocity; free axes keep momentum.
      if (motionOrigX != motionX)
      {
        this.motionX = 0.0D;
      }

      if (motionOrigY != motionY)
      {
        this.motionY = 0.0D;
      }

      if (motionOrigZ != motionZ)
      {
        this.motionZ = 0.0D;
      }

      // d7 and d8 are reused here as the actual displacement made by this call.
      d7 = posX - oldX;
      d8 = posY - oldY;
      double d10 = posZ - oldZ;

      if (canTriggerWalking() && !sneaking && ridingEntity == null)
      {
        int blockX = MathHelper.floor( posX );
        int blockY = MathHelper.floor( (posY - 0.20000000298023224D) - yOffset );
        int blockZ = MathHelper.floor( posZ );
        int blockId = world.getBlockId( blockX, blockY, blockZ );

        // When the block under the feet is empty, the block one lower counts instead if its id is
        // 11, 32 or 21.
        if (blockId == 0)
        {
          int blockBelow = world.getBlockId( blockX, blockY - 1, blockZ );

          if (blockBelow == 11 || blockBelow == 32 || blockBelow == 21)
          {
            blockId = world.getBlockId( blockX, blockY - 1, blockZ );
          }
        }

        // Vertical movement adds to the stepping distance only on ladders.
        if (blockId != Block.ladderBlock.blockId)
        {
          d8 = 0.0D;
        }

        distanceWalked += MathHelper.sqrt( d7 * d7 + d10 * d10 ) * 0.6D;
        distanceWalkedModified += MathHelper.sqrt( d7 * d7 + d8 * d8 + d10 * d10 ) * 0.6D;

        // A step sound plays each time the scaled distance passes the next whole number and a
        // block lies under the feet. Example: at 3.4 past a threshold of 3, it plays and the
        // threshold becomes 4.
        if (distanceWalkedModified > nextStepDistance && blockId > 0)
        {
          nextStepDistance = (int) distanceWalkedModified + 1;

          if (isInWater())
          {
            // Vertical speed counts fully and horizontal speed counts 0.2 squared, scaled by 0.35
            // and capped at 1.
            float volume = MathHelper.sqrt( motionX * motionX * 0.20000000298023224D + motionY * motionY
              + motionZ * motionZ * 0.20000000298023224D ) * 0.35F;

            if (volume > 1.0F)
            {
              volume = 1.0F;
            }

            playSound( "liquid.swim", volume, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.4F );
          }

          playStepSound( blockX, blockY, blockZ, blockId );
          // The block stepped on is then notified through onBlockHarvested with this entity.
          Block.blocksList[blockId].onBlockHarvested( world, blockX, blockY, blockZ, this );
        }
      }

      doBlockCollisions();

      // Wetness is read after the move so that the fire checks below see the new position.
      boolean isWet = isWet();

      // Touching fire or lava (box grown by 0.001) deals 1 damage. A dry entity counts fireTicks
      // up from -fireResistance and is set alight when the count reaches exactly 0.
      if (world.isFireOrLavaInBB( boundingBox.expand( 0.001D, 0.001D, 0.001D ) ))
      {
        dealFireDamage( 1 );

        if (!isWet)
        {
          ++fireTicks;

          if (fireTicks == 0)
          {
            setFire( 8 );
          }
        }
      }
      else if (fireTicks <= 0)
      {
        // Away from fire and not burning, the ignition countdown is reset.
        fireTicks = -fireResistance;
      }

      // Water puts out burning with a fizz and restarts the countdown.
      if (isWet && fireTicks > 0)
      {
        playSound( "random.fizz", 0.7F, 1.6F + (rand.nextFloat() - rand.nextFloat()) * 0.4F );
        fireTicks = -fireResistance;
      }

      world.profiler.endSection();
    }
  }

  /**
   * Notifies every block with id above 0 that the box overlaps. The box is shrunk by 0.001 on each
   * side, so touching a face does not count: minX 5.0 and maxX 6.0 give only column 5. Nothing
   * happens unless the world reports the chunks exist.
   */
  protected void doBlockCollisions()
  {
    int minX = MathHelper.floor( boundingBox.minX + 0.001D );
    int minY = MathHelper.floor( boundingBox.minY + 0.001D );
    int minZ = MathHelper.floor( boundingBox.minZ + 0.001D );
    int maxX = MathHelper.floor( boundingBox.maxX - 0.001D );
    int maxY = MathHelper.floor( boundingBox.maxY - 0.001D );
    int maxZ = MathHelper.floor( boundingBox.maxZ - 0.001D );

    if (world.checkChunksExist( minX, minY, minZ, maxX, maxY, maxZ ))
    {
      for (int x = minX; x <= maxX; ++x)
      {
        for (int y = minY; y <= maxY; ++y)
        {
          for (int z = minZ; z <= maxZ; ++z)
          {
            int blockId = world.getBlockId( x, y, z );

            if (blockId > 0)
            {
              Block.blocksList[blockId].onEntityCollidedWithBlock( world, x, y, z, this );
            }
          }
        }
      }
    }
  }

  /**
   * A snow layer above the block overrides its sound; liquid blocks make no sound. Volume is
   * scaled to 15%.
   */
  protected void playStepSound( int x, int y, int z, int blockId )
  {
    StepSound stepSound = Block.blocksList[blockId].stepSound;

    if (world.getBlockId( x, y + 1, z ) == Block.snowLayerBlock.blockId)
    {
      stepSound = Block.snowLayerBlock.stepSound;
      playSound( stepSound.getSoundName(), stepSound.getVolume() * 0.15F, stepSound.getPitch() );
    }
    else if (!Block.blocksList[blockId].material.isLiquid())
    {
      playSound( stepSound.getSoundName(), stepSound.getVolume() * 0.15F, stepSound.getPitch() );
    }
  }

  public void playSound( String name, float volume, float pitch )
  {
    world.playSoundAtEntity( this, name, volume, pitch );
  }

  protected boolean canTriggerWalking()
  {
    return true;
  }

  /**
   * Grounded: any gathered fall distance is applied as damage and reset. Airborne and moving down:
   * the drop is added (y is negative, so subtracting adds). Example: six ticks at -0.5 gather 3.0.
   */
  protected void updateFallState( double y, boolean grounded )
  {
    if (grounded)
    {
      if (fallDistance > 0.0F)
      {
        applyFallDamage( fallDistance );
        fallDistance = 0.0F;
      }
    }
    else if (y < 0.0D)
    {
      fallDistance = (float) (fallDistance - y);
    }
  }

  public AxisAlignedBB getCollisionBoundingBox()
  {
    return null;
  }

  /**
   * Uses the generic damage source and does nothing for immune entities.
   */
  protected void dealFireDamage( int amount )
  {
    if (!immune)
    {
      attackEntityFrom( DamageSource.generic, amount );
    }
  }

  public final boolean isImmune()
  {
    return immune;
  }

  /**
   * The base class passes fall damage on to its rider, which may pass it on to its own rider in
   * turn.
   */
  protected void applyFallDamage( float damage )
  {
    if (riddenByEntity != null)
    {
      riddenByEntity.applyFallDamage( damage );
    }
  }

  /**
   * Wet when flagged as in water or when the block at the feet or at the head is water.
   */
  public boolean isWet()
  {
    return inWater || world.isWaterBlock( MathHelper.floor( posX ), MathHelper.floor( posY ),
      MathHelper.floor( posZ ) )
      || world.isWaterBlock( MathHelper.floor( posX ), MathHelper.floor( posY + height ),
        MathHelper.floor( posZ ) );
  }

  public boolean isInWater()
  {
    return inWater;
  }

  /**
   * Tests the box lowered by 0.4 and grown by 0.001 against water, and updates inWater from the
   * answer. Entering water after the first tick plays a splash and spawns 1 + width × 20 bubbles
   * and splashes (13 each for width 0.6). Any tick in water clears fall distance and fire.
   */
  public boolean handleWaterMovement()
  {
    if (world
      .handleMaterialAcceleration( boundingBox.getOffsetBoundingBox( 0.0D, -0.4000000059604645D, 0.0D ).expand( 0.001D, 0.001D, 0.001D ),
        Material.water, this ))
    {
      if (!inWater && !firstUpdate)
      {
        float volume = MathHelper.sqrt( motionX * motionX * 0.20000000298023224D + motionY * motionY
          + motionZ * motionZ * 0.20000000298023224D ) * 0.2F;

        if (volume > 1.0F)
        {
          volume = 1.0F;
        }

        playSound( "liquid.splash", volume, 1.0F + (rand.nextFloat() - rand.nextFloat()) * 0.4F );
        float y = MathHelper.floor( boundingBox.minY );
        int i;
        float offX;
        float offZ;

        for (i = 0; i < 1.0F + width * 20.0F; ++i)
        {
          offX = (rand.nextFloat() * 2.0F - 1.0F) * width;
          offZ = (rand.nextFloat() * 2.0F - 1.0F) * width;
          world.spawnParticle( "bubble", posX + offX, y + 1.0F, posZ + offZ, motionX, motionY - rand.nextFloat() * 0.2F,
            motionZ );
        }

        for (i = 0; i < 1.0F + width * 20.0F; ++i)
        {
          offX = (rand.nextFloat() * 2.0F - 1.0F) * width;
          offZ = (rand.nextFloat() * 2.0F - 1.0F) * width;
          world.spawnParticle( "splash", posX + offX, y + 1.0F, posZ + offZ, motionX, motionY, motionZ );
        }
      }

      fallDistance = 0.0F;
      inWater = true;
      fireTicks = 0;
    }
    else
    {
      inWater = false;
    }

    return inWater;
  }

  public boolean isInsideOfMaterial( Material material )
  {
    // Uses the block at eye height; when its material matches, the eyes count as inside only while
    // below the liquid surface that getLiquidHeight derives from the block's metadata.
    double eyeY = posY + getEyeHeight();
    int x = MathHelper.floor( posX );
    int y = MathHelper.floor( MathHelper.floor( eyeY ) );
    int z = MathHelper.floor( posZ );
    int blockId = world.getBlockId( x, y, z );

    if (blockId != 0 && Block.blocksList[blockId].material == material)
    {
      return eyeY < y + 1 - (LiquidBlock.getLiquidHeight( world.getBlockMetadata( x, y, z ) ) - 0.11111111F);
    }
    else
    {
      return false;
    }
  }

  public float getEyeHeight()
  {
    return 0.0F;
  }

  public boolean isInLava()
  {
    // Tests the box shifted by -0.1, -0.4 and -0.1 for lava.
    return world.isMaterialInBB( boundingBox.getOffsetBoundingBox( -0.10000000149011612D, -0.4000000059604645D, -0.10000000149011612D ),
      Material.lava );
  }

  /**
   * Adds a yaw-relative push to motion. Inputs whose squared length is under 1e-4 are ignored, and
   * longer inputs are scaled down to length 1 before being multiplied by speed. Example: forward
   * 1, speed 0.1, yaw 0 adds 0.1 to motionZ; at yaw 90 it subtracts 0.1 from motionX.
   */
  public void moveFlying( float strafe, float forward, float speed )
  {
    float f3 = strafe * strafe + forward * forward;

    if (f3 >= 1.0E-4F)
    {
      f3 = MathHelper.sqrt( f3 );

      if (f3 < 1.0F)
      {
        f3 = 1.0F;
      }

      f3 = speed / f3;
      strafe *= f3;
      forward *= f3;
      float sinYaw = MathHelper.sin( rotationYaw * 3.1415927F / 180.0F );
      float cosYaw = MathHelper.cos( rotationYaw * 3.1415927F / 180.0F );
      motionX += strafe * cosYaw - forward * sinYaw;
      motionZ += forward * cosYaw + strafe * sinYaw;
    }
  }

  /**
   * Samples light at 0.66 of the box height above the bottom, and returns 0 when the block column
   * at y 0 does not exist.
   */
  public int getBrightnessForRender( float partialTicks )
  {
    int x = MathHelper.floor( posX );
    int z = MathHelper.floor( posZ );

    if (world.blockExists( x, 0, z ))
    {
      double eyeOffset = (boundingBox.maxY - boundingBox.minY) * 0.66D;
      int y = MathHelper.floor( posY - yOffset + eyeOffset );
      return world.getLightBrightnessForSkyBlocks( x, y, z, 0 );
    }
    else
    {
      return 0;
    }
  }

  public float getBrightness( float partialTicks )
  {
    int x = MathHelper.floor( posX );
    int z = MathHelper.floor( posZ );

    if (world.blockExists( x, 0, z ))
    {
      double eyeOffset = (boundingBox.maxY - boundingBox.minY) * 0.66D;
      int y = MathHelper.floor( posY - yOffset + eyeOffset );
      return world.getLightBrightness( x, y, z );
    }
    else
    {
      return 0.0F;
    }
  }

  public void setWorld( World world )
  {
    this.world = world;
  }

  /**
   * Sets current and previous values together, so the jump is not interpolated, and clears ySize
   * before rebuilding the box.
   */
  public void setLocationAndAngles( double x, double y, double z, float yaw, float pitch )
  {
    prevPosX = posX = x;
    prevPosY = posY = y;
    prevPosZ = posZ = z;
    prevRotationYaw = rotationYaw = yaw;
    prevRotationPitch = rotationPitch = pitch;
    ySize = 0.0F;
    double yawDelta = prevRotationYaw - yaw;

    if (yawDelta < -180.0D)
    {
      prevRotationYaw += 360.0F;
    }

    if (yawDelta >= 180.0D)
    {
      prevRotationYaw -= 360.0F;
    }

    setPosition( posX, posY, posZ );
    normalizeRotation( yaw, pitch );
  }

  /**
   * Adds yOffset to y and copies the position into prev and lastTick values so the move is not
   * interpolated. Previous rotation is left alone and the rotation is not normalized.
   */
  public void resetPositionAndRotation( double x, double y, double z, float yaw, float pitch )
  {
    posX = x;
    prevPosX = x;
    lastTickPosX = posX;
    posY = y + yOffset;
    prevPosY = posY;
    lastTickPosY = posY;
    posZ = z;
    prevPosZ = z;
    lastTickPosZ = posZ;
    rotationYaw = yaw;
    rotationPitch = pitch;
    setPosition( posX, posY, posZ );
  }

  /**
   * Computed in float precision, unlike the double versions below.
   */
  public float getDistanceToEntity( Entity entity )
  {
    float dx = (float) (posX - entity.posX);
    float dy = (float) (posY - entity.posY);
    float dz = (float) (posZ - entity.posZ);
    return MathHelper.sqrt( dx * dx + dy * dy + dz * dz );
  }

  public double getDistanceSq( double x, double y, double z )
  {
    double dx = posX - x;
    double dy = posY - y;
    double dz = posZ - z;
    return dx * dx + dy * dy + dz * dz;
  }

  public double getDistance( double x, double y, double z )
  {
    double dx = posX - x;
    double dy = posY - y;
    double dz = posZ - z;
    return MathHelper.sqrt( dx * dx + dy * dy + dz * dz );
  }

  public double getDistanceSqToEntity( Entity entity )
  {
    double dx = posX - entity.posX;
    double dy = posY - entity.posY;
    double dz = posZ - entity.posZ;
    return dx * dx + dy * dy + dz * dz;
  }

  public void onCollideWithPlayer( EntityPlayer player )
  {

  }

  /**
   * Pushes two non-riding entities apart horizontally by equal and opposite amounts. Distances
   * under 0.01 are ignored. Example: 4 apart on X gives hypot 4, root 2, dx 2, scale 0.5, dx 1,
   * then a push of 0.05. At 0.25 apart, the scale is capped at 1 and the push is 0.025.
   */
  public void applyEntityCollision( Entity entity )
  {
    if (entity.riddenByEntity != this && entity.ridingEntity != this)
    {
      double dx = entity.posX - posX;
      double dz = entity.posZ - posZ;
      double distance = MathHelper.hypot( dx, dz );

      if (distance >= 0.009999999776482582D)
      {
        distance = MathHelper.sqrt( distance );
        dx /= distance;
        dz /= distance;
        double scale = 1.0D / distance;

        if (scale > 1.0D)
        {
          scale = 1.0D;
        }

        dx *= scale;
        dz *= scale;
        dx *= 0.05000000074505806D;
        dz *= 0.05000000074505806D;
        dx *= 1.0F - entityCollisionReduction;
        dz *= 1.0F - entityCollisionReduction;
        addVelocity( -dx, 0.0D, -dz );
        entity.addVelocity( dx, 0.0D, dz );
      }
    }
  }

  /**
   * Adds to velocity rather than replacing it, and marks the velocity as dirty.
   */
  public void addVelocity( double velX, double velY, double velZ )
  {
    motionX += velX;
    motionY += velY;
    motionZ += velZ;
    velocityDirty = true;
  }

  protected void setBeenAttacked()
  {
    velocityChanged = true;
  }

  /**
   * The base class never reports that damage was taken; it only marks the entity as attacked,
   * unless it is invulnerable.
   */
  public boolean attackEntityFrom( DamageSource damageSource, int damage )
  {
    if (isInvulnerable()) { return false; }
    setBeenAttacked();
    return false;
  }

  public boolean canBeCollidedWith()
  {
    return false;
  }

  public boolean isInteractable()
  {
    return false;
  }

  public void onKillEntity( Entity entity, int killCount )
  {
  }

  public boolean isInRangeToRenderVec( Vec3 vec )
  {
    double dx = posX - vec.xCoord;
    double dy = posY - vec.yCoord;
    double dz = posZ - vec.zCoord;
    return isInRangeToRenderDist( dx * dx + dy * dy + dz * dz );
  }

  /**
   * The argument is a squared distance. The range is the box's average edge × 64 ×
   * renderDistanceWeight; with an average edge of 1.0 and weight 1, squared distances under 4096
   * pass.
   */
  public boolean isInRangeToRenderDist( double distance )
  {
    double range = boundingBox.getAverageEdgeLength() * (64.0D * this.renderDistanceWeight);
    return distance < range * range;
  }

  public String getCustomNameTag()
  {
    return null;
  }

  /**
   * Dead entities and entities with no registered type string are not written. "id" is stored so a
   * loader can choose the class.
   */
  public boolean writeToNBTOptional( NBTTagCompound tagCompound )
  {
    String entityString = getEntityString();

    if (!isDead && entityString != null)
    {
      tagCompound.setString( "id", entityString );
      writeEntityToNBT( tagCompound );
      return true;
    }
    else { return false; }
  }

  /**
   * As writeToNBTOptional, but an entity with a rider is also left out.
   */
  public boolean writeToNBTIfNotRiding( NBTTagCompound tagCompound )
  {
    String entityString = getEntityString();

    if (!isDead && entityString != null && riddenByEntity == null)
    {
      tagCompound.setString( "id", entityString );
      writeEntityToNBT( tagCompound );
      return true;
    }
    else { return false; }
  }

  /**
   * Pos stores posY plus ySize, and fire ticks and air are cut to shorts. A mount is nested under
   * "Riding" only if it writes itself. Any failure is rethrown as a ReportedException carrying
   * this entity's details.
   */
  public void writeEntityToNBT( NBTTagCompound tagCompound )
  {
    try
    {
      tagCompound.setTag( "Pos", newDoubleNBTList( new double[]
      { posX, posY + ySize, posZ } ) );
      tagCompound.setTag( "Motion", newDoubleNBTList( new double[]
      { motionX, motionY, motionZ } ) );
      tagCompound.setTag( "Rotation", newFloatNBTList( new float[]
      { rotationYaw, rotationPitch } ) );
      tagCompound.setFloat( "FallDistance", fallDistance );
      tagCompound.setShort( "Fire", (short) fireTicks );
      tagCompound.setShort( "Air", (short) getAir() );
      tagCompound.setBoolean( "OnGround", onGround );
      tagCompound.setInteger( "Dimension", dimension );
      tagCompound.setBoolean( "Invulnerable", invulnerable );
      tagCompound.setInteger( "PortalCooldown", portalCooldown );
      tagCompound.setLong( "UUIDMost", uniqueId.getMostSignificantBits() );
      tagCompound.setLong( "UUIDLeast", uniqueId.getLeastSignificantBits() );
      writeCustomNBT( tagCompound );

      if (ridingEntity != null)
      {
        NBTTagCompound tag = new NBTTagCompound( "Riding" );

        if (ridingEntity.writeToNBTOptional( tag ))
        {
          tagCompound.setTag( "Riding", tag );
        }
      }
    }
    catch (Throwable e)
    {
      CrashReport crashReport = CrashReport.makeCrashReport( e, "Saving entity NBT" );
      addToCrashReport( crashReport.makeCategory( "Entity being saved" ) );
      throw new ReportedException( crashReport );
    }
  }

  /**
   * Reads the shared fields that writeEntityToNBT stores, copies the position into prev and
   * lastTick values, rebuilds the box through setPosition, and hands the rest of the tag to the
   * subclass. Failures are wrapped like saving failures.
   */
  public void readEntityFromNBT( NBTTagCompound tagCompound )
  {
    try
    {
      NBTTagList pos = tagCompound.getTagList( "Pos" );
      NBTTagList motion = tagCompound.getTagList( "Motion" );
      NBTTagList rotation = tagCompound.getTagList( "Rotation" );
      motionX = ((NBTTagDouble) motion.tagAt( 0 )).data;
      motionY = ((NBTTagDouble) motion.tagAt( 1 )).data;
      motionZ = ((NBTTagDouble) motion.tagAt( 2 )).data;

      // Any motion component over 10 in magnitude is dropped to 0.
      if (Math.abs( motionX ) > 10.0D)
      {
        motionX = 0.0D;
      }

      if (Math.abs( motionY ) > 10.0D)
      {
        motionY = 0.0D;
      }

      if (Math.abs( motionZ ) > 10.0D)
      {
        motionZ = 0.0D;
      }

      posX = ((NBTTagDouble) pos.tagAt( 0 )).data;
      lastTickPosX = posX;
      prevPosX = posX;
      posY = ((NBTTagDouble) pos.tagAt( 1 )).data;
      lastTickPosY = posY;
      prevPosY = posY;
      posZ = ((NBTTagDouble) pos.tagAt( 2 )).data;
      lastTickPosZ = posZ;
      prevPosZ = posZ;
      prevRotationYaw = rotationYaw = ((NBTTagFloat) rotation.tagAt( 0 )).data;
      prevRotationPitch = rotationPitch = ((NBTTagFloat) rotation.tagAt( 1 )).data;
      fallDistance = tagCompound.getFloat( "FallDistance" );
      fireTicks = tagCompound.getShort( "Fire" );
      setAir( tagCompound.getShort( "Air" ) );
      onGround = tagCompound.getBoolean( "OnGround" );
      dimension = tagCompound.getInteger( "Dimension" );
      invulnerable = tagCompound.getBoolean( "Invulnerable" );
      portalCooldown = tagCompound.getInteger( "PortalCooldown" );

      // Without both UUID halves the random id from construction is kept.
      if (tagCompound.hasKey( "UUIDMost" ) && tagCompound.hasKey( "UUIDLeast" ))
      {
        uniqueId = new UUID( tagCompound.getLong( "UUIDMost" ), tagCompound.getLong( "UUIDLeast" ) );
      }

      setPosition( posX, posY, posZ );
      normalizeRotation( rotationYaw, rotationPitch );
      readCustomNBT( tagCompound );
    }
    catch (Throwable e)
    {
      CrashReport crashReport = CrashReport.makeCrashReport( e, "Loading entity NBT" );
      addToCrashReport( crashReport.makeCategory( "Entity being loaded" ) );
      throw new ReportedException( crashReport );
    }
  }

  protected final String getEntityString()
  {
    return EntityList.getEntityString( this );
  }

  protected abstract void readCustomNBT( NBTTagCompound paramNBTTagCompound );

  protected abstract void writeCustomNBT( NBTTagCompound paramNBTTagCompound );

  /**
   * Unnamed tags in argument order, which readEntityFromNBT reads back by index.
   */
  protected NBTTagList newDoubleNBTList( double... parameters )
  {
    NBTTagList tagList = new NBTTagList();
    int paramCount = parameters.length;

    for (int i = 0; i < paramCount; ++i)
    {
      double value = parameters[i];
      tagList.appendTag( new NBTTagDouble( null, value ) );
    }

    return tagList;
  }

  protected NBTTagList newFloatNBTList( float... parameters )
  {
    NBTTagList tagList = new NBTTagList();
    int paramCount = parameters.length;

    for (int i = 0; i < paramCount; ++i)
    {
      float value = parameters[i];
      tagList.appendTag( new NBTTagFloat( null, value ) );
    }

    return tagList;
  }

  public float getHalfHeight()
  {
    return height / 2.0F;
  }

  public EntityItem dropItem( int id, int stackSize )
  {
    return dropItemWithOffset( id, stackSize, 0.0F );
  }

  public EntityItem dropItemWithOffset( int id, int stackSize, float offset )
  {
    return dropItemStack( new ItemStack( id, stackSize, 0 ), offset );
  }

  /**
   * Spawns the stack at the entity's feet raised by offset, with a pickup delay of 10.
   */
  public EntityItem dropItemStack( ItemStack itemStack, float offset )
  {
    EntityItem item = new EntityItem( world, posX, posY + offset, posZ, itemStack );
    item.pickupDelay = 10;
    world.spawnEntityInWorld( item );
    return item;
  }

  public boolean isEntityAlive()
  {
    return !isDead;
  }

  /**
   * Bits 0, 1 and 2 of i pick the signs of 8 sample offsets around the eyes: ±0.4 width on X and Z
   * and ±0.05 on Y. Example: i 5 is +X, -Y, +Z. It returns true at the first normal cube.
   */
  public boolean isInsideWall()
  {
    for (int i = 0; i < 8; ++i)
    {
      float offset_x = (((i >> 0) % 2) - 0.5F) * width * 0.8F;
      float offset_y = (((i >> 1) % 2) - 0.5F) * 0.1F;
      float offset_z = (((i >> 2) % 2) - 0.5F) * width * 0.8F;
      int x = MathHelper.floor( posX + offset_x );
      int y = MathHelper.floor( posY + getEyeHeight() + offset_y );
      int z = MathHelper.floor( posZ + offset_z );

      if (world.isBlockNormalCube( x, y, z )) { return true; }
    }

    return false;
  }

  public boolean canInteractWith( EntityPlayer player )
  {
    return false;
  }

  public AxisAlignedBB getCollisionBoxWith( Entity entityInBox )
  {
    return null;
  }

  /**
   * Expects ridingEntity to be non-null. A dead mount is dropped. Otherwise the rider ticks with
   * zero motion, the mount places it, and the mount's turn since last tick is collected and passed
   * on at half rate, at most 10 degrees per call. Example: a 40-degree turn gives 10, 10, 10, 5,
   * and so on.
   */
  public void updateRidden()
  {
    if (ridingEntity.isDead)
    {
      ridingEntity = null;
    }
    else
    {
      motionX = 0.0D;
      motionY = 0.0D;
      motionZ = 0.0D;
      onUpdate();

      if (ridingEntity != null)
      {
        ridingEntity.updateRiderPosition();
        riddenYawDelta += ridingEntity.rotationYaw - ridingEntity.prevRotationYaw;

        // Empty-bodied loop that wraps the yaw backlog down into [-180, 180).
        for (riddenPitchDelta += ridingEntity.rotationPitch - ridingEntity.prevRotationPitch; riddenYawDelta >= 180.0D; riddenYawDelta -= 360.0D)
        {
          ;
        }

        while (riddenYawDelta < -180.0D)
        {
          riddenYawDelta += 360.0D;
        }

        while (riddenPitchDelta >= 180.0D)
        {
          riddenPitchDelta -= 360.0D;
        }

        while (riddenPitchDelta < -180.0D)
        {
          riddenPitchDelta += 360.0D;
        }

        double yaw = riddenYawDelta * 0.5D;
        double pitch = riddenPitchDelta * 0.5D;
        float maxTurn = 10.0F;

        if (yaw > maxTurn)
        {
          yaw = maxTurn;
        }

        if (yaw < -maxTurn)
        {
          yaw = -maxTurn;
        }

        if (pitch > maxTurn)
        {
          pitch = maxTurn;
        }

        if (pitch < -maxTurn)
        {
          pitch = -maxTurn;
        }

        riddenYawDelta -= yaw;
        riddenPitchDelta -= pitch;
        rotationYaw = (float) (rotationYaw + yaw);
        rotationPitch = (float) (rotationPitch + pitch);
      }
    }
  }

  /**
   * Puts the rider at the mount's position plus mount and rider offsets. Last-tick values are
   * copied as well, except for an EntityPlayer whose isInvulnerableToFire returns true.
   */
  public void updateRiderPosition()
  {
    if (riddenByEntity != null)
    {
      if (!(riddenByEntity instanceof EntityPlayer)
        || !((EntityPlayer) riddenByEntity).isInvulnerableToFire())
      {
        riddenByEntity.lastTickPosX = lastTickPosX;
        riddenByEntity.lastTickPosY = lastTickPosY + getMountedYOffset() + riddenByEntity.getYOffset();
        riddenByEntity.lastTickPosZ = lastTickPosZ;
      }

      riddenByEntity.setPosition( posX, posY + getMountedYOffset() + riddenByEntity.getYOffset(), posZ );
    }
  }

  public double getYOffset()
  {
    return yOffset;
  }

  public double getMountedYOffset()
  {
    // Example: a height of 1.8 seats riders 1.35 above the mount's posY.
    return height * 0.75D;
  }

  /**
   * Null dismounts the entity and places it on top of the mount's box. Otherwise the old mount is
   * unlinked and both links to the new mount are set, replacing any rider it had. Both cases reset
   * the rotation backlog.
   */
  public void mountEntity( Entity entityToRide )
  {
    riddenPitchDelta = 0.0D;
    riddenYawDelta = 0.0D;

    if (entityToRide == null)
    {
      if (ridingEntity != null)
      {
        resetPositionAndRotation( ridingEntity.posX, ridingEntity.boundingBox.minY + ridingEntity.height,
          ridingEntity.posZ, rotationYaw, rotationPitch );
        ridingEntity.riddenByEntity = null;
      }

      ridingEntity = null;
    }
    else
    {
      if (ridingEntity != null)
      {
        ridingEntity.riddenByEntity = null;
      }

      ridingEntity = entityToRide;
      entityToRide.riddenByEntity = this;
    }
  }

  /**
   * Tries offsets of ±0.5 and ±1.5 on X and Z, one block up. A spot with a clear box and a solid
   * block at foot level is taken at once. Spots over a solid or water block below become the
   * fallback, and the last one found wins. The initial fallback is the top of the given entity, or
   * the current position.
   */
  public void findSafeSpotNear( Entity entity )
  {
    double ox = posX;
    double oy = posY;
    double oz = posZ;

    if (entity != null)
    {
      ox = entity.posX;
      oy = entity.boundingBox.minY + entity.height;
      oz = entity.posZ;
    }

    for (double offset_x = -1.5D; offset_x < 2.0D; ++offset_x)
    {
      for (double offset_z = -1.5D; offset_z < 2.0D; ++offset_z)
      {
        if (offset_x != 0.0D || offset_z != 0.0D)
        {
          int x = (int) (posX + offset_x);
          int z = (int) (posZ + offset_z);
          AxisAlignedBB boundingBox = this.boundingBox.getOffsetBoundingBox( offset_x, 1.0D, offset_z );

          if (world.getCubes( boundingBox ).isEmpty())
          {
            if (world.isBlockSolidAt( x, (int) posY, z ))
            {
              resetPositionAndRotation( posX + offset_x, posY + 1.0D, posZ + offset_z, rotationYaw, rotationPitch );
              return;
            }

            if (world.isBlockSolidAt( x, (int) posY - 1, z )
              || world.getBlockMaterial( x, (int) posY - 1, z ) == Material.water)
            {
              ox = posX + offset_x;
              oy = posY + 1.0D;
              oz = posZ + offset_z;
            }
          }
        }
      }
    }

    resetPositionAndRotation( ox, oy, oz, rotationYaw, rotationPitch );
  }

  /**
   * Places and turns the entity, then lifts it so its box bottom sits on the highest top among
   * collision boxes within 1/32 horizontally; that highest top starts from 0.
   */
  public void moveToWithRotation( double x, double y, double z, float rotationYaw, float rotationPitch,
    int posRotationIncrements )
  {
    setPosition( x, y, z );
    normalizeRotation( rotationYaw, rotationPitch );
    List collisions = world.getCollidingBoundingBoxes( this, boundingBox.expand( 0.03125D, 0.0D, 0.03125D ) );

    if (!collisions.isEmpty())
    {
      double highestY = 0.0D;

      for (int i = 0; i < collisions.size(); ++i)
      {
        AxisAlignedBB boundingBox = (AxisAlignedBB) collisions.get( i );

        if (boundingBox.maxY > highestY)
        {
          highestY = boundingBox.maxY;
        }
      }

      y += highestY - boundingBox.minY;
      setPosition( x, y, z );
    }
  }

  public float getCollisionBorderSize()
  {
    return 0.1F;
  }

  public Vec3 getLookVec()
  {
    return null;
  }

  /**
   * While on cooldown, touching a portal restarts the cooldown instead of counting. Otherwise the
   * direction of last tick's move is recorded on the server at first entry, and the entity is
   * flagged for this tick.
   */
  public void setInPortal()
  {
    if (portalCooldown > 0)
    {
      portalCooldown = getMaxPortalCooldown();
    }
    else
    {
      double dx = prevPosX - posX;
      double dz = prevPosZ - posZ;

      if (!world.isRemote && !inPortal)
      {
        teleportDirection = Direction.getDirection( dx, dz );
      }

      inPortal = true;
    }
  }

  public int getMaxPortalCooldown()
  {
    return 900;
  }

  public void setVelocity( double x, double y, double z )
  {
    motionX = x;
    motionY = y;
    motionZ = z;
  }

  public void handleStatusUpdate( byte statusCode )
  {
  }

  public void performHurtAnimation()
  {
  }

  public void updateCloak()
  {
  }

  public ItemStack[] getEquipment()
  {
    return null;
  }

  public void setEquipment( int slot, ItemStack itemStack )
  {
  }

  /**
   * The server uses its own timer, and clients use the synced flag 0.
   */
  public boolean isBurning()
  {
    return fireTicks > 0 || getFlag( 0 );
  }

  public boolean isRiding()
  {
    return ridingEntity != null || getFlag( 2 );
  }

  public boolean isSneaking()
  {
    return getFlag( 1 );
  }

  public void setSneaking( boolean sneaking )
  {
    setFlag( 1, sneaking );
  }

  public boolean isSprinting()
  {
    return getFlag( 3 );
  }

  public void setSprinting( boolean sprinting )
  {
    setFlag( 3, sprinting );
  }

  public boolean isInvisible()
  {
    return getFlag( 5 );
  }

  public boolean isInvisibleTo( EntityPlayer player )
  {
    return isInvisible();
  }

  public void setInvisible( boolean invisible )
  {
    setFlag( 5, invisible );
  }

  public boolean isEating()
  {
    return getFlag( 4 );
  }

  public void setEating( boolean eating )
  {
    setFlag( 4, eating );
  }

  protected boolean getFlag( int flagNum )
  {
    // Tests one bit of byte slot 0; for example, flag 3 (sprinting) is mask 8.
    return (dataWatcher.getWatchableObjectByte( 0 ) & 1 << flagNum) != 0;
  }

  protected void setFlag( int flagNum, boolean state )
  {
    // Read-modify-write of the whole byte, so the other flags are kept.
    byte flags = dataWatcher.getWatchableObjectByte( 0 );

    if (state)
    {
      dataWatcher.updateObject( 0, Byte.valueOf( (byte) (flags | 1 << flagNum) ) );
    }
    else
    {
      dataWatcher.updateObject( 0, Byte.valueOf( (byte) (flags & ~(1 << flagNum)) ) );
    }
  }

  public int getAir()
  {
    return dataWatcher.getWatchableObjectShort( 1 );
  }

  public void setAir( int air )
  {
    // Values are cut to a short before storing.
    dataWatcher.updateObject( 1, Short.valueOf( (short) air ) );
  }

  /**
   * Deals 5 damage and moves the ignition countdown as fire contact does; it ignites for 8 seconds
   * when the count reaches exactly 0.
   */
  public void onStruckByLightning( LightningBoltEntity lightningBolt )
  {
    dealFireDamage( 5 );
    ++fireTicks;

    if (fireTicks == 0)
    {
      setFire( 8 );
    }
  }

  public void onCollideWithBlockEntity( EntityLiving entity )
  {

  }

  // Gives the entity a small push towards the nearest open side of the block it is stuck in
  protected boolean pushOutOfBlock( double x, double y, double z )
  {
    // Returns false when the box overlaps no cubes and the block at the point is not a normal
    // cube. Otherwise it picks the free neighbour whose face is closest to the point; ties keep
    // the earlier side in the order west, east, up, north, south.
    int x0 = MathHelper.floor( x );
    int y0 = MathHelper.floor( y );
    int z0 = MathHelper.floor( z );
    double dx = x - x0;
    double dy = y - y0;
    double dz = z - z0;

    if (world.getCubes( boundingBox ).isEmpty() && !world.isBlockNormalCube( x0, y0, z0 ))
    {
      return false;
    }
    else
    {
      boolean westFree = !world.isBlockNormalCube( x0 - 1, y0, z0 );
      boolean eastFree = !world.isBlockNormalCube( x0 + 1, y0, z0 );
      boolean downFree = !world.isBlockNormalCube( x0, y0 - 1, z0 );
      boolean upFree = !world.isBlockNormalCube( x0, y0 + 1, z0 );
      boolean northFree = !world.isBlockNormalCube( x0, y0, z0 - 1 );
      boolean southFree = !world.isBlockNormalCube( x0, y0, z0 + 1 );
      // Up is the default when no neighbouring side is free.
      byte direction = 3;
      double minDist = 9999.0D;

      if (westFree && dx < minDist)
      {
        minDist = dx;
        direction = 0;
      }

      if (eastFree && 1.0D - dx < minDist)
      {
        minDist = 1.0D - dx;
        direction = 1;
      }

      if (upFree && 1.0D - dy < minDist)
      {
        minDist = 1.0D - dy;
        direction = 3;
      }

      if (northFree && dz < minDist)
      {
        minDist = dz;
        direction = 4;
      }

      if (southFree && 1.0D - dz < minDist)
      {
        minDist = 1.0D - dz;
        direction = 5;
      }

      // The push speed falls in the range 0.1 to 0.3.
      float speed = rand.nextFloat() * 0.2F + 0.1F;

      if (direction == 0)
      {
        motionX = -speed;
      }

      if (direction == 1)
      {
        motionX = speed;
      }

      if (direction == 2)
      {
        motionY = -speed;
      }

      if (direction == 3)
      {
        motionY = speed;
      }

      if (direction == 4)
      {
        motionZ = -speed;
      }

      if (direction == 5)
      {
        motionZ = speed;
      }

      return true;
    }
  }

  /**
   * Also resets fall distance, so landing in a web causes no fall damage.
   */
  public void setInWeb()
  {
    isInWeb = true;
    fallDistance = 0.0F;
  }

  public String getEntityName()
  {
    // Unregistered entities use the key "generic", giving "entity.generic.name".
    String entityString = EntityList.getEntityString( this );

    if (entityString == null)
    {
      entityString = "generic";
    }

    return Translator.translate( "entity." + entityString + ".name" );
  }

  public Entity[] getParts()
  {
    return null;
  }

  public boolean isEntityEqual( Entity entity )
  {
    // Reference identity, unlike equals, which compares ids.
    return this == entity;
  }

  public float getShadowSize()
  {
    return 0.0F;
  }

  public void onLanded( float distance )
  {

  }

  public boolean isPickable()
  {
    return true;
  }

  public boolean isOnSameTeam( Entity entityToAttack )
  {
    return false;
  }

  @Override
  public String toString()
  {
    return String.format( "%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", new Object[]
    { getClass().getSimpleName(), getEntityName(), Integer.valueOf( entityId ),
        world == null ? "~NULL~" : world.getWorldInfo().getWorldName(), Double.valueOf( posX ), Double.valueOf( posY ),
        Double.valueOf( posZ ) } );
  }

  public boolean isInvulnerable()
  {
    return invulnerable;
  }

  public void copyLocationFrom( Entity source )
  {
    resetPositionAndRotation( source.posX, source.posY, source.posZ, source.rotationYaw, source.rotationPitch );
  }

  /**
   * Copies everything through a full NBT write and read, then copies the portal cooldown and
   * direction, which loading alone would not set.
   */
  public void copyEntityData( Entity source, boolean keepPortalInfo )
  {
    NBTTagCompound tagCompound = new NBTTagCompound();
    source.writeEntityToNBT( tagCompound );
    readEntityFromNBT( tagCompound );
    portalCooldown = source.portalCooldown;
    teleportDirection = source.teleportDirection;
  }

  /**
   * Server only, and only for a living entity. This instance is taken out of its world and moved
   * by the player list, and a new entity of the same type is created in the target world with this
   * one's data. This instance ends up dead even when no new entity could be created.
   */
  public void changeDimension( int dimension )
  {
    if (!world.isRemote && !isDead)
    {
      world.profiler.startSection( "changeDimension" );
      MinecraftServer minecraftServer = MinecraftServer.getServer();
      int oldDimension = this.dimension;
      ServerWorld oldWorld = minecraftServer.getWorldForDimension( oldDimension );
      ServerWorld newWorld = minecraftServer.getWorldForDimension( dimension );
      this.dimension = dimension;
      world.removeEntity( this );
      // Kept alive during the transfer and the copy, then marked dead once the new instance has
      // been spawned.
      isDead = false;
      world.profiler.startSection( "reposition" );
      minecraftServer.getPlayerList().transferEntityToWorld( this, oldDimension, oldWorld, newWorld );
      world.profiler.endStartSection( "reloading" );
      Entity entityNew = EntityList.createEntityByName( EntityList.getEntityString( this ), newWorld );

      if (entityNew != null)
      {
        entityNew.copyEntityData( this, true );
        newWorld.spawnEntityInWorld( entityNew );
      }

      isDead = true;
      world.profiler.endSection();
      oldWorld.flush();
      newWorld.flush();
      world.profiler.endSection();
    }
  }

  public float getExplosionResistance( Explosion explosion, World world, int x, int y, int z, Block block )
  {
    // The base class takes the resistance straight from the block.
    return block.getExplosionResistance( this );
  }

  public boolean canExplodeBlock( Explosion explosion, World world, int x, int y, int z, int blockId, float power )
  {
    return true;
  }

  public int getFallThreshold()
  {
    return 3;
  }

  public int getTeleportDirection()
  {
    return teleportDirection;
  }

  public boolean isPushedByWater()
  {
    return false;
  }

  /**
   * Adds type, id, name, exact and block position, and momentum to a crash report category.
   */
  public void addToCrashReport( CrashReportCategory category )
  {
    category.addCrashSection( "Entity Type", new EntityTypeCallable( this ) );
    category.addCrashSection( "Entity ID", Integer.valueOf( entityId ) );
    category.addCrashSection( "Entity Name", new EntityNameSupplier( this ) );
    category.addCrashSection( "Entity's Exact location",
      String.format( "%.2f, %.2f, %.2f", new Object[]
      { Double.valueOf( posX ), Double.valueOf( posY ), Double.valueOf( posZ ) } ) );
    category.addCrashSection( "Entity's Block location", CrashReportCategory.getCoordinateInfo(
      MathHelper.floor( posX ), MathHelper.floor( posY ), MathHelper.floor( posZ ) ) );
    category.addCrashSection( "Entity's Momentum", String.format( "%.2f, %.2f, %.2f", new Object[]
    { Double.valueOf( motionX ), Double.valueOf( motionY ), Double.valueOf( motionZ ) } ) );
  }

  public boolean isBurningNow()
  {
    return isBurning();
  }

  public boolean isPersistent()
  {
    return true;
  }

  public String getDisplayName()
  {
    return getEntityName();
  }
}
