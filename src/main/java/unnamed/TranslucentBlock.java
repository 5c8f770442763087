package unnamed;

/*
 * Base for see-through blocks such as glass.
 */

public class TranslucentBlock extends Block {
	/**
	 * When true, faces between two blocks of this id are still drawn.
	 */
	private boolean renderAdjacent;
	private String textureName;

	protected TranslucentBlock(int id, String textureName, Material material, boolean renderAdjacent){
		super(id, material);
		this.renderAdjacent = renderAdjacent;
		this.textureName = textureName;
	}
	
	/*
	 * Not an opaque cube.
	 */
	@Override
	public boolean isOpaqueCube(){
		return false;
	}
	
	/*
	 * Hides faces between two blocks of the same id unless renderAdjacent is set.
	 */
	@Override
	public boolean shouldSideBeRendered(BlockAccess blockAccess, int x, int y, int z, int side) {
		int neighbourId = blockAccess.getBlockId(x, y, z);
		// When renderAdjacent is true, the superclass check alone decides.
		return !this.renderAdjacent && neighbourId == this.blockId ? false: super.shouldSideBeRendered(blockAccess, x, y, z, side);
	}
	
	/*
	 * Use to register textures
	 */
	@Override
	public void registerIcons(IconRegister factory) {
		icon = factory.create(this.textureName);
	}
}
