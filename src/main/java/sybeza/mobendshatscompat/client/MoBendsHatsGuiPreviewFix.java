package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.client.gui.GuiHatSelection;
import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.core.HatInfo;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Makes sure the local player has a hat entity when the hat selection GUI opens,
 * so the preview can render it.
 */
@SideOnly(Side.CLIENT)
final class MoBendsHatsGuiPreviewFix {
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        if (!(event.getGui() instanceof GuiHatSelection)) {
            return;
        }

        if (Hats.eventHandlerClient == null) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        // Needs both a loaded world and a local player; otherwise nothing is created.
        if (mc.field_71441_e != null && mc.field_71439_g != null) {
            ensureHatEntity(mc.field_71439_g);
        }
    }

    private static void ensureHatEntity(EntityPlayer player) {
        EntityHat hat = Hats.eventHandlerClient.hats.get(player.func_70005_c_());
        // A hat with field_70128_L set is not reused; a new one replaces it.
        if (hat != null && !hat.field_70128_L) {
            // Reattach the existing hat to the player and make it render.
            if (hat.parent == null) hat.parent = player;
            // As with parent above, only a null link is filled in, so existing attachments are
            // kept.
            if (hat.renderingParent == null) hat.renderingParent = player;
            hat.render = true;
            hat.validateHatInfo();
            return;
        }

        // No existing EntityHat — create one so the GUI preview renders it.
        HatInfo worn = Hats.eventHandlerClient.playerWornHats.get(player.func_70005_c_());
        // The worn hat wins; otherwise getPlayerHat is asked. A null result is passed on as is.
        HatInfo hatInfo = (worn != null) ? worn : Hats.eventHandlerClient.getPlayerHat(player.func_70005_c_());

        EntityHat created = new EntityHat(player.field_70170_p, player, hatInfo);
        created.render = true;
        created.validateHatInfo();
        // put replaces any stale entry under the same name. The new hat is then also added to the
        // player's world.
        Hats.eventHandlerClient.hats.put(player.func_70005_c_(), created);
        player.field_70170_p.func_72838_d(created);
    }
}
