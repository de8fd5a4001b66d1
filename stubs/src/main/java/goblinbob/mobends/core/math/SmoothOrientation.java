// Stand-in for Mo' Bends' smoothed orientation: it turns from the previous frame's orientation
// (start) to a target, and getSmooth gives the orientation at the current progress of that turn.
package goblinbob.mobends.core.math;

public class SmoothOrientation {
    private Quaternion start = new Quaternion();
    private Quaternion end = new Quaternion();
    private float progress = 1F;

    /** Begins a turn to q; where the orientation stands now becomes the previous frame's. */
    public void orientTo(Quaternion q) {
        start = getSmooth();
        end = new Quaternion(q.x, q.y, q.z, q.w);
        progress = 0F;
    }

    /** Moves the turn on: 0 stands at start, 1 at the target. */
    public void update(float progress) {
        this.progress = Math.max(0F, Math.min(1F, progress));
    }

    /** The normalized blend of start and target, along the shorter arc. */
    public Quaternion getSmooth() {
        float dot = start.x * end.x + start.y * end.y + start.z * end.z + start.w * end.w;
        float t = dot < 0F ? -progress : progress;
        float x = start.x * (1F - progress) + end.x * t;
        float y = start.y * (1F - progress) + end.y * t;
        float z = start.z * (1F - progress) + end.z * t;
        float w = start.w * (1F - progress) + end.w * t;
        float len = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        return new Quaternion(x / len, y / len, z / len, w / len);
    }
}
