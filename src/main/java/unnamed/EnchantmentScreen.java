package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class EnchantmentScreen extends GuiContainer {

    private static ModelBook bookModel = new ModelBook();
    private Random random;
    private EnchantmentMenu menu;
    public int tickCount;
    public float pageAngle;
    public float prevPageAngle;
    public float targetPageAngle;
    public float pageVelocity;
    public float bookOpen;
    public float prevBookOpen;
    ItemStack lastStack;
    private String title;

    public EnchantmentScreen(Inventory playerInventory, World level, int tableX, int tableY, int tableZ, String title) {
        super(new EnchantmentMenu(playerInventory, level, tableX, tableY, tableZ));
        this.random = new Random();
        menu = (EnchantmentMenu) container;
        this.title = title;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int i, int j) {
        fontRenderer.drawString(title == null ? I18n.translate("container.enchant") : title, 12, 5, 0x404040);
        fontRenderer.drawString(I18n.translate("container.inventory"), 8, ySize - 96 + 2, 0x404040);
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        updateBookAnimation();
    }

    @Override
    protected void mouseClicked(int i, int j, int k) {
        super.mouseClicked(i, j, k);
        int l = (width - xSize) / 2;
        int i1 = (height - ySize) / 2;
        for (int j1 = 0; j1 < 3; j1++) {
            // Each option row is a 108x19 hit box at GUI offset (60, 14 + 19 * row).
            int k1 = i - (l + 60);
            int l1 = j - (i1 + 14 + 19 * j1);
            // A packet is sent only for a row that the local menu accepts in enchantItem.
            if (k1 < 0 || l1 < 0 || k1 >= 108 || l1 >= 19 || !menu.enchantItem(mc.player, j1)) {
                continue;
            }
            mc.playerController.sendEnchantPacket(menu.windowId, j1);
        }
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float f, int i, int j) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture("/gui/enchant.png");
        int k = (width - xSize) / 2;
        int l = (height - ySize) / 2;
        drawTexturedModalRect(k, l, 0, 0, xSize, ySize);
        // Render the book in its own viewport with a perspective projection
        GL11.glPushMatrix();
        // 5889 is GL_PROJECTION and 5888 is GL_MODELVIEW. The projection is pushed so the GUI
        // projection can be restored afterwards.
        GL11.glMatrixMode(5889);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GuiScaleCalculator scaledresolution = new GuiScaleCalculator(mc.gameSettings, mc.displayWidth, mc.displayHeight);
        // This is a 320x240 GUI-unit viewport centred on screen and scaled to pixels. At scaled
        // width 480 and factor 2 it starts at x 160 and is 640 wide.
        GL11.glViewport(
                (scaledresolution.getWidth() - 320) / 2 * scaledresolution.getScaleFactor(),
                (scaledresolution.getHeight() - 240) / 2 * scaledresolution.getScaleFactor(),
                320 * scaledresolution.getScaleFactor(),
                240 * scaledresolution.getScaleFactor());
        GL11.glTranslatef(-0.34F, 0.23F, 0.0F);
        GLU.gluPerspective(90F, 1.3333334F, 9F, 80F);
        float f1 = 1.0F;
        GL11.glMatrixMode(5888);
        GL11.glLoadIdentity();
        GlStateManager.enableItemLighting();
        GL11.glTranslatef(0.0F, 3.3F, -16F);
        GL11.glScalef(f1, f1, f1);
        float f2 = 5F;
        GL11.glScalef(f2, f2, f2);
        GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
        mc.renderEngine.bindTexture("/item/book.png");
        GL11.glRotatef(20F, 1.0F, 0.0F, 0.0F);
        // f is the partial tick and blends the last two ticks' values.
        float f3 = prevBookOpen + (bookOpen - prevBookOpen) * f;
        GL11.glTranslatef((1.0F - f3) * 0.2F, (1.0F - f3) * 0.1F, (1.0F - f3) * 0.25F);
        GL11.glRotatef(-(1.0F - f3) * 90F - 90F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
        // The pages are half a cycle apart. Each fractional part maps onto -0.3..1.3 and is
        // clamped to 0..1, so a page rests flat at each end. An angle of 0.5 gives 0.9 and 0.1.
        float f4 = prevPageAngle + (pageAngle - prevPageAngle) * f + 0.25F;
        float f5 = prevPageAngle + (pageAngle - prevPageAngle) * f + 0.75F;
        f4 = (f4 - MathHelper.floor(f4)) * 1.6F - 0.3F;
        f5 = (f5 - MathHelper.floor(f5)) * 1.6F - 0.3F;
        if (f4 < 0.0F) {
            f4 = 0.0F;
        }
        if (f5 < 0.0F) {
            f5 = 0.0F;
        }
        if (f4 > 1.0F) {
            f4 = 1.0F;
        }
        if (f5 > 1.0F) {
            f5 = 1.0F;
        }
        // 32826 is GL_RESCALE_NORMAL, which keeps lighting normals unit length under the 5x scale.
        GL11.glEnable(32826);
        bookModel.render(null, 0.0F, f4, f5, f3, 0.0F, 0.0625F);
        GL11.glDisable(32826);
        GlStateManager.disableItemLighting();
        GL11.glMatrixMode(5889);
        // Each matrix mode is selected before its own pop, so both stacks return to their state
        // before drawing.
        GL11.glViewport(0, 0, mc.displayWidth, mc.displayHeight);
        GL11.glPopMatrix();
        GL11.glMatrixMode(5888);
        GL11.glPopMatrix();
        GlStateManager.disableItemLighting();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture("/gui/enchant.png");
        // Reseeding every frame keeps the names fixed until nameSeed changes. A name is drawn even
        // for an empty row, so later rows keep theirs.
        EnchantNameGenerator.INSTANCE.setSeed(menu.nameSeed);
        for (int k1 = 0; k1 < 3; k1++) {
            String s = EnchantNameGenerator.INSTANCE.generateName();
            zLevel = 0.0F;
            mc.renderEngine.bindTexture("/gui/enchant.png");
            int l2 = menu.enchantLevels[k1];
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            if (l2 == 0) {
                drawTexturedModalRect(k + 60, l + 14 + 19 * k1, 0, 185, 108, 19);
                continue;
            }
            String s1 = "" + l2;
            FontRenderer fontrenderer = mc.alternateFontRenderer;
            int i1 = 0x685e4a;
            // An option is usable at or above its level cost or in creative mode. Only usable rows
            // get the hover highlight.
            if (mc.player.experienceLevel >= l2 || mc.player.abilities.isCreativeMode) {
                int j2 = i - (k + 60);
                int k2 = j - (l + 14 + 19 * k1);
                if (j2 >= 0 && k2 >= 0 && j2 < 108 && k2 < 19) {
                    drawTexturedModalRect(k + 60, l + 14 + 19 * k1, 0, 204, 108, 19);
                    i1 = 0xffff80;
                } else {
                    drawTexturedModalRect(k + 60, l + 14 + 19 * k1, 0, 166, 108, 19);
                }
                fontrenderer.drawSplitString(s, k + 62, l + 16 + 19 * k1, 104, i1);
                fontrenderer = mc.fontRenderer;
                fontrenderer.drawStringWithShadow(s1, k + 62 + 104 - fontrenderer.getStringWidth(s1), l + 16 + 19 * k1 + 7, 0x80ff20);
            } else {
                drawTexturedModalRect(k + 60, l + 14 + 19 * k1, 0, 185, 108, 19);
                // Masking with 0xfefefe before the shift halves each channel without bleeding into
                // the next, so 0x685e4a becomes 0x342f25.
                fontrenderer.drawSplitString(s, k + 62, l + 16 + 19 * k1, 104, (i1 & 0xfefefe) >> 1);
                fontrenderer = mc.fontRenderer;
                fontrenderer.drawStringWithShadow(s1, k + 62 + 104 - fontrenderer.getStringWidth(s1), l + 16 + 19 * k1 + 7, 0x407f10);
            }
        }
    }

    public void updateBookAnimation() {
        ItemStack itemstack = container.getSlot(0).getStack();
        // Pick a new page target whenever the item in the slot changes
        if (!ItemStack.areItemStacksEqual(itemstack, lastStack)) {
            lastStack = itemstack;
            do {
                targetPageAngle += random.nextInt(4) - random.nextInt(4);
            } while (pageAngle <= targetPageAngle + 1.0F && pageAngle >= targetPageAngle - 1.0F);
        }
        tickCount++;
        prevPageAngle = pageAngle;
        prevBookOpen = bookOpen;
        boolean flag = false;
        for (int i = 0; i < 3; i++) {
            if (menu.enchantLevels[i] != 0) {
                flag = true;
            }
        }

        // Any offered enchantment opens the book. At 0.2 per tick, a full open or close takes 5
        // ticks.
        if (flag) {
            bookOpen += 0.2F;
        } else {
            bookOpen -= 0.2F;
        }
        if (bookOpen < 0.0F) {
            bookOpen = 0.0F;
        }
        if (bookOpen > 1.0F) {
            bookOpen = 1.0F;
        }
        // The desired speed is 40% of the remaining distance, capped at ±0.2 per tick. Velocity
        // closes 90% of the gap each tick. Three pages away gives 1.2, which is capped to 0.2.
        float f1 = (targetPageAngle - pageAngle) * 0.4F;
        float f = 0.2F;
        if (f1 < -f) {
            f1 = -f;
        }
        if (f1 > f) {
            f1 = f;
        }
        pageVelocity += (f1 - pageVelocity) * 0.9F;
        pageAngle += pageVelocity;
    }

}
