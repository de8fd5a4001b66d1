/*
 * Factory that builds a hat layer bound to a given mob renderer, which keeps addMobLayer generic
 * over entity types.
 */
package sybeza.mobendshatscompat.client;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

interface IMoBendsMobHatLayerProvider<E extends EntityLivingBase> {
    LayerRenderer<E> create(RenderLivingBase<E> renderer);
}
