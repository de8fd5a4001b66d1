/*
 * Client-side render layer added to each player renderer that draws the player's Hats hat on the
 * Mo' Bends animated head. For each animated player it finds the hat entity that Hats keeps by
 * player name. It refreshes and checks the hat's info, then pushes a GL matrix, applies a sneaking
 * offset and the head's character transform, and hands drawing to HatsHeadGluedRenderer before
 * popping.
 */
package sybeza.mobendshatscompat.client;

import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.PlayerData;

import me.ichun.mods.hats.client.gui.GuiHatSelection;
import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Renders Hats {@link EntityHat}s on mobends-animated players, attached to the
 * animated head.
 */
@SideOnly(Side.CLIENT)
public class MoBendsHatLayer implements LayerRenderer<AbstractClientPlayer> {
    private final RenderPlayer renderPlayer;

    public MoBendsHatLayer(RenderPlayer renderPlayer) {
        this.renderPlayer = renderPlayer;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Players without Mo' Bends animation are never drawn by this layer.
        if (!BenderHelper.isEntityAnimated(player)) {
            return;
        }

        EntityHat hatEnt = getHatEntity(player);
        if (hatEnt == null) {
            return;
        }

        // While the hat selection GUI is open, the hat is forced visible so the preview shows it.
        if (Minecraft.func_71410_x().field_71462_r instanceof GuiHatSelection) {
            hatEnt.render = true;
        }

        // Validates first, because hatName and info are read right after.
        hatEnt.validateHatInfo();
        if (hatEnt.hatName == null || hatEnt.hatName.isEmpty()) {
            return;
        }
        if (hatEnt.info == null || hatEnt.info.doNotRender) {
            return;
        }

        PlayerData data = getPlayerData(player);
        if (data == null) {
            return;
        }

        // Every early return comes before this push, so each push is matched by the pop after the
        // render call.
        GlStateManager.func_179094_E();
        // The two branches move the hat by scale × 4 or scale × 3 along y before the head
        // transform. With scale 0.0625 that is 0.25 or 0.1875 units.
        if (player.func_70093_af()) {
            if (player.field_71075_bZ.field_75100_b) {
                GlStateManager.func_179109_b(0F, scale * 4.0F, 0F);
            } else {
                GlStateManager.func_179109_b(0F, scale * 3.0F, 0F);
            }
        }

        // Moves the matrix onto the animated head, so the hat follows the head's animated position
        // and rotation.
        data.head.applyCharacterTransform(scale);

        HatsHeadGluedRenderer.render(hatEnt.info, 1F, partialTicks);
        GlStateManager.func_179121_F();
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }

    /**
     * Returns null when Hats has no client event handler yet. Otherwise the hat is looked up by
     * player name, so players who share a name share an entry.
     */
    private static EntityHat getHatEntity(EntityPlayer player) {
        if (Hats.eventHandlerClient == null) {
            return null;
        }
        return Hats.eventHandlerClient.hats.get(player.func_70005_c_());
    }

    /**
     * Fetches the Mo' Bends data through the renderer this layer was built for.
     */
    private PlayerData getPlayerData(AbstractClientPlayer player) {
        if (!(renderPlayer instanceof RenderLivingBase)) {
            return null;
        }
        return BenderHelper.getData(player, renderPlayer);
    }
}
