// Stand-in for Hats' hat helper for spiders.
package me.ichun.mods.hats.client.render.helper;

import net.minecraft.entity.monster.EntitySpider;

public class HelperSpider extends HatHelper {
    @Override
    public Class<?> helperForClass() {
        return EntitySpider.class;
    }
}
