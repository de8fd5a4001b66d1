package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.client.render.helper.HelperZombie;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;

/**
 * Signals to Hats' API that the vanilla HatInfo hat for mobends pig zombies should
 * be disabled so only the HatEntity renderer handles hats.
 */
final class MoBendsDisablePigZombieHatHelper extends HelperZombie {
    @Override
    public Class<?> helperForClass() {
        // Targets pig zombies while inheriting the rest of HelperZombie's behaviour.
        return EntityPigZombie.class;
    }

    @Override
    public float getHatScale(EntityLivingBase ent) {
        // A zero scale hides Hats' own hat, leaving drawing to the added layer.
        return 0F;
    }
}
