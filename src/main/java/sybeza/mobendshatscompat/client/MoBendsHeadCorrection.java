package sybeza.mobendshatscompat.client;

import goblinbob.mobends.core.client.model.ModelPartTransform;
import goblinbob.mobends.core.math.Quaternion;
import goblinbob.mobends.core.math.TransformUtils;
import goblinbob.mobends.core.math.matrix.Mat4x4d;
import goblinbob.mobends.core.math.matrix.MatrixUtils;
import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.PlayerData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.util.math.MathHelper;

/**
 * Computes the side / vertical / horizontal offsets that should be applied to a
 * glued hat render so that it tracks a MoBends-bent head on players.
 *
 * <p>
 * The head's character matrix is built twice: once with the PlayerData
 * transforms applied and once in the rest pose. The relative transform
 * {@code rest^{-1} × animated} gives the head displacement; its translation
 * column is read and the XZ part is rotated into the player-local frame. In
 * third person the body yaw is used; in first person the head yaw relative
 * to the body yaw.
 */
final class MoBendsHeadCorrection
{
    /**
     * Factor that turns model units into matrix units: 16 units make 1.0, so 12 units give 0.75.
     */
    private static final float MODEL_SCALE = 1.0F / 16.0F;

    private MoBendsHeadCorrection() {}

    /**
     * Never returns null. All three offsets stay 0 when the player is not animated, has no living
     * renderer or has no PlayerData.
     */
    static Result compute(AbstractClientPlayer player, float partialTicks,
                          boolean firstPersonHat)
    {
        Result out = new Result();
        // Not bent by MoBends, so there is no head displacement to correct.
        if (!BenderHelper.isEntityAnimated(player)) return out;

        RenderLivingBase<?> renderer = (RenderLivingBase<?>)
                Minecraft.func_71410_x().func_175598_ae().func_78713_a(player);
        // instanceof is false for null, so a missing renderer also yields zero offsets.
        if (!(renderer instanceof RenderLivingBase)) return out;

        PlayerData data = BenderHelper.getData(player, renderer);
        if (data == null) return out;

        Mat4x4d animated = new Mat4x4d();
        Mat4x4d rest     = new Mat4x4d();
        // Both matrices go through the same chain, including child scale and sneaking. The
        // relative transform then holds only what the PlayerData transforms change.
        buildHeadCharacterMatrix(data, player, false, animated);
        buildHeadCharacterMatrix(data, player, true, rest);

        Mat4x4d invRest = new Mat4x4d();
        MatrixUtils.inverse(rest, invRest);
        Mat4x4d relative = new Mat4x4d();
        // Operand order matters: the inverse of rest must come first, so the animated matrix is
        // measured from the rest pose.
        MatrixUtils.multiply(invRest, animated, relative);
        double dx = relative.get(3, 0);
        double dy = relative.get(3, 1);
        double dz = relative.get(3, 2);

        // Yaw used to bring the displacement into the player-local frame.
        float yawDeg;
        // The first-person yaw is relative, so the offset follows head turns that depart from the
        // body.
        if (firstPersonHat)
        {
            // First person: head yaw relative to the body yaw.
            float headYaw = interpolateRotation(
                    player.field_70758_at, player.field_70759_as, partialTicks);
            float bodyYaw = interpolateRotation(
                    player.field_70760_ar, player.field_70761_aq, partialTicks);
            yawDeg = MathHelper.func_76142_g(headYaw - bodyYaw);
        }
        else
        {
            yawDeg = interpolateRotation(player.field_70760_ar,
                                         player.field_70761_aq, partialTicks);
        }
        float yawRad = (float) Math.toRadians(yawDeg);
        float cos = MathHelper.func_76134_b(yawRad);
        float sin = MathHelper.func_76126_a(yawRad);
        // Rotates (dx, dz) by the yaw. At yaw 90, lx = dz and lz = -dx; at yaw 0 both pass through
        // unchanged.
        float lx = (float) ( dx * cos + dz * sin);
        float lz = (float) (-dx * sin + dz * cos);

        // The horizontal component is negated.
        out.offsetSide = lx;
        out.offsetVert = (float) dy;
        out.offsetHori = -lz;
        return out;
    }

