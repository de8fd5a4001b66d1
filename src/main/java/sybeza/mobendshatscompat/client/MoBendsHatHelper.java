/*
 * Feeds Hats a player's hat orientation and position from the Mo' Bends animation instead of the
 * vanilla head. Each rotation getter converts the animated head's quaternion into yaw, pitch and
 * roll, and defers to HelperPlayer whenever the player is not animated or has no Mo' Bends data.
 * The offset getters add the MoBendsHeadCorrection result to the base offsets. Every getter
 * recomputes its value from scratch, so one hat draw decomposes the quaternion up to six times and
 * calls compute three times.
 */
package sybeza.mobendshatscompat.client;

import goblinbob.mobends.core.math.Quaternion;
import goblinbob.mobends.core.math.SmoothOrientation;
import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.PlayerData;

import java.lang.reflect.Field;

import me.ichun.mods.hats.client.render.helper.HelperPlayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Player hat helper that takes the hat rotation from the Mo' Bends animated head
 * and adds the head correction offsets from {@link MoBendsHeadCorrection}.
 */
public class MoBendsHatHelper extends HelperPlayer {
    /** Private {@code SmoothOrientation.start}, read as the previous frame's orientation. */
    private static final Field SMOOTH_ORIENTATION_START;

    static {
        // The lookup runs once at class load. If it fails, the field stays null and
        // readStartQuaternion returns null from then on.
        Field f = null;
        try {
            f = SmoothOrientation.class.getDeclaredField("start");
            f.setAccessible(true);
        } catch (ReflectiveOperationException ignored) {
            // start null -> prev frame falls back to the interpolated smooth value.
        }
        SMOOTH_ORIENTATION_START = f;
    }

    @Override
    public Class<?> helperForClass() {
        return EntityPlayer.class;
    }

    @Override
    public float getRotationYaw(EntityLivingBase living) {
        // Index 0 is yaw. A null array means the player is not animated, and the vanilla value is
        // used.
        float[] e = eulerDegrees(living, false);
        return e != null ? e[0] : super.getRotationYaw(living);
    }

    @Override
    public float getPrevRotationYaw(EntityLivingBase living) {
        // Passing true reads the orientation held at the start of the current blend, which the
        // previous-frame getters use for interpolation.
        float[] e = eulerDegrees(living, true);
        return e != null ? e[0] : super.getPrevRotationYaw(living);
    }

    @Override
    public float getRotationPitch(EntityLivingBase living) {
        float[] e = eulerDegrees(living, false);
        return e != null ? e[1] : super.getRotationPitch(living);
    }

    @Override
    public float getPrevRotationPitch(EntityLivingBase living) {
        float[] e = eulerDegrees(living, true);
        return e != null ? e[1] : super.getPrevRotationPitch(living);
    }

    @Override
    public float getRotationRoll(EntityLivingBase living) {
        float[] e = eulerDegrees(living, false);
        return e != null ? e[2] : super.getRotationRoll(living);
    }

    @Override
    public float getPrevRotationRoll(EntityLivingBase living) {
        float[] e = eulerDegrees(living, true);
        return e != null ? e[2] : super.getPrevRotationRoll(living);
    }

    @Override
    public float getOffsetPointVert(EntityLivingBase ent) {
        MoBendsHeadCorrection.Result r = offsets(ent);
        // The correction is added on top of the base offset, never replacing it.
        return super.getOffsetPointVert(ent) + r.offsetVert;
    }

    @Override
    public float getOffsetPointHori(EntityLivingBase ent) {
        MoBendsHeadCorrection.Result r = offsets(ent);
        return super.getOffsetPointHori(ent) + r.offsetHori;
    }

    @Override
    public float getOffsetPointSide(EntityLivingBase ent) {
        MoBendsHeadCorrection.Result r = offsets(ent);
        return super.getOffsetPointSide(ent) + r.offsetSide;
    }

