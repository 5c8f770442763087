package unnamed;

import org.lwjgl.opengl.GL11;

/** Stand-in for the host game's DroppedItemRenderer. */
public class DroppedItemRenderer extends EntityRenderer {
    /** Plain stand-in: draws the entity's bounding box. */
    @Override
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderBoundingBoxLines(entity.boundingBox, x - entity.posX, y - entity.posY, z - entity.posZ);
    }
    public float zLevel;
    /** Draws the stack's icon as a 16x16 GUI square: blocks from the terrain atlas, items from the items atlas. */
    public void renderItemIntoGui(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        Item item = stack == null ? null : stack.getItem();
        if (item == null) {
            return;
        }
        // Binding first stitches the atlas, which hands the items their icons.
        (stack.itemId < 256 ? textures.textureMapBlocks : textures.textureMapItems).bind();
        Icon icon = item.getIconFromDamage(stack.getItemDamage());
        if (icon == null) {
            return;
        }
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_COLOR_BUFFER_BIT | GL11.GL_CURRENT_BIT);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        Tessellator t = Tessellator.instance;
        t.startDrawingQuads();
        t.addVertexWithUV(x, y + 16, zLevel, icon.getLeft(), icon.getBottom());
        t.addVertexWithUV(x + 16, y + 16, zLevel, icon.getRight(), icon.getBottom());
        t.addVertexWithUV(x + 16, y, zLevel, icon.getRight(), icon.getTop());
        t.addVertexWithUV(x, y, zLevel, icon.getLeft(), icon.getTop());
        t.draw();
        GL11.glPopAttrib();
    }
    public void renderItemAndEffectIntoGUI(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        renderItemIntoGui(font, textures, stack, x, y);
    }
    /** Draws the stack size in the corner when above 1. */
    public void renderItemOverlayIntoGUI(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        if (stack != null && stack.stackSize > 1) {
            String s = String.valueOf(stack.stackSize);
            font.drawStringWithShadow(s, x + 17 - font.getStringWidth(s), y + 9, 0xFFFFFF);
        }
    }
}
