// Stand-in for Minecraft 1.12.2's math helpers that the mod calls.
package net.minecraft.util.math;

public class MathHelper {
    /** Wraps an angle in degrees into [-180, 180). */
    public static float func_76142_g(float value) {
        value %= 360.0F;
        if (value >= 180.0F) value -= 360.0F;
        if (value < -180.0F) value += 360.0F;
        return value;
    }

    public static float func_76134_b(float value) {
        return (float) Math.cos(value);
    }

    public static float func_76126_a(float value) {
        return (float) Math.sin(value);
    }
}
