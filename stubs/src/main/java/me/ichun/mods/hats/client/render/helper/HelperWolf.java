// Stand-in for Hats' hat helper for wolfs.
package me.ichun.mods.hats.client.render.helper;

import net.minecraft.entity.passive.EntityWolf;

public class HelperWolf extends HatHelper {
    @Override
    public Class<?> helperForClass() {
        return EntityWolf.class;
    }
}
