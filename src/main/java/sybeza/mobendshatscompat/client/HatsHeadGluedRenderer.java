package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.client.render.HatRendererHelper;
import me.ichun.mods.hats.common.core.HatInfo;

import net.minecraft.client.renderer.GlStateManager;

/**
 * Draws a Hats hat glued to the animated part transform that the caller has just applied.
 */
final class HatsHeadGluedRenderer {
    /**
     * From the head's pivot to the top of a biped head: 8 model units up, and model space has y
     * down at 1/16 a unit.
     */
    private static final float HEAD_TOP_Y = -8.0F / 16.0F;

    private HatsHeadGluedRenderer() {}

    static void render(HatInfo info, float alpha, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0F, HEAD_TOP_Y, 0F);
        HatRendererHelper.renderHat(info, alpha, partialTicks);
        GlStateManager.func_179121_F();
    }
}
