package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.client.render.helper.HelperSpider;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySpider;

/**
 * Signals to Hats' API that the vanilla HatInfo hat for mobends spiders should
 * be disabled so only the HatEntity renderer handles hats.
 */
final class MoBendsDisableSpiderHatHelper extends HelperSpider {
    @Override
    public Class<?> helperForClass() {
        return EntitySpider.class;
    }

    @Override
    public float getHatScale(EntityLivingBase ent) {
        // A zero scale hides Hats' own hat, leaving drawing to the added layer.
        return 0F;
    }
}
