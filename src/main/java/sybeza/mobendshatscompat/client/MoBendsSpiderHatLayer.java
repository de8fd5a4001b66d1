/*
 * Draws a Hats mob hat on a spider that MoBends animates and positions it from the spiderHead
 * part. The Provider wraps each renderer in a new layer. On each render call the layer confirms
 * animation, a drawable hat and spider data. It then applies the head transform, shifts by a fixed
 * offset, and draws the hat.
 */
package sybeza.mobendshatscompat.client;

import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.SpiderData;

import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
final class MoBendsSpiderHatLayer implements LayerRenderer<EntitySpider>
{
    // Offset of the hat from the spider head's transformed origin.
    private static final float SPIDER_HAT_Y_OFFSET = 0.25F;
    /**
     * Negative z, paired with the positive y offset above. Both are used only in the head part's
     * local frame.
     */
    private static final float SPIDER_HAT_Z_OFFSET = -0.25F;

    /**
     * Sole way to build the layer, since its constructor is private.
     */
    final static class Provider implements IMoBendsMobHatLayerProvider<EntitySpider>
    {
        @Override
        public LayerRenderer<EntitySpider> create(RenderLivingBase<EntitySpider> renderer)
        {
            return new MoBendsSpiderHatLayer(renderer);
        }
    }

    /**
     * Needed by BenderHelper.getData to fetch this spider's data.
     */
    private final RenderLivingBase<EntitySpider> renderer;

    private MoBendsSpiderHatLayer(RenderLivingBase<EntitySpider> renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(EntitySpider entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (!BenderHelper.isEntityAnimated(entity)) return;

        EntityHat hatEnt = getHatEntity(entity);
        // A hat with no info, or with info marked doNotRender, is treated as absent.
        if (hatEnt == null || hatEnt.info == null || hatEnt.info.doNotRender) return;

        SpiderData data = BenderHelper.getData(entity, renderer);
        if (data == null) return;

        // All early returns come before this call, so the GlStateManager pair is never left open.
        GlStateManager.func_179094_E();
        data.spiderHead.applyCharacterTransform(scale);
        // Runs after the spiderHead transform, so the +0.25 y and -0.25 z shift are measured in
        // the head's frame and follow it as it bends.
        GlStateManager.func_179109_b(0.0F, SPIDER_HAT_Y_OFFSET, SPIDER_HAT_Z_OFFSET);
        HatsHeadGluedRenderer.render(hatEnt.info, 1f, partialTicks);
        GlStateManager.func_179121_F();
    }

    @Override
    public boolean func_177142_b()
    {
        return false;
    }

    private static EntityHat getHatEntity(EntitySpider entity)
    {
        // No Hats client handler means no hat lookup. Otherwise the key is func_145782_y.
        if (Hats.eventHandlerClient == null) return null;
        return Hats.eventHandlerClient.mobHats.get(entity.func_145782_y());
    }
}
