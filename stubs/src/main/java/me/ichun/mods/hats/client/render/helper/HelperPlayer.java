// Stand-in for Hats' hat helper for players.
package me.ichun.mods.hats.client.render.helper;

import net.minecraft.entity.player.EntityPlayer;

public class HelperPlayer extends HatHelper {
    @Override
    public Class<?> helperForClass() {
        return EntityPlayer.class;
    }
}
