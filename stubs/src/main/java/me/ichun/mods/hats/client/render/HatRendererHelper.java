// Stand-in for Hats' hat drawing. Renderers are not rebuilt here: it records what it would draw,
// the hat, its alpha and the GL matrix at that moment, for a run or a test to read.
package me.ichun.mods.hats.client.render;

import java.util.ArrayList;
import java.util.List;

import me.ichun.mods.hats.common.core.HatInfo;

import net.minecraft.client.renderer.GlStateManager;

public class HatRendererHelper {
    public static final List<Drawn> DRAWN = new ArrayList<>();

    public static void renderHat(HatInfo info, float alpha, float renderTick) {
        DRAWN.add(new Drawn(info.hatName, alpha, GlStateManager.MATRIX_STACK.peek().clone()));
    }

    public static final class Drawn {
        public final String hatName;
        public final float alpha;
        /** Column-major: [12..14] is the position, [4..6] the model's y axis (down). */
        public final float[] matrix;

        Drawn(String hatName, float alpha, float[] matrix) {
            this.hatName = hatName;
            this.alpha = alpha;
            this.matrix = matrix;
        }
    }
}