    /**
     * Builds the head's character matrix into {@code dest}. When
     * {@code restPose} is true, all PlayerData transforms are replaced by
     * identity and a default body/head chain is used.
     */
    private static void buildHeadCharacterMatrix(PlayerData data,
                                                 AbstractClientPlayer player,
                                                 boolean restPose,
                                                 Mat4x4d dest)
    {
        MatrixUtils.identity(dest);

        // Child players use half scale, so unitScale is 1/32 instead of 1/16.
        float globalScale = player.func_70631_g_() ? 0.5F : 1.0F;
        float unitScale = MODEL_SCALE * globalScale;

        float gx, gy, gz;
        Quaternion centerQ, renderQ;
        float lx, ly, lz;
        if (restPose)
        {
            gx = gy = gz = 0.0F;
            centerQ = new Quaternion();
            renderQ = new Quaternion();
            lx = ly = lz = 0.0F;
        }
        else
        {
            gx = data.globalOffset.getX();
            gy = data.globalOffset.getY();
            gz = data.globalOffset.getZ();
            centerQ = data.centerRotation.getSmooth();
            renderQ = data.renderRotation.getSmooth();
            lx = data.localOffset.getX();
            ly = data.localOffset.getY();
            lz = data.localOffset.getZ();
        }

        // The center rotation pivots around half the entity height.
        double halfH = player.field_70131_O / 2.0;

        // Order is global offset, center rotation about the half-height pivot, render rotation,
        // then local offset. Rotations do not commute, so reordering moves the head.
        TransformUtils.translate(dest,    gx * unitScale,
                                          gy * unitScale,
                                          gz * unitScale);
        // halfH is already in block units and is not multiplied by unitScale, unlike the
        // PlayerData offsets.
        TransformUtils.translate(dest,    0.0D, halfH, 0.0D);
        TransformUtils.rotate   (dest,    centerQ);
        TransformUtils.translate(dest,    0.0D, -halfH, 0.0D);
        TransformUtils.rotate   (dest,    renderQ);
        TransformUtils.translate(dest,    lx * unitScale,
                                          ly * unitScale,
                                          lz * unitScale);

        // Sneaking offset, applied before the head chain.
        applySneakingTransformation(player, dest);

        if (restPose)
        {
            // Default body/head chain in chain order.
            ModelPartTransform body = new ModelPartTransform();
            // head is built as a child of body, so the body position set below takes part in the
            // head transform.
            ModelPartTransform head = new ModelPartTransform(body);
            body.position.set(0.0F, 12.0F, 0.0F);
            head.position.set(0.0F, -12.0F, 0.0F);
            // Uses MODEL_SCALE here, not unitScale.
            head.applyCharacterTransform(MODEL_SCALE, dest);
        }
        else
        {
            data.head.applyCharacterTransform(MODEL_SCALE, dest);
        }
    }

    private static void applySneakingTransformation(AbstractClientPlayer player, Mat4x4d dest)
    {
        if (!player.func_70093_af()) return;
        // 4 units (0.25) when the flag is set, otherwise 5 units (0.3125).
        float ty = (player.field_71075_bZ.field_75100_b ? 4.0F : 5.0F) * MODEL_SCALE;
        TransformUtils.translate(dest, 0.0D, ty, 0.0D);
    }

    /**
     * Steps along the shorter arc. For prev 350 and next 10, delta -340 becomes 20, so half a tick
     * gives 360. The result is not wrapped back into any range.
     */
    private static float interpolateRotation(float prev, float next, float partialTicks)
    {
        float delta = next - prev;
        while (delta < -180.0F) delta += 360.0F;
        while (delta >= 180.0F) delta -= 360.0F;
        return prev + partialTicks * delta;
    }

    /**
     * Fields default to 0, which means no correction.
     */
    static final class Result
    {
        float offsetSide;
        float offsetVert;
        float offsetHori;
    }
}
