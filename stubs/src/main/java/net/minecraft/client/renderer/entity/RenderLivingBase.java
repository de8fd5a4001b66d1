// Stand-in for Minecraft 1.12.2's living renderer: it keeps its layers and runs them in order each
// frame, inside the model transform (y down, feet 1.501 below the model's origin) at scale 1/16.
// The model itself is not drawn.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
    public final List<LayerRenderer<T>> layerRenderers = new ArrayList<>();

    public boolean func_177094_a(LayerRenderer<T> layer) {
        return layerRenderers.add(layer);
    }

    @Override
    public void doRender(T entity, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179152_a(-1F, -1F, 1F);
        GlStateManager.func_179109_b(0F, -1.501F, 0F);
        for (LayerRenderer<T> layer : layerRenderers) {
            layer.func_177141_a(entity, 0F, 0F, partialTicks, partialTicks, 0F, 0F, 0.0625F);
        }
        GlStateManager.func_179121_F();
    }
}
