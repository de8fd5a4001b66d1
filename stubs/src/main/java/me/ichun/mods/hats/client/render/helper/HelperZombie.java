// Stand-in for Hats' hat helper for zombies.
package me.ichun.mods.hats.client.render.helper;

import net.minecraft.entity.monster.EntityZombie;

public class HelperZombie extends HatHelper {
    @Override
    public Class<?> helperForClass() {
        return EntityZombie.class;
    }
}
