package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.client.render.helper.HelperWolf;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityWolf;

/**
 * Signals to Hats' API that the vanilla HatInfo hat for mobends wolves should
 * be disabled so only the HatEntity renderer handles hats.
 */
final class MoBendsDisableWolfHatHelper extends HelperWolf {
    @Override
    public Class<?> helperForClass() {
        return EntityWolf.class;
    }

    @Override
    public float getHatScale(EntityLivingBase ent) {
        // A zero scale hides Hats' own hat, leaving drawing to the added layer.
        return 0F;
    }
}
