/*
 * Draws a Hats mob hat on a MoBends-animated wolf by composing the wolf's body and head transforms
 * and then lifting the hat by a fixed amount. The Provider wraps each renderer in a layer. A
 * render call bails out unless the wolf is animated, has a drawable hat and has wolf data.
 */
package sybeza.mobendshatscompat.client;

import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.WolfData;

import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
final class MoBendsWolfHatLayer implements LayerRenderer<EntityWolf>
{
    // Vertical offset of the hat from the head chain's transformed origin.
    private static final float WOLF_HAT_Y_OFFSET = 0.3125F;

    /**
     * Only way to create the layer, because the constructor is private.
     */
    final static class Provider implements IMoBendsMobHatLayerProvider<EntityWolf>
    {
        @Override
        public LayerRenderer<EntityWolf> create(RenderLivingBase<EntityWolf> renderer)
        {
            return new MoBendsWolfHatLayer(renderer);
        }
    }

    /**
     * Handed to BenderHelper.getData on each render to find this wolf's data.
     */
    private final RenderLivingBase<EntityWolf> renderer;

    private MoBendsWolfHatLayer(RenderLivingBase<EntityWolf> renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(EntityWolf entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (!BenderHelper.isEntityAnimated(entity)) return;

        EntityHat hatEnt = getHatEntity(entity);
        // No info, or info flagged doNotRender, means nothing is drawn.
        if (hatEnt == null || hatEnt.info == null || hatEnt.info.doNotRender) return;

        WolfData data = BenderHelper.getData(entity, renderer);
        if (data == null) return;

        // Everything that can return does so before this call, so the GlStateManager pair stays
        // balanced.
        GlStateManager.func_179094_E();
        // Apply body then head so the head chain composes on top of the body
        // chain.
        data.body.applyCharacterTransform(scale);
        data.head.applyCharacterTransform(scale);
        // Comes after both transforms, so the 0.3125 y shift is measured in the head's frame
        // rather than the body's or the world's.
        GlStateManager.func_179109_b(0.0F, WOLF_HAT_Y_OFFSET, 0.0F);
        HatsHeadGluedRenderer.render(hatEnt.info, 1f, partialTicks);
        GlStateManager.func_179121_F();
    }

    @Override
    public boolean func_177142_b()
    {
        return false;
    }

    private static EntityHat getHatEntity(EntityWolf entity)
    {
        // Without a Hats client handler there is no hat. Otherwise the lookup key is
        // func_145782_y.
        if (Hats.eventHandlerClient == null) return null;
        return Hats.eventHandlerClient.mobHats.get(entity.func_145782_y());
    }
}
