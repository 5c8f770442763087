package unnamed;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's BlockRenderer: draws every block as its bounding box, textured and tinted by its id. */
public class BlockRenderer {
    public BlockAccess world;
    /** When set, every block is drawn as this one. */
    private Block overrideBlock;

    private static final int[][] SIDE_OFFSETS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
    private static final float[] SIDE_SHADE = {0.5F, 1.0F, 0.8F, 0.8F, 0.6F, 0.6F};

    public BlockRenderer() {
    }

    public BlockRenderer(BlockAccess world) {
        this.world = world;
    }

    public void setRenderBlock(Block block) {
        overrideBlock = block;
    }

    public void clearRenderBlock() {
        overrideBlock = null;
    }

    /**
     * Adds the block's visible faces to the tessellator (already started). Returns whether any
     * face was added.
     */
    public boolean renderBlock(Block block, int x, int y, int z) {
        Block drawn = overrideBlock != null ? overrideBlock : block;
        drawn.setBlockBoundsBasedOnState(world, x, y, z);
        Tessellator tess = Tessellator.instance;
        int color = drawn.colorMultiplier(world, x, y, z);
        // The art is blank, so the colour multiplier is tinted with a colour made from the block id.
        float r = (color >> 16 & 255) / 255.0F * ((drawn.blockId * 67) % 200 + 55) / 255.0F;
        float g = (color >> 8 & 255) / 255.0F * ((drawn.blockId * 131) % 200 + 55) / 255.0F;
        float b = (color & 255) / 255.0F * ((drawn.blockId * 29) % 200 + 55) / 255.0F;
        boolean any = false;
        for (int side = 0; side < 6; ++side) {
            // A face is left out only against an opaque cube drawn in the same pass, so blocks
            // that XRay hides leave no hole behind (Block.shouldSideBeRendered keeps only faces
            // that touch a block, which would hide the ground's top).
            int[] o = SIDE_OFFSETS[side];
            Block next = Block.blocksList[world.getBlockId(x + o[0], y + o[1], z + o[2])];
            if (next != null && next.isOpaqueCube() && next.getRenderPass() == drawn.getRenderPass()) {
                continue;
            }
            float light = Math.min(1.0F, drawn.getBlockBrightness(world, x + o[0], y + o[1], z + o[2]));
            float shade = SIDE_SHADE[side] * light;
            tess.setColorRGBAFloat(r * shade, g * shade, b * shade, 1.0F);
            face(tess, drawn, side, drawn.getIcon(world, x, y, z, side), x, y, z);
            any = true;
        }
        return any;
    }

    /** Draws a block that is not in the world (a falling block) around its cell, with its own batch. */
    public boolean renderBlock(Block block, World world, int x, int y, int z, int metadata) {
        BlockAccess old = this.world;
        this.world = world;
        Tessellator tess = Tessellator.instance;
        tess.startDrawingQuads();
        tess.setTranslation(-x - 0.5D, -y - 0.5D, -z - 0.5D);
        tess.setColorOpaque(0xFFFFFF);
        for (int side = 0; side < 6; ++side) {
            face(tess, block, side, block.getIconFromSideAndMeta(side, metadata), x, y, z);
        }
        tess.setTranslation(0.0D, 0.0D, 0.0D);
        tess.draw();
        this.world = old;
        return true;
    }

    public boolean renderTileEntityBlock(BlockTileEntity block, int x, int y, int z, int metadata) {
        return renderBlock(block, x, y, z);
    }

    public boolean renderRail(BlockRail block, int x, int y, int z) {
        return renderBlock(block, x, y, z);
    }

    /** Draws the block as a unit cube centred on the origin, as held or dropped items are. */
    public void renderBlockAsItem(Block block, int metadata, float brightness) {
        Tessellator tess = Tessellator.instance;
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        for (int side = 0; side < 6; ++side) {
            int[] o = SIDE_OFFSETS[side];
            tess.startDrawingQuads();
            tess.setNormal(o[0], o[1], o[2]);
            tess.setColorRGBAFloat(brightness, brightness, brightness, 1.0F);
            face(tess, block, side, block.getIconFromSideAndMeta(side, metadata), 0, 0, 0);
            tess.draw();
        }
        GL11.glTranslatef(0.5F, 0.5F, 0.5F);
    }

    private void face(Tessellator tess, Block block, int side, Icon icon, double x, double y, double z) {
        double x0 = x + block.getMinX(), x1 = x + block.getMaxX();
        double y0 = y + block.getMinY(), y1 = y + block.getMaxY();
        double z0 = z + block.getMinZ(), z1 = z + block.getMaxZ();
        double u0 = 0.0D, u1 = 1.0D, v0 = 0.0D, v1 = 1.0D;
        if (icon != null) {
            u0 = icon.getLeft();
            u1 = icon.getRight();
            v0 = icon.getTop();
            v1 = icon.getBottom();
        }
        switch (side) {
            case 0:
                tess.addVertexWithUV(x0, y0, z1, u0, v1);
                tess.addVertexWithUV(x0, y0, z0, u0, v0);
                tess.addVertexWithUV(x1, y0, z0, u1, v0);
                tess.addVertexWithUV(x1, y0, z1, u1, v1);
                break;
            case 1:
                tess.addVertexWithUV(x1, y1, z1, u1, v1);
                tess.addVertexWithUV(x1, y1, z0, u1, v0);
                tess.addVertexWithUV(x0, y1, z0, u0, v0);
                tess.addVertexWithUV(x0, y1, z1, u0, v1);
                break;
            case 2:
                tess.addVertexWithUV(x0, y1, z0, u1, v0);
                tess.addVertexWithUV(x1, y1, z0, u0, v0);
                tess.addVertexWithUV(x1, y0, z0, u0, v1);
                tess.addVertexWithUV(x0, y0, z0, u1, v1);
                break;
            case 3:
                tess.addVertexWithUV(x0, y1, z1, u0, v0);
                tess.addVertexWithUV(x0, y0, z1, u0, v1);
                tess.addVertexWithUV(x1, y0, z1, u1, v1);
                tess.addVertexWithUV(x1, y1, z1, u1, v0);
                break;
            case 4:
                tess.addVertexWithUV(x0, y1, z1, u1, v0);
                tess.addVertexWithUV(x0, y1, z0, u0, v0);
                tess.addVertexWithUV(x0, y0, z0, u0, v1);
                tess.addVertexWithUV(x0, y0, z1, u1, v1);
                break;
            default:
                tess.addVertexWithUV(x1, y0, z1, u0, v1);
                tess.addVertexWithUV(x1, y0, z0, u1, v1);
                tess.addVertexWithUV(x1, y1, z0, u1, v0);
                tess.addVertexWithUV(x1, y1, z1, u0, v0);
                break;
        }
    }
}
