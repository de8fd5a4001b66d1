/*
 * Draws a Hats mob hat on a zombie that MoBends animates and ties it to the animated head part.
 * The Provider builds a new layer for each renderer. Each render call needs animation, a drawable
 * hat and zombie data before it applies the head's character transform and renders the hat with no
 * extra offset.
 */
package sybeza.mobendshatscompat.client;

import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.ZombieData;

import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
final class MoBendsZombieHatLayer implements LayerRenderer<EntityZombie>
{
    /**
     * Sole factory for the layer, because the constructor is private.
     */
    final static class Provider implements IMoBendsMobHatLayerProvider<EntityZombie>
    {
        @Override
        public LayerRenderer<EntityZombie> create(RenderLivingBase<EntityZombie> renderer)
        {
            return new MoBendsZombieHatLayer(renderer);
        }
    }

    /**
     * BenderHelper.getData needs this renderer to fetch the zombie's data.
     */
    private final RenderLivingBase<EntityZombie> renderer;

    private MoBendsZombieHatLayer(RenderLivingBase<EntityZombie> renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void func_177141_a(EntityZombie entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (!BenderHelper.isEntityAnimated(entity)) return;

        EntityHat hatEnt = getHatEntity(entity);
        // A hat with missing info or a doNotRender flag is skipped.
        if (hatEnt == null || hatEnt.info == null || hatEnt.info.doNotRender) return;

        ZombieData data = BenderHelper.getData(entity, renderer);
        if (data == null) return;

        // All returns come before this call, so the two GlStateManager calls are always paired
        // around the hat.
        GlStateManager.func_179094_E();
        data.head.applyCharacterTransform(scale);
        HatsHeadGluedRenderer.render(hatEnt.info, 1f, partialTicks);
        GlStateManager.func_179121_F();
    }

    @Override
    public boolean func_177142_b()
    {
        return false;
    }

    private static EntityHat getHatEntity(EntityZombie entity)
    {
        // Null while the Hats client handler is absent. Otherwise the hat is found by the value of
        // func_145782_y.
        if (Hats.eventHandlerClient == null) return null;
        return Hats.eventHandlerClient.mobHats.get(entity.func_145782_y());
    }
}
