/*
 * Draws a falling block entity by rendering its block at the entity's floored cell, with the GL
 * matrix moved to the camera-relative offset passed in. renderEntity only casts and hands off to
 * renderBlock. Inside a push/pop pair with lighting off, render type 35 on a BlockTileEntity and
 * render type 27 are drawn through the shared Tessellator. Any other non-null block goes through
 * BlockRenderer.renderBlock.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class BlockEntityRenderer extends EntityRenderer {
	
	private BlockRenderer blockRenderer = new BlockRenderer();
	
	public BlockEntityRenderer() {
		shadowSize = 0.5F;
	}
	
	public void renderBlock(FallingBlockEntity blockEntity, double dx, double dy, double dz, float yaw, float ticks) {
		World world = blockEntity.world;
		Block block = Block.blocksList[blockEntity.blockId];
		// If the world already holds this block id at the floored cell, nothing is drawn. The
		// return comes before glPushMatrix, so the push/pop pairing stays balanced.
		if (world.getBlockId(MathHelper.floor(blockEntity.posX), 
				MathHelper.floor(blockEntity.posY), 
				MathHelper.floor(blockEntity.posZ)) == blockEntity.blockId) { 
			return;
		}
		GL11.glPushMatrix();
		GL11.glTranslatef((float)dx, (float)dy, (float)dz);
		bindTexture("/terrain.png");
		GL11.glDisable(GL11.GL_LIGHTING);
		
		if (block instanceof BlockTileEntity && block.getRenderType() == 35) {
            blockRenderer.world = world;
            Tessellator ts = Tessellator.instance;
            ts.startDrawingQuads();
            // This cancels the world coordinates given to the block renderer. For example, posX
            // 10.7 floors to 10 and gives a translation of -10.5, so the block at x = 10 is drawn
            // from -0.5 to 0.5 around the glTranslatef origin.
            ts.setTranslation((double)(-MathHelper.floor(blockEntity.posX) - 0.5F), 
            		(double)(-MathHelper.floor(blockEntity.posY) - 0.5F), 
            		(double)(-MathHelper.floor(blockEntity.posZ) - 0.5F));
            blockRenderer.renderTileEntityBlock((BlockTileEntity)block, MathHelper.floor(blockEntity.posX), 
            		MathHelper.floor(blockEntity.posY), MathHelper.floor(blockEntity.posZ), 
            		blockEntity.metadata);
            // Tessellator.instance is a single static object, so the translation is reset before
            // drawing so it does not carry over to later geometry.
            ts.setTranslation(0.0D, 0.0D, 0.0D);
            ts.draw();
        } else if (block != null && block.getRenderType() == 27) {
            blockRenderer.world = world;
			Tessellator ts = Tessellator.instance;
            ts.startDrawingQuads();
            ts.setTranslation((double)(-MathHelper.floor(blockEntity.posX) - 0.5F), 
            		(double)(-MathHelper.floor(blockEntity.posY) - 0.5F), 
            		(double)(-MathHelper.floor(blockEntity.posZ) - 0.5F));
            blockRenderer.renderRail((BlockRail)block, MathHelper.floor(blockEntity.posX), 
            		MathHelper.floor(blockEntity.posY), MathHelper.floor(blockEntity.posZ));
            ts.setTranslation(0.0D, 0.0D, 0.0D);
            ts.draw();
        } else if (block != null) {
            // The block is set on the renderer before renderBlock is called, and this path starts
            // no quads of its own.
            blockRenderer.setRenderBlock(block);
            blockRenderer.renderBlock(block, world, MathHelper.floor(blockEntity.posX), 
            		MathHelper.floor(blockEntity.posY), MathHelper.floor(blockEntity.posZ), 
            		blockEntity.metadata);
        }
		GL11.glEnable(GL11.GL_LIGHTING);
		GL11.glPopMatrix();
	}
	
	@Override
	public void renderEntity(Entity entity, double dx, double dy, double dz, float yaw, float partialTicks) {
		// Any entity that is not a FallingBlockEntity fails the cast.
		renderBlock((FallingBlockEntity)entity, dx, dy, dz, yaw, partialTicks);
	}
	
}
