/*
 * Checks the mod's post-initialization against shared static registries: Loader.LOADED_MODS,
 * ApiHandler.HELPERS, the Forge event bus and the client render manager. On the server, or on the
 * client with any one of mobends, hats or ichunutil missing, it must add nothing. On the client
 * with all three loaded, it must register one Hats helper for the player class and for each listed
 * mob, add one layer to each renderer, and add exactly one event listener. Because the registries
 * are static and never reset, the failing calls must run before the successful one.
 */
package sybeza.mobendshatscompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import me.ichun.mods.hats.client.render.helper.HatHelper;
import me.ichun.mods.hats.common.core.ApiHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class MobendsHatsCompatTest {
    /**
     * The mod ids that post-init needs together; the loop below drops each one in turn.
     */
    private static final List<String> MODS = Arrays.asList("mobends", "hats", "ichunutil");
    /**
     * The mob classes that are each expected to get both a Hats helper and a renderer layer;
     * assertLayersEach checks every one of their renderers.
     */
    private static final List<Class<? extends Entity>> MOBS = Arrays.asList(EntityZombie.class, EntitySkeleton.class,
            EntitySpider.class, EntityWolf.class, EntitySquid.class, EntityPigZombie.class);

    /**
     * The render manager whose skin renderers and mob renderers post-init adds layers to; all
     * tests in the JVM share it through the client singleton.
     */
    private final RenderManager rm = Minecraft.func_71410_x().func_175598_ae();

    @Test
    public void postInitRegistersOnTheClientOnlyWithAllThreeModsLoaded() {
        // All three mods are loaded first, so the server call can only be refused because of its
        // side.
        Loader.LOADED_MODS.addAll(MODS);
        postInit(Side.SERVER);
        assertLayersEach(0);
        // Each pass removes one mod, runs client post-init, then puts the mod back, so every pass
        // has exactly one mod missing; all three passes must still leave zero layers.
        for (String mod : MODS) {
            Loader.LOADED_MODS.remove(mod);
            postInit(Side.CLIENT);
            Loader.LOADED_MODS.add(mod);
            assertLayersEach(0);
        }
        // Both registries are still empty after the four refused calls, which shows that none of
        // them registered anything part-way.
        assertTrue(ApiHandler.HELPERS.isEmpty());
        assertTrue(MinecraftForge.EVENT_BUS.listeners.isEmpty());

        postInit(Side.CLIENT);
        HashSet<Class<?>> hatClasses = new HashSet<>(MOBS);
        hatClasses.add(EntityPlayer.class);
        assertEquals(hatClasses, ApiHandler.HELPERS.keySet());
        for (HatHelper helper : ApiHandler.HELPERS.values()) {
            // The delta is 0, so every helper must report a hat scale of exactly zero, even when
            // given a null entity.
            assertEquals(0F, helper.getHatScale(null), 0F);
        }
        assertLayersEach(1);
        assertEquals(1, MinecraftForge.EVENT_BUS.listeners.size());
        // The one listener is identified by its class's simple name, so renaming that class breaks
        // this assertion.
        assertEquals("MoBendsHatsGuiPreviewFix", MinecraftForge.EVENT_BUS.listeners.keySet().iterator().next().getClass().getSimpleName());
    }

    private static void postInit(Side side) {
        new MobendsHatsCompat().postInit(new FMLPostInitializationEvent(side));
    }

    private void assertLayersEach(int count) {
        // Exactly two skin renderers are expected, and each of them must carry the given number of
        // layers.
        assertEquals(2, rm.getSkinMap().size());
        for (RenderLivingBase<?> r : rm.getSkinMap().values()) {
            assertEquals(count, r.layerRenderers.size());
        }
        for (Class<? extends Entity> mob : MOBS) {
            // func_78715_a looks up the renderer by entity class; the cast requires each mob's
            // renderer to be a RenderLivingBase, and the mob's simple name labels a failure.
            assertEquals(mob.getSimpleName(), count, ((RenderLivingBase<?>) rm.func_78715_a(mob)).layerRenderers.size());
        }
    }
}
