// Stand-in for Mo' Bends' squid animation data: the body.
package goblinbob.mobends.standard.data;

import goblinbob.mobends.core.client.model.ModelPartTransform;

public class SquidData {
    public final ModelPartTransform squidBody = new ModelPartTransform();

    public SquidData() {
        squidBody.position.set(0F, 8F, 0F);
    }
}
