// Stand-in for Minecraft 1.12.2's GL state: a real model-view matrix stack (4x4, column-major, as
// OpenGL keeps it) and nothing drawn.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.Deque;

public class GlStateManager {
    /** The matrix stack; its head is the current matrix. */
    public static final Deque<float[]> MATRIX_STACK = new ArrayDeque<>();

    static {
        MATRIX_STACK.push(matrix(1F, 1F, 1F));
    }

    public static void func_179094_E() {
        MATRIX_STACK.push(MATRIX_STACK.peek().clone());
    }

    public static void func_179121_F() {
        if (MATRIX_STACK.size() == 1) {
            throw new IllegalStateException("stack underflow");
        }
        MATRIX_STACK.pop();
    }

    public static void func_179109_b(float x, float y, float z) {
        float[] m = matrix(1F, 1F, 1F);
        m[12] = x;
        m[13] = y;
        m[14] = z;
        multMatrix(m);
    }

    public static void func_179152_a(float x, float y, float z) {
        multMatrix(matrix(x, y, z));
    }

    /** Multiplies the current matrix by a column-major matrix on the right. */
    public static void multMatrix(float[] m) {
        float[] cur = MATRIX_STACK.peek();
        float[] old = cur.clone();
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0F;
                for (int k = 0; k < 4; k++) {
                    sum += old[k * 4 + row] * m[col * 4 + k];
                }
                cur[col * 4 + row] = sum;
            }
        }
    }

    private static float[] matrix(float x, float y, float z) {
        float[] m = new float[16];
        m[0] = x;
        m[5] = y;
        m[10] = z;
        m[15] = 1F;
        return m;
    }
}
