package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.client.render.helper.HelperPlayer;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Signals to Hats' API that the vanilla HatInfo hat for mobends players should
 * be disabled so only the HatEntity renderer handles hats.
 */
public class MoBendsDisablePlayerHatHelper extends HelperPlayer {
    @Override
    public Class<?> helperForClass() {
        return EntityPlayer.class;
    }

    @Override
    public float getHatScale(EntityLivingBase ent) {
        // Zero for every player, so Hats' own hat is hidden and the layer draws instead.
        return 0F;
    }
}
