package unnamed;

/** Stand-in for the host game's DroppedItemRenderer. */
public class DroppedItemRenderer extends EntityRenderer {
    /** Plain stand-in: draws the entity's bounding box. */
    @Override
    public void renderEntity(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
        renderBoundingBoxLines(entity.boundingBox, x - entity.posX, y - entity.posY, z - entity.posZ);
    }
    public float zLevel;
    /** Draws the stack as a 16x16 GUI icon; plain: a grey square keyed by the item id. */
    public void renderItemIntoGui(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        if (stack != null) {
            GuiDrawing.drawRect(x, y, x + 16, y + 16, 0xFF000000 | (0x404040 + stack.itemID * 0x10305 & 0xFFFFFF));
        }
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
