package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.client.render.helper.HelperSkeleton;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySkeleton;

/**
 * Signals to Hats' API that the vanilla HatInfo hat for mobends skeletons should
 * be disabled so only the HatEntity renderer handles hats.
 */
final class MoBendsDisableSkeletonHatHelper extends HelperSkeleton {
    @Override
    public Class<?> helperForClass() {
        return EntitySkeleton.class;
    }

    @Override
    public float getHatScale(EntityLivingBase ent) {
        // A zero scale hides Hats' own hat, leaving drawing to the added layer.
        return 0F;
    }
}
