// Stand-in for Minecraft 1.12.2's render manager: a player renderer for each skin type and a living
// renderer of its own for each mob class the mod names, looked up by class walking up superclasses.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityWolf;

/**
 * Only these six mob classes get renderers here, each a plain RenderLivingBase, where Minecraft
 * registers a specific renderer for each of its many entity classes.
 */
public class RenderManager {
    private final Map<String, RenderPlayer> skinMap = new HashMap<>();
    private final Map<Class<?>, Render<?>> entityRenderMap = new HashMap<>();

    public RenderManager() {
        skinMap.put("default", new RenderPlayer());
        skinMap.put("slim", new RenderPlayer());
        for (Class<?> c : new Class<?>[] { EntityZombie.class, EntityPigZombie.class, EntitySkeleton.class,
                EntitySpider.class, EntityWolf.class, EntitySquid.class }) {
            entityRenderMap.put(c, new RenderLivingBase<>());
        }
    }

    public Map<String, RenderPlayer> getSkinMap() {
        return skinMap;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78715_a(Class<? extends Entity> entityClass) {
        Render<?> render = null;
        for (Class<?> c = entityClass; render == null && c != null; c = c.getSuperclass()) {
            render = entityRenderMap.get(c);
        }
        return (Render<T>) render;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entityIn) {
        if (entityIn instanceof AbstractClientPlayer) {
            // A skinType missing from skinMap gives null here; Minecraft falls back to its default
            // player renderer instead.
            return (Render<T>) skinMap.get(((AbstractClientPlayer) entityIn).skinType);
        }
        return func_78715_a(entityIn.getClass());
    }
}
