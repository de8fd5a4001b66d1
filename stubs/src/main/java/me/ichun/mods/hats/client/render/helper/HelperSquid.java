// Stand-in for Hats' hat helper for squids.
package me.ichun.mods.hats.client.render.helper;

import net.minecraft.entity.passive.EntitySquid;

public class HelperSquid extends HatHelper {
    @Override
    public Class<?> helperForClass() {
        return EntitySquid.class;
    }
}
