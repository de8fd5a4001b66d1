// Stand-in for Hats' hat helper for skeletons.
package me.ichun.mods.hats.client.render.helper;

import net.minecraft.entity.monster.EntitySkeleton;

public class HelperSkeleton extends HatHelper {
    @Override
    public Class<?> helperForClass() {
        return EntitySkeleton.class;
    }
}
