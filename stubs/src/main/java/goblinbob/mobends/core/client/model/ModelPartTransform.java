// Stand-in for Mo' Bends' part transform: a position (model units) and an orientation, applied
// after the parent's, onto the GL matrix or onto a Mat4x4d.
package goblinbob.mobends.core.client.model;

import goblinbob.mobends.core.math.SmoothOrientation;
import goblinbob.mobends.core.math.TransformUtils;
import goblinbob.mobends.core.math.matrix.Mat4x4d;
import goblinbob.mobends.core.math.matrix.MatrixUtils;
import goblinbob.mobends.core.math.vector.Vec3f;

import net.minecraft.client.renderer.GlStateManager;

public class ModelPartTransform {
    private final ModelPartTransform parent;
    public final Vec3f position = new Vec3f();
    public final SmoothOrientation rotation = new SmoothOrientation();

    public ModelPartTransform() {
        this(null);
    }

    public ModelPartTransform(ModelPartTransform parent) {
        this.parent = parent;
    }

    public void applyCharacterTransform(float scale) {
        Mat4x4d m = new Mat4x4d();
        MatrixUtils.identity(m);
        applyCharacterTransform(scale, m);
        float[] gl = new float[16];
        for (int i = 0; i < 16; i++) {
            gl[i] = (float) m.get(i / 4, i % 4);
        }
        GlStateManager.multMatrix(gl);
    }

    public void applyCharacterTransform(float scale, Mat4x4d dest) {
        if (parent != null) {
            parent.applyCharacterTransform(scale, dest);
        }
        TransformUtils.translate(dest, position.x * scale, position.y * scale, position.z * scale);
        TransformUtils.rotate(dest, rotation.getSmooth());
    }
}
