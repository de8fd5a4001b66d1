package sybeza.mobendshatscompat.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import goblinbob.mobends.core.math.Quaternion;
import goblinbob.mobends.core.math.SmoothOrientation;

import me.ichun.mods.hats.client.render.HatRendererHelper;
import me.ichun.mods.hats.client.render.HatRendererHelper.Drawn;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import sybeza.mobendshatscompat.MobendsHatsCompat;

/** The host's part for the tests: starts the mod as Forge does and renders frames (a JVM a class). */
public final class TestHost {
    public static final Minecraft MC = Minecraft.func_71410_x();
    public static final World WORLD = new World();

    private TestHost() {}

    /** Loads the three mods and runs the mod's post-init on the client, with a world and a local player. */
    public static AbstractClientPlayer start() {
        Loader.LOADED_MODS.addAll(Arrays.asList("mobends", "hats", "ichunutil"));
        new MobendsHatsCompat().postInit(new FMLPostInitializationEvent(Side.CLIENT));
        MC.field_71441_e = WORLD;
        MC.field_71439_g = new AbstractClientPlayer(WORLD, "Steve");
        return MC.field_71439_g;
    }

    /** One frame of the entity through its renderer: what Hats' drawing recorded. */
    public static List<Drawn> render(EntityLivingBase entity) {
        return render(MC.func_175598_ae().func_78713_a(entity), entity);
    }

    public static <T extends EntityLivingBase> List<Drawn> render(Render<T> render, T entity) {
        HatRendererHelper.DRAWN.clear();
        render.doRender(entity, 1F);
        return new ArrayList<>(HatRendererHelper.DRAWN);
    }

    /** Turns an orientation to q, as Mo' Bends does from one frame to the next. */
    public static void turn(SmoothOrientation rotation, Quaternion q) {
        rotation.orientTo(q);
        rotation.update(1F);
    }

    public static Quaternion aboutX(double degrees) {
        double half = Math.toRadians(degrees) / 2;
        return new Quaternion((float) Math.sin(half), 0F, 0F, (float) Math.cos(half));
    }

    /** One hat drawn, named hat, at (x, y, z) in the entity's frame. */
    public static void assertDrawnAt(List<Drawn> drawn, String hat, double x, double y, double z) {
        assertEquals(1, drawn.size());
        assertEquals(hat, drawn.get(0).hatName);
        float[] m = drawn.get(0).matrix;
        assertEquals(x, m[12], 1e-4);
        assertEquals(y, m[13], 1e-4);
        assertEquals(z, m[14], 1e-4);
    }
}
