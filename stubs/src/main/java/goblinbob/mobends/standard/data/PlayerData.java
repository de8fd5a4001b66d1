// Stand-in for Mo' Bends' player animation data: the biped parts and the whole character's offsets
// and rotations.
package goblinbob.mobends.standard.data;

import goblinbob.mobends.core.math.SmoothOrientation;
import goblinbob.mobends.core.math.vector.Vec3f;

public class PlayerData extends BipedEntityData {
    public final Vec3f globalOffset = new Vec3f();
    public final Vec3f localOffset = new Vec3f();
    public final SmoothOrientation centerRotation = new SmoothOrientation();
    public final SmoothOrientation renderRotation = new SmoothOrientation();
}
