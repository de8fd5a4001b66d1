// Stand-in for Mo' Bends' quaternion: a rotation as (x, y, z, w), the identity by default.
package goblinbob.mobends.core.math;

public class Quaternion {
    public float x, y, z, w;

    public Quaternion() {
        this(0F, 0F, 0F, 1F);
    }

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
