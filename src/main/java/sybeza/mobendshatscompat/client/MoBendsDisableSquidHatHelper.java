package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.client.render.helper.HelperSquid;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntitySquid;

/**
 * Signals to Hats' API that the vanilla HatInfo hat for mobends squids should
 * be disabled so only the HatEntity renderer handles hats.
 */
final class MoBendsDisableSquidHatHelper extends HelperSquid {
    @Override
    public Class<?> helperForClass() {
        return EntitySquid.class;
    }

    @Override
    public float getHatScale(EntityLivingBase ent) {
        // A zero scale hides Hats' own hat, leaving drawing to the added layer.
        return 0F;
    }
}
