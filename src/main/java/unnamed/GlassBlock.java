/*
 * Translucent building block that passes the "glass" texture name and its renderAdjacent flag to
 * its parent, draws in the first render pass and does not block view.
 */
package unnamed;

import java.util.Random;

public class GlassBlock extends TranslucentBlock {
	
	public GlassBlock(int id, Material material, boolean renderAdjacent){
		super(id, "glass", material, renderAdjacent);
		this.setCreativeTab(CreativeTab.buildingBlocks);
	}
	
	/*
	 * Drops nothing when broken
	 */
	@Override
	public int quantityDropped(Random random){
		return 0;
	}
	
	/*
	 * Render pass 0
	 */
	@Override
	public int getRenderPass(){
		return 0;
	}

	/*
	 * Not an opaque cube
	 */
	@Override
	public boolean isOpaqueCube(){
		return false;
	}
	
	@Override
	public boolean shouldRenderSides(){
		return false;
	}
	
	@Override
	protected boolean shouldDropItemOnHarvest(){
		return true;
	}
	
}
