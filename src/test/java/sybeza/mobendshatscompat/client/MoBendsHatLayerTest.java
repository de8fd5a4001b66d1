/*
 * Renders real frames and reads what Hats recorded drawing, to check the hat layer. It must draw
 * the hat once at the top of the animated head on every skin renderer and leave the matrix stack
 * as it found it. It must follow the head's rotation and lower the hat when sneaking. It must draw
 * nothing when animation, the hat entity or a showable hat is missing. It must set the hat's
 * render flag only while the hat selection screen is open. setUp resets the screen and sneaking,
 * re-animates the player and gives a fresh Top Hat before every test.
 */
package sybeza.mobendshatscompat.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sybeza.mobendshatscompat.client.TestHost.assertDrawnAt;
import static sybeza.mobendshatscompat.client.TestHost.render;

import org.junit.Before;
import org.junit.Test;

import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.PlayerData;

import me.ichun.mods.hats.client.gui.GuiHatSelection;
import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.core.HatInfo;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;

public class MoBendsHatLayerTest {
    /** The top of a head at rest: the model's origin is 1.501 above the feet, the head 0.5 tall. */
    private static final double HEAD_TOP = 2.001;

    private static AbstractClientPlayer player;
    private PlayerData data;
    private EntityHat hat;

    @Before
    public void setUp() {
        // The player is started only once and kept in a static field, so setUp must undo whatever
        // state earlier tests changed.
        if (player == null) player = TestHost.start();
        // With no screen open, the render-flag test starts from the closed-screen case.
        TestHost.MC.field_71462_r = null;
        player.sneaking = false;
        data = (PlayerData) BenderHelper.animate(player);
        hat = Hats.eventHandlerClient.giveHat(player, "Top Hat");
    }

    @Test
    public void drawsTheHatOnceOnTheAnimatedHeadOnEverySkinRenderer() {
        // The top matrix is copied before rendering so it can be compared afterwards; peek would
        // otherwise keep returning the live array.
        float[] before = GlStateManager.MATRIX_STACK.peek().clone();
        for (RenderPlayer rp : TestHost.MC.func_175598_ae().getSkinMap().values()) {
            assertDrawnAt(render(rp, player), "Top Hat", 0, HEAD_TOP, 0);
        }
        // One stack entry and an unchanged top after every renderer: the layer's pushes and pops
        // must balance.
        assertEquals(1, GlStateManager.MATRIX_STACK.size());
        assertArrayEquals(before, GlStateManager.MATRIX_STACK.peek(), 0F);

        // Nodding the head 90 degrees forward brings its top to the front of the neck.
        TestHost.turn(data.head.rotation, TestHost.aboutX(90));
        // Turning 90 degrees about x moves the top, 0.5 above the neck, to 0.5 in front of it: y
        // becomes 2.001 − 0.5 = 1.501 and z becomes −0.5.
        assertDrawnAt(render(player), "Top Hat", 0, HEAD_TOP - 0.5, -0.5);
    }

    @Test
    public void sneakingLowersTheHatByThreeUnitsAndByFourWhileFlying() {
        player.sneaking = true;
        player.field_71075_bZ.field_75100_b = false;
        // 3/16 = 0.1875 lower, so the hat is drawn at y = 1.8135.
        assertDrawnAt(render(player), "Top Hat", 0, HEAD_TOP - 3 / 16.0, 0);
        player.field_71075_bZ.field_75100_b = true;
        // With field_75100_b set the drop is 4/16 = 0.25, so y = 1.751.
        assertDrawnAt(render(player), "Top Hat", 0, HEAD_TOP - 4 / 16.0, 0);
    }

    @Test
    public void drawsNothingWithoutAnimationHatEntityOrHatToShow() {
        // The four cases run in sequence, each on the same player: first an unanimated player that
        // has a hat, then the hat hidden, then its info replaced by one with an empty name, then
        // no hat entities at all.
        AbstractClientPlayer unanimated = new AbstractClientPlayer(TestHost.WORLD, "Alex");
        Hats.eventHandlerClient.giveHat(unanimated, "Cap");
        assertTrue(render(unanimated).isEmpty());

        hat.info.doNotRender = true;
        assertTrue(render(player).isEmpty());

        // A new HatInfo also replaces the one whose doNotRender flag was set, so only the empty
        // name blocks drawing here.
        hat.info = new HatInfo("");
        assertTrue(render(player).isEmpty());

        Hats.eventHandlerClient.hats.clear();
        assertTrue(render(player).isEmpty());
    }

    @Test
    public void theOpenHatScreenSetsTheRenderFlag() {
        // With no screen open, rendering must leave the hat's render flag false.
        render(player);
        assertFalse(hat.render);
        // The screen is set as a field, not through func_147108_a as the preview-fix tests do, so
        // the change to the flag comes from rendering.
        TestHost.MC.field_71462_r = new GuiHatSelection();
        render(player);
        assertTrue(hat.render);
    }
}
