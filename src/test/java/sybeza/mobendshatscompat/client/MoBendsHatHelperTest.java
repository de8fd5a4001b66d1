/*
 * Compares MoBendsHatHelper with Hats' own HelperPlayer. Rotations come from the animated head's
 * smoothed orientation, and the prev values come from where the previous turn started. A player
 * that was never animated must give exactly HelperPlayer's nine values. Offsets must equal
 * HelperPlayer's offsets plus MoBendsHeadCorrection's result for the current view. The local
 * player is static and started once, so each test calls animate again to get fresh data.
 */
package sybeza.mobendshatscompat.client;

import static org.junit.Assert.assertArrayEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import goblinbob.mobends.core.math.Quaternion;
import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.PlayerData;

import me.ichun.mods.hats.client.render.helper.HatHelper;
import me.ichun.mods.hats.client.render.helper.HelperPlayer;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.EntityLivingBase;

public class MoBendsHatHelperTest {
    private static AbstractClientPlayer player;
    private final MoBendsHatHelper helper = new MoBendsHatHelper();
    private final HelperPlayer hatsOwn = new HelperPlayer();

    @BeforeClass
    public static void start() {
        player = TestHost.start();
    }

    @Test
    public void rotationIsTheAnimatedHeadsAndThePreviousOneItsStart() {
        // animate replaces any data an earlier test left for this player, so the orientation
        // starts at the identity.
        PlayerData data = (PlayerData) BenderHelper.animate(player);
        // After the second turn, the orientation's start is this first target, which is what the
        // helper reports as the previous rotation.
        TestHost.turn(data.head.rotation, yawThenPitch(-50, 10));
        TestHost.turn(data.head.rotation, yawThenPitch(30, 40));
        // Order: yaw, pitch, roll, then the prev yaw, pitch and roll. Roll is 0 because
        // yawThenPitch adds none, and 1e-3 degrees absorbs float rounding from quaternion to
        // angles.
        assertArrayEquals(new float[] { 30F, 40F, 0F, -50F, 10F, 0F }, new float[] { helper.getRotationYaw(player),
                helper.getRotationPitch(player), helper.getRotationRoll(player), helper.getPrevRotationYaw(player),
                helper.getPrevRotationPitch(player), helper.getPrevRotationRoll(player) }, 1e-3F);
    }

    @Test
    public void aPlayerMoBendsDoesNotAnimateGetsHelperPlayersValues() {
        // Alex is never passed to animate, so the helper has no Mo' Bends data for it.
        AbstractClientPlayer alex = new AbstractClientPlayer(TestHost.WORLD, "Alex");
        // The four fields get distinct values, so any field read in place of another would change
        // the compared arrays.
        alex.field_70758_at = 10F;
        alex.field_70759_as = 20F;
        alex.field_70127_C = 5F;
        alex.field_70125_A = 15F;
        // The delta is 0: for an unanimated player the helper must give HelperPlayer's values bit
        // for bit.
        assertArrayEquals(values(hatsOwn, alex), values(helper, alex), 0F);
    }

    @Test
    public void offsetsAddTheHeadCorrectionForTheCurrentViewToHelperPlayers() {
        PlayerData data = (PlayerData) BenderHelper.animate(player);
        // The head turned from the body: first and third person see the offset differently.
        data.globalOffset.set(16F, 0F, 0F);
        // Current and previous values are set equal, so the result does not depend on partial
        // ticks.
        player.field_70758_at = player.field_70759_as = 90F;
        // Each row holds the view entity, the value put into field_74320_O, and the firstPerson
        // flag expected by compute; only the player as view entity with 0 is taken as first
        // person.
        Object[][] views = { { player, 0, true }, { player, 1, false }, { null, 0, false } };
        for (Object[] view : views) {
            TestHost.MC.renderViewEntity = (AbstractClientPlayer) view[0];
            TestHost.MC.field_71474_y.field_74320_O = (Integer) view[1];
            // The same partial-tick value from MC is passed here, so the expected correction
            // matches the view being tested.
            MoBendsHeadCorrection.Result r = MoBendsHeadCorrection.compute(player, TestHost.MC.func_184121_ak(), (Boolean) view[2]);
            assertArrayEquals(new float[] { hatsOwn.getOffsetPointVert(player) + r.offsetVert,
                    hatsOwn.getOffsetPointHori(player) + r.offsetHori, hatsOwn.getOffsetPointSide(player) + r.offsetSide },
                    new float[] { helper.getOffsetPointVert(player), helper.getOffsetPointHori(player),
                            helper.getOffsetPointSide(player) }, 1e-6F);
        }
    }

    /** Turned yaw degrees about y, then pitch degrees about its own x: q(y) * q(x). */
    private static Quaternion yawThenPitch(double yaw, double pitch) {
        // Halved because a unit quaternion holds sin and cos of half the rotation angle.
        double y = Math.toRadians(yaw) / 2, p = Math.toRadians(pitch) / 2;
        // This is the product q(y)·q(x) written out; with pitch 0 it reduces to (0, sin y, 0, cos
        // y), a pure turn about y.
        return new Quaternion((float) (Math.cos(y) * Math.sin(p)), (float) (Math.sin(y) * Math.cos(p)),
                (float) (-Math.sin(y) * Math.sin(p)), (float) (Math.cos(y) * Math.cos(p)));
    }

    /**
     * A fixed order of all nine values, so the two helpers are compared element by element.
     */
    private static float[] values(HatHelper h, EntityLivingBase e) {
        return new float[] { h.getRotationYaw(e), h.getPrevRotationYaw(e), h.getRotationPitch(e), h.getPrevRotationPitch(e),
                h.getRotationRoll(e), h.getPrevRotationRoll(e), h.getOffsetPointVert(e), h.getOffsetPointHori(e),
                h.getOffsetPointSide(e) };
    }
}
