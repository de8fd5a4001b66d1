// Stand-in for Minecraft 1.12.2's entity renderer base.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public abstract class Render<T extends Entity> {
    /** Renders one entity at the origin for one frame. */
    public abstract void doRender(T entity, float partialTicks);
}
