package unnamed;

import java.util.Random;

public class GravityBlock extends Block {
	/**
	 * Static, so one setting applies to every gravity block; when true, falls skip the entity and
	 * move the block at once.
	 */
	public static boolean instantFall;

	public GravityBlock(int id) {
		super(id, Material.sand);
		this.setCreativeTab(CreativeTab.buildingBlocks);
	}

	/*
	 * Lets subclasses choose the material
	 */
	public GravityBlock(int id, Material material) {
		super(id, material);
	}

	/*
	 * Schedules an update so the block can check whether it should fall
	 */
	@Override
	public void onBlockAdded(World world, int x, int y, int z) {
		world.scheduleBlockUpdate(x, y, z, this.blockId, this.getTickRate(world));
	}

	/*
	 * Schedules an update so the block can check whether it should fall
	 */
	@Override
	public void onNeighborChanged(World world, int x, int y, int z, int neighbourId) {
		world.scheduleBlockUpdate(x, y, z, this.blockId, this.getTickRate(world));
	}

	/*
	 * Lets the block fall, on the server side only
	 */
	@Override
	public void randomTick(World world, int x, int y, int z, Random random) {
		if(!world.isRemote){
			this.fall(world, x, y, z);
		}
	}

	/*
	 * Makes the block fall down if it can: as a falling entity when the
	 * surrounding chunks exist, otherwise by moving it straight down
	 */
	private void fall(World world, int x, int y, int z) {
		int startX = x;
		int startY = y;
		if(canFallThrough(world, startX, startY - 1, z) && startY >= 0){
			byte range = 32;
			// A falling entity is used only when every chunk within 32 blocks on each axis exists;
			// otherwise the block is moved directly.
			if(!instantFall && world.checkChunksExist(x - range, y - range, z - range, x + range, y + range, z + range)){
				if(!world.isRemote){
					FallingBlockEntity entityfallingsand = new FallingBlockEntity(world, (double)((float)x + 0.5F), (double)((float)y + 0.5F), (double)((float)z + 0.5F), this.blockId, world.getBlockMetadata(x, y, z));
					this.onFallingEntitySpawned(entityfallingsand);
					world.spawnEntityInWorld(entityfallingsand);
				}
			}else{
				// Cleared first so the block is moved rather than copied.
				world.setBlockToAir(x, y, z);
				
				// Descends while the space below can be fallen through, stopping at y 0 even if
				// that space is open.
				while(canFallThrough(world, x, y - 1, z) && y > 0){
					--y;
				}

				// A block that reaches y 0 is not placed again and is gone.
				if(y > 0){
					world.setBlock(x, y, z, this.blockId);
				}
			}
		}
	}

	/**
	 * Hook for subclasses to adjust the falling entity before it is spawned.
	 */
	protected void onFallingEntitySpawned(FallingBlockEntity entity) {
	}

	/*
	 * Delay used when scheduling the fall check
	 */
	@Override
	public int getTickRate(World world) {
		return 2;
	}

	/*
	 * Used to check whether a coordinate block is air, fire, water or lava
	 */
	public static boolean canFallThrough(World world, int x, int y, int z) {
		int id = world.getBlockId(x, y, z);
		if(id == 0){
			return true;
		}else if(id == Block.fireBlock.blockId){
			return true;
		}else{
			// Any other id is looked up in blocksList; only water and lava materials let the block
			// pass.
			Material material = blocksList[id].material;
			return material == Material.water ? true: material == Material.lava;
		}
	}

	/*
	 * Does nothing by default
	 */
	public void onBlockEvent(World world, int x, int y, int z, int data) {
	}

	static {
		instantFall = false;
	}
}
