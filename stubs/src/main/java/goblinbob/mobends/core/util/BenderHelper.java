// Stand-in for Mo' Bends' entity look-up: which entities it animates, and one data object for each,
// of the class that matches the entity's own class or its nearest superclass.
package goblinbob.mobends.core.util;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

import goblinbob.mobends.standard.data.PigZombieData;
import goblinbob.mobends.standard.data.PlayerData;
import goblinbob.mobends.standard.data.SkeletonData;
import goblinbob.mobends.standard.data.SpiderData;
import goblinbob.mobends.standard.data.SquidData;
import goblinbob.mobends.standard.data.WolfData;
import goblinbob.mobends.standard.data.ZombieData;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;

public class BenderHelper {
    private static final Map<Class<?>, Supplier<Object>> DATA_TYPES = new HashMap<>();
    private static final Map<EntityLivingBase, Object> DATA = new IdentityHashMap<>();

    static {
        DATA_TYPES.put(EntityPlayer.class, PlayerData::new);
        DATA_TYPES.put(EntityZombie.class, ZombieData::new);
        DATA_TYPES.put(EntityPigZombie.class, PigZombieData::new);
        DATA_TYPES.put(EntitySkeleton.class, SkeletonData::new);
        DATA_TYPES.put(EntitySpider.class, SpiderData::new);
        DATA_TYPES.put(EntityWolf.class, WolfData::new);
        DATA_TYPES.put(EntitySquid.class, SquidData::new);
    }

    /** Starts animating the entity and returns its new data, or null for a class with none. */
    public static Object animate(EntityLivingBase entity) {
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            Supplier<Object> type = DATA_TYPES.get(c);
            if (type != null) {
                Object data = type.get();
                DATA.put(entity, data);
                return data;
            }
        }
        return null;
    }

    public static boolean isEntityAnimated(EntityLivingBase entity) {
        return DATA.containsKey(entity);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getData(EntityLivingBase entity, RenderLivingBase<?> renderer) {
        return (T) DATA.get(entity);
    }
}
