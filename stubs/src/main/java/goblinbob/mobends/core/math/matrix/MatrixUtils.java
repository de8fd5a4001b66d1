// Stand-in for Mo' Bends' matrix operations: identity, product and inverse.
package goblinbob.mobends.core.math.matrix;

public class MatrixUtils {
    public static void identity(Mat4x4d m) {
        for (int i = 0; i < 16; i++) {
            m.set(i / 4, i % 4, i / 4 == i % 4 ? 1D : 0D);
        }
    }

    /** dest = a * b; dest may be a or b. */
    public static void multiply(Mat4x4d a, Mat4x4d b, Mat4x4d dest) {
        double[] out = new double[16];
        for (int i = 0; i < 16; i++) {
            for (int k = 0; k < 4; k++) {
                out[i] += a.get(k, i % 4) * b.get(i / 4, k);
            }
        }
        for (int i = 0; i < 16; i++) {
            dest.set(i / 4, i % 4, out[i]);
        }
    }

    /** Gauss-Jordan elimination with partial pivoting; false, and dest unchanged, when src is singular. */
    public static boolean inverse(Mat4x4d src, Mat4x4d dest) {
        double[][] a = new double[4][8];
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                a[r][c] = src.get(c, r);
            }
            a[r][4 + r] = 1D;
        }
        for (int c = 0; c < 4; c++) {
            int pivot = c;
            for (int r = c + 1; r < 4; r++) {
                if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) pivot = r;
            }
            if (Math.abs(a[pivot][c]) < 1e-12) return false;
            double[] swap = a[c];
            a[c] = a[pivot];
            a[pivot] = swap;
            double p = a[c][c];
            for (int k = 0; k < 8; k++) {
                a[c][k] /= p;
            }
            for (int r = 0; r < 4; r++) {
                double f = r == c ? 0D : a[r][c];
                for (int k = 0; k < 8; k++) {
                    a[r][k] -= f * a[c][k];
                }
            }
        }
        for (int r = 0; r < 4; r++) {
            for (int c = 0; c < 4; c++) {
                dest.set(c, r, a[r][4 + c]);
            }
        }
        return true;
    }
}
