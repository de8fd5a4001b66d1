/*
 * Does the client setup for the compatibility layer in one static call. It first registers helpers
 * with the Hats API that report a hat scale of zero for players and six mob types. It then adds a
 * Mo' Bends–aware hat layer to every player renderer and to each matching mob renderer. Last, it
 * subscribes a GUI hook on the Forge event bus. Each call adds another full set of helpers, layers
 * and subscribers, so register is meant to run once.
 */
package sybeza.mobendshatscompat.client;

import me.ichun.mods.hats.common.core.ApiHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraftforge.common.MinecraftForge;

/**
 * Registers all client-side hooks (hat layers + helper disables) when Hats +
 * Mo' Bends + IchunUtil are all present.
 */
public final class ClientRegistration {
    /**
     * Holds static methods only, so it is never instantiated.
     */
    private ClientRegistration() {}

    public static void register() {
        // Zero Hats' own hat scale for these entities so only the layers below draw hats.
        ApiHandler.registerHelper(new MoBendsDisablePlayerHatHelper());
        ApiHandler.registerHelper(new MoBendsDisableZombieHatHelper());
        ApiHandler.registerHelper(new MoBendsDisableSkeletonHatHelper());
        ApiHandler.registerHelper(new MoBendsDisableSpiderHatHelper());
        ApiHandler.registerHelper(new MoBendsDisableWolfHatHelper());
        ApiHandler.registerHelper(new MoBendsDisableSquidHatHelper());
        ApiHandler.registerHelper(new MoBendsDisablePigZombieHatHelper());

        // Inject MoBendsHatLayer into players and into the mob renderers.
        RenderManager rm = Minecraft.func_71410_x().func_175598_ae();
        // Each entry in the skin map is a separate RenderPlayer, so every player model variant
        // gets its own MoBendsHatLayer bound to that renderer.
        for (RenderPlayer rp : rm.getSkinMap().values()) {
            rp.func_177094_a(new MoBendsHatLayer(rp));
        }
        addMobLayer(rm, EntityZombie.class, new MoBendsZombieHatLayer.Provider());
        addMobLayer(rm, EntitySkeleton.class, new MoBendsSkeletonHatLayer.Provider());
        addMobLayer(rm, EntitySpider.class, new MoBendsSpiderHatLayer.Provider());
        addMobLayer(rm, EntityWolf.class, new MoBendsWolfHatLayer.Provider());
        addMobLayer(rm, EntitySquid.class, new MoBendsSquidHatLayer.Provider());
        addMobLayer(rm, EntityPigZombie.class, new MoBendsPigZombieHatLayer.Provider());

        // Make sure the hat selection GUI has a hat entity to preview.
        MinecraftForge.EVENT_BUS.register(new MoBendsHatsGuiPreviewFix());
    }

    /**
     * Looks up the renderer registered for entityClass and appends the provider's layer to it. A
     * renderer that is not a RenderLivingBase cannot take layers, so it is skipped silently and
     * that mob type gets no hat layer.
     */
    private static <E extends EntityLivingBase> void addMobLayer(RenderManager rm, Class<E> entityClass, IMoBendsMobHatLayerProvider<E> provider) {
        Render<? super E> render = rm.func_78715_a(entityClass);
        if (render instanceof RenderLivingBase) {
            // The cast is unchecked, but the lookup was keyed by entityClass, so the renderer is
            // treated as drawing E.
            RenderLivingBase<E> rlb = (RenderLivingBase<E>) render;
            rlb.func_177094_a(provider.create(rlb));
        }
    }
}
