/*
 * Draws the enchanting table screen: a textured panel, an animated 3D book in its own perspective
 * viewport, and three offer rows that each show a generated name and a level. updateScreen
 * advances the book state once per tick through updateBookAnimation, keeping the previous values
 * so the background pass can blend them with partialTicks. A click inside a row's 108x19 box calls
 * menu.enchantItem and, only when that returns true, sends the row index through the player
 * controller. Row names come from reseeding the shared EnchantNameGenerator with menu.nameSeed on
 * every frame, so a given seed yields the same three names on each draw.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;
import org.lwjgl.util.glu.GLU;

public class EnchantmentScreen extends GuiContainer {

    private static ModelBook bookModel = new ModelBook();
    private Random random;
    private EnchantmentMenu menu;
    public int tickCount;
    /**
     * pageAngle eases toward targetPageAngle through pageVelocity; each prev field holds the value
     * from before the latest tick, so drawing can interpolate between ticks.
     */
    public float pageAngle;
    public float prevPageAngle;
    public float targetPageAngle;
    public float pageVelocity;
    /**
     * Kept in 0..1; it moves by 0.2 per tick, so the book fully opens or closes in five ticks.
     */
    public float bookOpen;
    public float prevBookOpen;
    /**
     * The slot 0 stack seen on the previous tick; a change picks a new page target.
     */
    ItemStack lastStack;
    private String title;

    public EnchantmentScreen(Inventory playerInventory, World level, int tableX, int tableY, int tableZ, String title) {
        super(new EnchantmentMenu(playerInventory, level, tableX, tableY, tableZ));
        this.random = new Random();
        // The cast container is kept to reach enchantLevels, nameSeed and enchantItem.
        menu = (EnchantmentMenu) container;
        this.title = title;
    }

    @Override
    protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY) {
        fontRenderer.drawString(title == null ? I18n.translate("container.enchant") : title, 12, 5, 0x404040);
        fontRenderer.drawString(I18n.translate("container.inventory"), 8, ySize - 96 + 2, 0x404040);
    }

    @Override
    public void updateScreen() {
        super.updateScreen();
        updateBookAnimation();
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int button) {
        super.mouseClicked(mouseX, mouseY, button);
        int left = (width - xSize) / 2;
        int top = (height - ySize) / 2;
        // Row boxes start at left+60, top+14+19*row and are 108x19, so row 2 spans top+52 to
        // top+70; short-circuiting means enchantItem runs only for the row under the mouse.
        for (int row = 0; row < 3; row++) {
            int dx = mouseX - (left + 60);
            int dy = mouseY - (top + 14 + 19 * row);
            if (dx < 0 || dy < 0 || dx >= 108 || dy >= 19 || !menu.enchantItem(mc.player, row)) {
                continue;
            }
            mc.playerController.sendEnchantPacket(menu.windowId, row);
        }
    }

    @Override
    protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture("/gui/enchant.png");
        int left = (width - xSize) / 2;
        int top = (height - ySize) / 2;
        drawTexturedModalRect(left, top, 0, 0, xSize, ySize);
        // Render the book in its own viewport with a perspective projection
        GL11.glPushMatrix();
        // The projection is pushed so the GUI projection can be restored afterwards.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glPushMatrix();
        GL11.glLoadIdentity();
        GuiScaleCalculator scaledresolution = new GuiScaleCalculator(mc.gameSettings, mc.displayWidth, mc.displayHeight);
        // Centers a 320x240 GUI-pixel area in real pixels; with a scaled width of 480 and factor
        // 2, x = (480-320)/2*2 = 160.
        GL11.glViewport(
                (scaledresolution.getWidth() - 320) / 2 * scaledresolution.getScaleFactor(),
                (scaledresolution.getHeight() - 240) / 2 * scaledresolution.getScaleFactor(),
                320 * scaledresolution.getScaleFactor(),
                240 * scaledresolution.getScaleFactor());
        GL11.glTranslatef(-0.34F, 0.23F, 0.0F);
        GLU.gluPerspective(90F, 1.3333334F, 9F, 80F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GlStateManager.enableItemLighting();
        GL11.glTranslatef(0.0F, 3.3F, -16F);
        GL11.glScalef(1.0F, 1.0F, 1.0F);
        GL11.glScalef(5F, 5F, 5F);
        GL11.glRotatef(180F, 0.0F, 0.0F, 1.0F);
        mc.renderEngine.bindTexture("/item/book.png");
        GL11.glRotatef(20F, 1.0F, 0.0F, 0.0F);
        // partialTicks blends the last two ticks' values.
        float openness = prevBookOpen + (bookOpen - prevBookOpen) * partialTicks;
        // At openness 0 the book is shifted by (0.2, 0.1, 0.25) and turned -180 degrees about Y;
        // at openness 1 there is no shift and the turn is -90.
        GL11.glTranslatef((1.0F - openness) * 0.2F, (1.0F - openness) * 0.1F, (1.0F - openness) * 0.25F);
        GL11.glRotatef(-(1.0F - openness) * 90F - 90F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
        float firstPage = prevPageAngle + (pageAngle - prevPageAngle) * partialTicks + 0.25F;
        float secondPage = prevPageAngle + (pageAngle - prevPageAngle) * partialTicks + 0.75F;
        // The page angle's fraction, offset by 0.25 and 0.75, keeps the two pages half a turn
        // apart, then maps through *1.6-0.3 and clamps to 0..1; angle 1.1 gives 0.26 for the first
        // page and 1.06, clamped to 1, for the second.
        firstPage = (firstPage - MathHelper.floor(firstPage)) * 1.6F - 0.3F;
        secondPage = (secondPage - MathHelper.floor(secondPage)) * 1.6F - 0.3F;
        if (firstPage < 0.0F) {
            firstPage = 0.0F;
        }
        if (secondPage < 0.0F) {
            secondPage = 0.0F;
        }
        if (firstPage > 1.0F) {
            firstPage = 1.0F;
        }
        if (secondPage > 1.0F) {
            secondPage = 1.0F;
        }
        // GL_RESCALE_NORMAL keeps lighting normals unit length under the 5x scale.
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        bookModel.render(null, 0.0F, firstPage, secondPage, openness, 0.0F, 0.0625F);
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GlStateManager.disableItemLighting();
        // The projection is popped before the modelview, each in its own matrix mode, and the
        // viewport is reset to the whole display for the GUI.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glViewport(0, 0, mc.displayWidth, mc.displayHeight);
        GL11.glPopMatrix();
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glPopMatrix();
        GlStateManager.disableItemLighting();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        mc.renderEngine.bindTexture("/gui/enchant.png");
        // Reseeding each frame keeps the names steady instead of changing on every draw.
        EnchantNameGenerator.INSTANCE.setSeed(menu.nameSeed);
        for (int row = 0; row < 3; row++) {
            // The name is generated before the level check, so rows with level 0 still consume one
            // name and later rows keep their names.
            String name = EnchantNameGenerator.INSTANCE.generateName();
            zLevel = 0.0F;
            mc.renderEngine.bindTexture("/gui/enchant.png");
            int level = menu.enchantLevels[row];
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            if (level == 0) {
                drawTexturedModalRect(left + 60, top + 14 + 19 * row, 0, 185, 108, 19);
                continue;
            }
            String levelText = "" + level;
            FontRenderer fontrenderer = mc.alternateFontRenderer;
            int nameColor = 0x685e4a;
            // A row is affordable when the player's level reaches its cost or creative mode is on.
            if (mc.player.experienceLevel >= level || mc.player.abilities.isCreativeMode) {
                int dx = mouseX - (left + 60);
                int dy = mouseY - (top + 14 + 19 * row);
                if (dx >= 0 && dy >= 0 && dx < 108 && dy < 19) {
                    drawTexturedModalRect(left + 60, top + 14 + 19 * row, 0, 204, 108, 19);
                    nameColor = 0xffff80;
                } else {
                    drawTexturedModalRect(left + 60, top + 14 + 19 * row, 0, 166, 108, 19);
                }
                fontrenderer.drawSplitString(name, left + 62, top + 16 + 19 * row, 104, nameColor);
                fontrenderer = mc.fontRenderer;
                // The level is right-aligned to left+166 and sits 7 pixels below the name.
                fontrenderer.drawStringWithShadow(levelText, left + 62 + 104 - fontrenderer.getStringWidth(levelText), top + 16 + 19 * row + 7, 0x80ff20);
            } else {
                drawTexturedModalRect(left + 60, top + 14 + 19 * row, 0, 185, 108, 19);
                // Masking each channel's low bit before the shift halves every channel without
                // bits crossing into the next one: 0x685e4a becomes 0x342f25.
                fontrenderer.drawSplitString(name, left + 62, top + 16 + 19 * row, 104, (nameColor & 0xfefefe) >> 1);
                fontrenderer = mc.fontRenderer;
                fontrenderer.drawStringWithShadow(levelText, left + 62 + 104 - fontrenderer.getStringWidth(levelText), top + 16 + 19 * row + 7, 0x407f10);
            }
        }
    }

    public void updateBookAnimation() {
        ItemStack itemstack = container.getSlot(0).getStack();
        // Pick a new page target whenever the item in the slot changes
        if (!ItemStack.areItemStacksEqual(itemstack, lastStack)) {
            lastStack = itemstack;
            // Offsets in -3..3 are drawn until the target is more than 1 from pageAngle, so each
            // stack change turns at least one page.
            do {
                targetPageAngle += random.nextInt(4) - random.nextInt(4);
            } while (pageAngle <= targetPageAngle + 1.0F && pageAngle >= targetPageAngle - 1.0F);
        }
        tickCount++;
        // The previous values are saved before this tick's updates so rendering can interpolate.
        prevPageAngle = pageAngle;
        prevBookOpen = bookOpen;
        boolean anyOffered = false;
        for (int i = 0; i < 3; i++) {
            if (menu.enchantLevels[i] != 0) {
                anyOffered = true;
            }
        }

        if (anyOffered) {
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
        // The step is 40% of the remaining distance, capped at 0.2, and the velocity moves 90%
        // toward it; a distance of 3 gives a step of 0.2 and, from rest, a velocity of 0.18.
        float step = (targetPageAngle - pageAngle) * 0.4F;
        float maxStep = 0.2F;
        if (step < -maxStep) {
            step = -maxStep;
        }
        if (step > maxStep) {
            step = maxStep;
        }
        pageVelocity += (step - pageVelocity) * 0.9F;
        pageAngle += pageVelocity;
    }

}
