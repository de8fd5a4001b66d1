// Stand-in for Mo' Bends' float vector, used for part positions and character offsets.
package goblinbob.mobends.core.math.vector;

public class Vec3f {
    public float x, y, z;

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
