/*
 * Checks MoBendsHeadCorrection.compute against offsets worked by hand, in the order side,
 * vertical, horizontal. The cases are: no animation or the rest pose; a global offset turned by
 * body yaw in third person or by head yaw minus body yaw in first person, and halved for a child;
 * a center rotation pivoting at half height, shifted by sneaking; and a local offset turned by the
 * render rotation. Each test gets a new player, so it starts unanimated until it calls animate.
 */
package sybeza.mobendshatscompat.client;

import static org.junit.Assert.assertArrayEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import goblinbob.mobends.core.math.Quaternion;
import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.PlayerData;

import net.minecraft.client.entity.AbstractClientPlayer;

/** Offsets as (side, vert, hori), worked by hand; a player's half height is 0.9. */
public class MoBendsHeadCorrectionTest {
    /**
     * Sine and cosine of 30 degrees, the head-minus-body turn used in first person.
     */
    private static final double SIN30 = 0.5, COS30 = Math.sqrt(3) / 2;

    /**
     * A new instance per test, so BenderHelper's identity map holds no data for it until animate
     * is called.
     */
    private final AbstractClientPlayer player = new AbstractClientPlayer(TestHost.WORLD, "Steve");

    @BeforeClass
    public static void start() {
        // Only the mod setup is needed; the returned local player is not used here.
        TestHost.start();
    }

    @Test
    public void noAnimationOrTheRestPoseGivesNoOffsets() {
        // Not animated yet, so the correction is zero.
        assertOffsets(false, 0, 0, 0);
        BenderHelper.animate(player);
        // Sneaking, child and a head yaw are all set, yet with the identity rest pose the offsets
        // must stay zero from either view.
        player.sneaking = true;
        player.child = true;
        player.field_70759_as = 45F;
        assertOffsets(false, 0, 0, 0);
        assertOffsets(true, 0, 0, 0);
    }

    @Test
    public void theGlobalOffsetTurnsByBodyYawInThirdPersonAndHeadLessBodyYawInFirst() {
        PlayerData data = (PlayerData) BenderHelper.animate(player);
        // 16 model units make one block, so this offset is (1, 2, −1).
        data.globalOffset.set(16F, 32F, -16F);
        // Head yaw 120 and body yaw 90: third person turns by 90, first person by 120 − 90 = 30.
        player.field_70758_at = player.field_70759_as = 120F;
        player.field_70760_ar = player.field_70761_aq = 90F;
        // (dx, dy, dz) = (1, 2, -1), turned by 90 degrees in third person and by 30 in first.
        assertOffsets(false, -1, 2, 1);
        // Side = cos30 − sin30 ≈ 0.366 and hori = sin30 + cos30 ≈ 1.366; vertical is unchanged by
        // a yaw turn.
        assertOffsets(true, COS30 - SIN30, 2, SIN30 + COS30);
        player.child = true;
        // A child halves the third-person result (−1, 2, 1) to (−0.5, 1, 0.5).
        assertOffsets(false, -0.5, 1, 0.5);
    }

    @Test
    public void centerRotationPivotsAtHalfHeightAndRenderRotationTurnsTheLocalOffset() {
        PlayerData data = (PlayerData) BenderHelper.animate(player);
        TestHost.turn(data.centerRotation, TestHost.aboutX(90));
        // (0, 0.9, 0) + (0, -0.9, 0) turned about x = (0, 0.9, -0.9).
        assertOffsets(false, 0, 0.9, 0.9);
        // Sneaking moves the rest pose too, by 5 units (4 while flying) below the pivot's turn.
        player.sneaking = true;
        // 0.9 − 0.3125 = 0.5875 for both the vertical and the horizontal offset.
        assertOffsets(false, 0, 0.9 - 5 / 16.0, 0.9 - 5 / 16.0);
        player.field_71075_bZ.field_75100_b = true;
        // With field_75100_b set the shift is 4/16: 0.9 − 0.25 = 0.65.
        assertOffsets(false, 0, 0.9 - 4 / 16.0, 0.9 - 4 / 16.0);

        player.sneaking = false;
        // The identity center rotation and sneaking off isolate the render rotation's effect.
        TestHost.turn(data.centerRotation, new Quaternion());
        // (0, √½, 0, √½) is a 90-degree turn about y.
        TestHost.turn(data.renderRotation, new Quaternion(0F, (float) Math.sqrt(0.5), 0F, (float) Math.sqrt(0.5)));
        // 16 units, that is (1, 0, 0) in blocks, before the render rotation turns it.
        data.localOffset.set(16F, 0F, 0F);
        // The local offset (1, 0, 0) comes after the render rotation's 90 degrees about y: (0, 0, -1).
        assertOffsets(false, 0, 0, 1);
    }

    private void assertOffsets(boolean firstPerson, double side, double vert, double hori) {
        // A partial-tick value of 1 is passed.
        MoBendsHeadCorrection.Result r = MoBendsHeadCorrection.compute(player, 1F, firstPerson);
        // The tolerance of 1e-5 covers float rounding in the worked values.
        assertArrayEquals(new float[] { (float) side, (float) vert, (float) hori },
                new float[] { r.offsetSide, r.offsetVert, r.offsetHori }, 1e-5F);
    }
}
