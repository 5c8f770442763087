package unnamed;

import java.util.List;
import java.util.Random;

public abstract class SlabBlock extends Block{

	/**
	 * The double slab (full block) or the single slab?
	 */
	protected final boolean doubleSlab;
	
	/**
	 * Creates slab with block id, double slab boolean, and material
	 */
	public SlabBlock(int blockId, boolean doubleSlab, Material material){
		super(blockId, material);
		this.doubleSlab = doubleSlab;
		if(doubleSlab){
			// Double slabs mark themselves opaque in the shared lookup; half slabs start with a
			// lower-half box.
			isOpaqueCubeLookup[blockId] = true;
		}else{
			setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		}
		this.setLightOpacity(255);
	}
	
	/*
	 * Sets the bounds of the bounding box whether top or bottom of block
	 */
	@Override
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, int x, int y, int z){
		if(doubleSlab){
			setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		}else{
			// Bit 8 marks the top half; the low 3 bits hold the slab type.
			boolean isTop = (blockAccess.getBlockMetadata(x, y, z) & 8) != 0;
			if(isTop){
				setBlockBounds(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
			}else{
				setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
			}
		}

	}
	
	/*
	 * Resets the bounds to the default for this slab type
	 */
	@Override
	public void onBlockDestroyedByExplosion(){
		if(doubleSlab){
			setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		}else{
			setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
		}

	}
	
	/*
	 * Updates the bounds before adding the collision boxes
	 */
	@Override
	public void addCollisionBoxesToList(World world, int x, int y, int z, AxisAlignedBB mask, List boxes, Entity entity){
		// Bounds are set on this block object, so they are refreshed from this position's metadata
		// before the collision boxes are built.
		setBlockBoundsBasedOnState(world, x, y, z);
		super.addCollisionBoxesToList(world, x, y, z, mask, boxes, entity);
	}
	
	/*
	 * return doubleSlab
	 */
	@Override
	public boolean isOpaqueCube(){
		return doubleSlab;
	}
	
	/*
	 * Picks the top or bottom half from the clicked side and hit height;
	 * bit 8 of the metadata marks a top slab.
	 */
	@Override
	public int onBlockPlaced(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta){
		if(doubleSlab){
			return meta;
		}else if(side != 0 && (side == 1 || !(hitY > 0.5))){
			return meta;
		}else{
			return meta | 8;
		}
	}
	
	/*
	 * Amount of blocks returned from this block after breaking
	 */
	@Override
	public int quantityDropped(Random random){
		return doubleSlab ? 2 : 1;
	}
	
	/*
	 * Metadata of the dropped item, without the top-half bit
	 */
	@Override
	public int getDroppedMeta(int meta){
		// Strips the top-half bit, so 11 becomes 3.
		return meta & 7;
	}
	
	/*
	 * Render sides
	 */
	@Override
	public boolean shouldRenderSides(){
		return doubleSlab;
	}
	
	/*
	 * Logic for whether the side should render or not.
	 * Return - true for should render, false for shouldn't render.
	 * Double slabs use the default logic; half slabs check the top-half
	 * bit (8) of the block on the opposite side and of this position.
	 */
	@Override
	public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side){
		if(doubleSlab){
			return super.shouldSideBeRendered(blockAccess, x, y, z, side);
		}else if(side == 1 || side == 0 || super.shouldSideBeRendered(blockAccess, x, y, z, side)){
			// Reads bit 8 at the given position shifted by the opposite direction of side.
			boolean oppositeIsTop = (blockAccess.getBlockMetadata(x + EnumFacing.offsetX[EnumFacing.opposite[side]], y + EnumFacing.offsetY[EnumFacing.opposite[side]], z + EnumFacing.offsetZ[EnumFacing.opposite[side]]) & 8) != 0;
			// Faces are hidden only when the given position holds a half slab of the same half as
			// that opposite position; the top face of a bottom slab and the bottom face of a top
			// slab are always drawn.
			return oppositeIsTop ? (side == 0 ? true : side == 1 && super.shouldSideBeRendered(blockAccess, x, y, z, side) ? true : !isSlabId(blockAccess.getBlockId(x, y, z)) || (blockAccess.getBlockMetadata(x, y, z) & 8) == 0) : (side == 1 ? true : side == 0 && super.shouldSideBeRendered(blockAccess, x, y, z, side) ? true : !isSlabId(blockAccess.getBlockId(x, y, z)) || (blockAccess.getBlockMetadata(x, y, z) & 8) != 0);
		}else{
			return false;
		}
	}
	
	/*
	 * Check for whether the id is a slab or not
	 */
	private static boolean isSlabId(int id){
		// Only the stone and wood half-slab ids count; full-slab ids do not.
		return id == Block.stoneSlabHalfBlock.blockId || id == Block.woodSlabHalfBlock.blockId;
	}
	
	public abstract String getSlabName(int meta);
	
	
	@Override
	public int getDroppedItemMeta(World world, int x, int y, int z){
		return super.getDroppedItemMeta(world, x, y, z) & 7;
	}
	
	@Override
	public int getBlockId(World world, int x, int y, int z){
		// Full-slab ids map to their half-slab ids; any other id falls back to the stone half
		// slab.
		return isSlabId(blockId) ? blockId : (blockId == Block.stoneSlabFullBlock.blockId ? Block.stoneSlabHalfBlock.blockId : (blockId == Block.woodSlabFullBlock.blockId ? Block.woodSlabHalfBlock.blockId : Block.stoneSlabHalfBlock.blockId));
	}
}