    /** The head correction for this player right now; zero for non-players. */
    private MoBendsHeadCorrection.Result offsets(EntityLivingBase ent) {
        // Non-players get a default Result, so they get no added correction.
        if (!(ent instanceof AbstractClientPlayer)) {
            return new MoBendsHeadCorrection.Result();
        }
        AbstractClientPlayer player = (AbstractClientPlayer) ent;
        // Uses the client's current partial tick, so the correction matches the frame being
        // rendered.
        float partialTicks = Minecraft.func_71410_x().func_184121_ak();
        return MoBendsHeadCorrection.compute(player, partialTicks, isFirstPerson(player));
    }

    /** True when this player is the view entity and the camera is in first person. */
    private static boolean isFirstPerson(AbstractClientPlayer player) {
        Minecraft mc = Minecraft.func_71410_x();
        return mc.func_175606_aa() == player && mc.field_71474_y.field_74320_O == 0;
    }

    /** Head rotation as yaw/pitch/roll in degrees, or null to defer. true=previous frame. */
    private float[] eulerDegrees(EntityLivingBase living, boolean prevFrame) {
        if (!(living instanceof AbstractClientPlayer)) {
            return null;
        }
        AbstractClientPlayer player = (AbstractClientPlayer) living;
        // Stops when Mo' Bends is not animating this player, so the getters fall back to
        // HelperPlayer's rotations.
        if (!BenderHelper.isEntityAnimated(player)) {
            return null;
        }
        // Mo' Bends data is keyed by renderer, so the player's current renderer is looked up
        // first.
        Render<?> render = Minecraft.func_71410_x().func_175598_ae().func_78713_a(player);
        if (!(render instanceof RenderLivingBase)) {
            return null;
        }
        RenderLivingBase<? extends EntityLivingBase> renderer = (RenderLivingBase<? extends EntityLivingBase>) render;
        PlayerData data = BenderHelper.getData(player, renderer);
        if (data == null) {
            return null;
        }
        // If the start quaternion cannot be read (reflection failed or the field holds null), both
        // frames use the smooth value, so prev and current rotation are equal and no interpolation
        // happens.
        Quaternion q = prevFrame ? readStartQuaternion(data.head.rotation) : data.head.rotation.getSmooth();
        if (q == null) {
            q = data.head.rotation.getSmooth();
        }
        return yawPitchRollDegrees(q);
    }

    private static Quaternion readStartQuaternion(SmoothOrientation rotation) {
        // Null here means the static lookup failed.
        if (SMOOTH_ORIENTATION_START == null) {
            return null;
        }
        try {
            return (Quaternion) SMOOTH_ORIENTATION_START.get(rotation);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Decompose a quaternion into yaw/pitch/roll, in degrees. */
    private static float[] yawPitchRollDegrees(Quaternion q) {
        // Standard quaternion-to-Euler decomposition. For example, a 90° turn about y is q = (0,
        // 0.7071, 0, 0.7071): the yaw atan2 gets (2·0.5, 1 − 2·0.5) = (1, 0), giving 90°, while
        // the pitch and roll terms are both 0. The identity quaternion (0, 0, 0, 1) gives 0, 0, 0.
        float x = q.x, y = q.y, z = q.z, w = q.w;
        float xx = x * x, yy = y * y, zz = z * z;
        float yaw = (float) Math.toDegrees(Math.atan2(2F * (w * y + x * z), 1F - 2F * (xx + yy)));
        float sinp = 2F * (w * x - y * z);
        // Float rounding can push sinp slightly past ±1, for example to 1.0000001, where asin
        // returns NaN. Clamped to 1, it gives a pitch of exactly 90°.
        sinp = clamp(sinp, -1F, 1F);
        float pitch = (float) Math.toDegrees(Math.asin(sinp));
        float roll = (float) Math.toDegrees(Math.atan2(2F * (w * z + x * y), 1F - 2F * (xx + zz)));
        return new float[] { yaw, pitch, roll };
    }

    private static float clamp(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
