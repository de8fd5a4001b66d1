// Stand-in for Mo' Bends' transform helpers: each multiplies a matrix on the right, as GL does.
package goblinbob.mobends.core.math;

import goblinbob.mobends.core.math.matrix.Mat4x4d;
import goblinbob.mobends.core.math.matrix.MatrixUtils;

public class TransformUtils {
    public static void translate(Mat4x4d m, double x, double y, double z) {
        Mat4x4d t = new Mat4x4d();
        MatrixUtils.identity(t);
        t.set(3, 0, x);
        t.set(3, 1, y);
        t.set(3, 2, z);
        MatrixUtils.multiply(m, t, m);
    }

    public static void rotate(Mat4x4d m, Quaternion q) {
        double x = q.x, y = q.y, z = q.z, w = q.w;
        Mat4x4d r = new Mat4x4d();
        r.set(0, 0, 1 - 2 * (y * y + z * z));
        r.set(0, 1, 2 * (x * y + w * z));
        r.set(0, 2, 2 * (x * z - w * y));
        r.set(1, 0, 2 * (x * y - w * z));
        r.set(1, 1, 1 - 2 * (x * x + z * z));
        r.set(1, 2, 2 * (y * z + w * x));
        r.set(2, 0, 2 * (x * z + w * y));
        r.set(2, 1, 2 * (y * z - w * x));
        r.set(2, 2, 1 - 2 * (x * x + y * y));
        r.set(3, 3, 1);
        MatrixUtils.multiply(m, r, m);
    }
}
