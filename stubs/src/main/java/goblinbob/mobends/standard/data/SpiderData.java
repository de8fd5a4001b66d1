// Stand-in for Mo' Bends' spider animation data: the head, in front of the body.
package goblinbob.mobends.standard.data;

import goblinbob.mobends.core.client.model.ModelPartTransform;

public class SpiderData {
    public final ModelPartTransform spiderHead = new ModelPartTransform();

    public SpiderData() {
        spiderHead.position.set(0F, 15F, -3F);
    }
}
