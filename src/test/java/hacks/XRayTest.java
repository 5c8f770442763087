/*
 * Points the player straight down at the ground in the shared test game and checks XRay on screen
 * and through the Block methods it changes. On screen, the centre pixel shows the sky's clear
 * colour when no block is drawn there. The hotkey toggles XRay and hides unchosen blocks, while
 * chosen ids show only after refreshXRay. Through Block, it checks render pass, solidity,
 * brightness and material with XRay on, off and at range 0. Pitch, chosen ids, the toggle and the
 * range are put back afterward, and loadRenderers rebuilds the chunks for later tests.
 */
package hacks;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.BufferUtils;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import testutil.TestGame;
import unnamed.Block;
import unnamed.GlassBlock;
import unnamed.Material;

class XRayTest {

    private Minecraft mc;
    private float pitch;

    @BeforeEach
    void lookDown() {
        mc = TestGame.get();
        pitch = mc.player.rotationPitch;
        // Straight down at the grass under the player's feet.
        mc.player.rotationPitch = 90.0F;
        // Frames are drawn at partial tick 0, where the interpolated pitch is the previous value,
        // so it must be set too.
        mc.player.prevRotationPitch = 90.0F;
    }

    @AfterEach
    void reset() {
        TestGame.setKeyDown(Keyboard.KEY_X, false);
        // A frame with the key up lets the HUD see the release, so a later press in another test
        // counts as new.
        mc.renderFrame(0.0F);
        if (XRay.isEnabled()) {
            XRay.toggle();
        }
        XRay.blockIds.clear();
        mc.player.rotationPitch = pitch;
        mc.player.prevRotationPitch = pitch;
        mc.renderGlobal.loadRenderers();
    }

    /** True when the middle of the frame shows the sky's clear colour, i.e. no block was drawn there. */
    private boolean skyInTheMiddle() {
        mc.renderFrame(0.0F);
        ByteBuffer pixel = BufferUtils.createByteBuffer(4);
        GL11.glReadBuffer(GL11.GL_BACK);
        // The centre pixel is close to the same row counted from either edge, so no flip is
        // applied.
        GL11.glReadPixels(mc.displayWidth / 2, mc.displayHeight / 2, 1, 1, GL11.GL_RGB, GL11.GL_UNSIGNED_BYTE, pixel);
        int r = pixel.get(0) & 0xFF, g = pixel.get(1) & 0xFF, b = pixel.get(2) & 0xFF;
        // The sky colour 0x729EFF is (114, 158, 255); this allows 2 either way on red and green
        // and needs blue of at least 253.
        return Math.abs(r - 115) <= 2 && Math.abs(g - 158) <= 2 && b >= 253;
    }

    @Test
    void theHotkeyHidesEveryBlockNotChosenAndARefreshDrawsTheChosenOnes() {
        assertFalse(skyInTheMiddle(), "the floor is drawn");

        TestGame.setKeyDown(Keyboard.KEY_X, true);
        mc.renderFrame(0.0F); // the HUD sees the key go down and toggles XRay
        assertTrue(XRay.isEnabled());
        assertTrue(skyInTheMiddle(), "no block is chosen, so none is drawn");

        // Adding an id alone does not redraw chunks that are already built.
        XRay.blockIds.add(Block.grassBlock.blockId);
        assertTrue(skyInTheMiddle(), "the chunks keep what they drew until a refresh");
        XRay.refreshXRay();
        assertFalse(skyInTheMiddle(), "the chosen grass is drawn again");

        TestGame.setKeyDown(Keyboard.KEY_X, false);
        mc.renderFrame(0.0F); // letting go toggles nothing
        assertTrue(XRay.isEnabled());
    }

    @Test
    void whileOnTheRenderPassAndSolidityFollowTheChosenIdsAndTheRange() {
        int range = XRay.range;
        try {
            XRay.toggle();
            XRay.blockIds.add(Block.ironOreBlock.blockId);
            // With XRay on, a chosen block is in pass 0 and an unchosen one in pass 1.
            assertEquals(0, Block.ironOreBlock.getRenderPass());
            assertEquals(1, Block.stoneBlock.getRenderPass());
            // Glass keeps pass 0 whatever is chosen.
            assertEquals(0, Block.glassBlock.getRenderPass());
            assertTrue(Block.glassBlock instanceof GlassBlock);
            // Nothing counts as solid and nothing drops itself while on.
            assertFalse(Block.isSolidAt(Block.stoneBlock.blockId));
            // Blocks report a brightness of 1000 while XRay is on.
            assertEquals(1000.0F, Block.stoneBlock.getBlockBrightness(mc.world, 0, 62, 0));

            // Range 0: every block in pass 0, and only the chosen ones are solid on their sides.
            XRay.range = 0;
            assertEquals(0, Block.stoneBlock.getRenderPass());
            assertTrue(Block.ironOreBlock.isBlockSolidOnSide(mc.world, 0, 100, 0, 1));
            assertFalse(Block.stoneBlock.isBlockSolidOnSide(mc.world, 0, 62, 0, 1));

            // With XRay off, stone is back in pass 0, solid, and rock, even with range still 0.
            XRay.toggle();
            assertEquals(0, Block.stoneBlock.getRenderPass());
            assertTrue(Block.isSolidAt(Block.stoneBlock.blockId));
            assertTrue(Block.stoneBlock.isBlockSolidOnSide(mc.world, 0, 62, 0, 1));
            assertEquals(Material.rock, mc.world.getBlockMaterial(0, 62, 0));
        } finally {
            // range is static, so it is put back even when an assert fails.
            XRay.range = range;
        }
    }
}
