// Stand-in for Mo' Bends' wolf animation data: the body, and the head placed from the body.
package goblinbob.mobends.standard.data;

import goblinbob.mobends.core.client.model.ModelPartTransform;

public class WolfData {
    public final ModelPartTransform body = new ModelPartTransform();
    public final ModelPartTransform head = new ModelPartTransform();

    public WolfData() {
        body.position.set(0F, 14F, 2F);
        head.position.set(-1F, -0.5F, -9F);
    }
}
