// Stand-in for Mo' Bends' 4x4 double matrix, column-major as OpenGL keeps it: get(3, 0..2) is
// the translation. A new one is all zeros.
package goblinbob.mobends.core.math.matrix;

public class Mat4x4d {
    private final double[] fields = new double[16];

    public double get(int column, int row) {
        return fields[column * 4 + row];
    }

    public void set(int column, int row, double value) {
        fields[column * 4 + row] = value;
    }
}
