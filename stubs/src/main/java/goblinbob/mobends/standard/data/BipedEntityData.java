// Stand-in for Mo' Bends' animation data of a biped: the head hangs from the body, whose pivot is
// 12 units below the neck, so at rest the head's transform is the identity.
package goblinbob.mobends.standard.data;

import goblinbob.mobends.core.client.model.ModelPartTransform;

public class BipedEntityData {
    public final ModelPartTransform body = new ModelPartTransform();
    public final ModelPartTransform head = new ModelPartTransform(body);

    public BipedEntityData() {
        body.position.set(0F, 12F, 0F);
        head.position.set(0F, -12F, 0F);
    }
}
