// Stand-in client: the host's part of starting the mod, and no more. It loads the mod's jar as Forge
// does (the coremod its manifest names, then the @Mod class's post-init), spawns the entities named
// on the command line, animated by the Mo' Bends stand-in and given hats as Hats does, and renders
// one frame. Every line it prints is read from what the mod's code did to the stand-ins.
package standin;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import goblinbob.mobends.core.client.model.ModelPartTransform;
import goblinbob.mobends.core.math.Quaternion;
import goblinbob.mobends.core.util.BenderHelper;

import me.ichun.mods.hats.client.gui.GuiHatSelection;
import me.ichun.mods.hats.client.render.HatRendererHelper;
import me.ichun.mods.hats.client.render.helper.HatHelper;
import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.core.ApiHandler;
import me.ichun.mods.hats.common.core.HatInfo;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;
import net.minecraftforge.fml.relauncher.Side;

public class StandInClient {
    /**
     * Maps each command-line kind name to the class that is spawned for it; insertion order sets
     * the usage text and the order of the renderer lines.
     */
    private static final Map<String, Class<? extends EntityLivingBase>> KINDS = new LinkedHashMap<>();
    /** The animated part that --pitch turns, whichever of these the kind's data has. */
    private static final List<String> HEAD_PARTS = Arrays.asList("head", "spiderHead", "squidBody");

    static {
        KINDS.put("player", AbstractClientPlayer.class);
        KINDS.put("zombie", EntityZombie.class);
        KINDS.put("skeleton", EntitySkeleton.class);
        KINDS.put("pigzombie", EntityPigZombie.class);
        KINDS.put("spider", EntitySpider.class);
        KINDS.put("wolf", EntityWolf.class);
        KINDS.put("squid", EntitySquid.class);
    }

    /**
     * args[0] is the mod jar and the rest are flags and KIND=HAT pairs; the work runs in four
     * numbered steps, and each step relies on the state the one before it set up.
     */
    public static void main(String[] args) throws Exception {
        // With no arguments at all, the usage text goes to stderr and the process exits with code
        // 2.
        if (args.length == 0) {
            System.err.println("usage: java -jar standins.jar MOD.jar [--server] [--hat-gui] [--pitch=DEG]"
                    + " [--sneak] [--fly] [--unanimated=KIND]... KIND=HAT...   KIND: " + KINDS.keySet());
            System.exit(2);
        }
        boolean server = false, hatGui = false, sneak = false, fly = false;
        float pitch = 0F;
        Set<String> unanimated = new HashSet<>();
        Map<String, String> wanted = new LinkedHashMap<>();
        // Exact flags are tested first, then the prefixed ones, then KIND=HAT; anything else
        // throws, and so does a --pitch value that Float.parseFloat rejects.
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            if (arg.equals("--server")) server = true;
            else if (arg.equals("--hat-gui")) hatGui = true;
            else if (arg.equals("--sneak")) sneak = true;
            else if (arg.equals("--fly")) fly = true;
            else if (arg.startsWith("--pitch=")) pitch = Float.parseFloat(arg.substring(8));
            else if (arg.startsWith("--unanimated=")) unanimated.add(arg.substring(13));
            else if (arg.contains("=") && KINDS.containsKey(arg.substring(0, arg.indexOf('=')))) {
                // The split is at the first '=', so "wolf=a=b" asks for hat "a=b"; a repeated kind
                // replaces the hat but keeps the kind's first position in the map.
                wanted.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else {
                throw new IllegalArgumentException("unknown argument: " + arg);
            }
        }

        // 1. The coremod, as Forge's coremod loader finds it: named in the jar's manifest.
        File modJar = new File(args[0]);
        ClassLoader loader = new URLClassLoader(new URL[] { modJar.toURI().toURL() }, StandInClient.class.getClassLoader());
        List<String> classNames = new ArrayList<>();
        String corePlugin;
        try (JarFile jar = new JarFile(modJar)) {
            // The FMLCorePlugin manifest attribute is null when the jar names no coremod, and the
            // coremod step is then skipped.
            corePlugin = jar.getManifest().getMainAttributes().getValue("FMLCorePlugin");
            for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
                String name = e.nextElement().getName();
                // A jar entry "a/b/C.class" becomes the binary name "a.b.C"; the list is later
                // scanned for @Mod classes.
                if (name.endsWith(".class")) classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
            }
        }
        if (corePlugin != null) {
            ((IFMLLoadingPlugin) loader.loadClass(corePlugin).newInstance()).injectData(new LinkedHashMap<>());
        }
        System.out.println("coremod " + corePlugin + "; channel maps for " + NetworkRegistry.INSTANCE.channels().keySet());

        // 2. The client comes up, then the @Mod class gets its instance and post-init.
        Minecraft mc = Minecraft.func_71410_x();
        // The world, local player, view entity and partial ticks are set before post-init, so the
        // mod's handlers can already read them.
        World world = mc.field_71441_e = new World();
        AbstractClientPlayer player = mc.field_71439_g = new AbstractClientPlayer(world, "Player");
        mc.renderViewEntity = player;
        mc.renderPartialTicks = 1F;
        // These ids are marked loaded before any @Mod class runs, so Loader.isModLoaded checks in
        // post-init see them.
        Loader.LOADED_MODS.addAll(Arrays.asList("mobends", "hats", "ichunutil"));
        Side side = server ? Side.SERVER : Side.CLIENT;
        for (String name : classNames) {
            // initialize is false, so a class's static initializer does not run merely because it
            // was scanned.
            Class<?> c = Class.forName(name, false, loader);
            if (!c.isAnnotationPresent(Mod.class)) continue;
            Object mod = c.newInstance();
            for (Field f : c.getDeclaredFields()) {
                // The instance is set with a null target, that is, as a static field.
                if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
            }
            for (Method m : c.getDeclaredMethods()) {
                // Every method marked @Mod.EventHandler is handed a post-init event for the chosen
                // side, whatever event type it declares.
                if (m.isAnnotationPresent(Mod.EventHandler.class)) m.invoke(mod, new FMLPostInitializationEvent(side));
            }
            System.out.println("mod " + c.getAnnotation(Mod.class).modid() + " post-initialized on " + side);
        }
        RenderManager rm = mc.func_175598_ae();
        Map<String, Render<?>> renderers = new LinkedHashMap<>();
        // The player renderers are keyed "player/default" and "player/slim", one for each skin
        // type.
        for (Map.Entry<String, ? extends Render<?>> e : rm.getSkinMap().entrySet()) renderers.put("player/" + e.getKey(), e.getValue());
        for (Map.Entry<String, Class<? extends EntityLivingBase>> e : KINDS.entrySet()) {
            // Mob renderers come from the class lookup; EntityPigZombie has its own entry, so it
            // does not share the zombie's renderer.
            if (!e.getKey().equals("player")) renderers.put(e.getKey(), rm.func_78715_a(e.getValue()));
        }
        // Counts hat helpers and bus listeners, and the loop below adds one per render layer; only
        // a total of zero prints "nothing was registered".
        int registered = ApiHandler.HELPERS.size() + MinecraftForge.EVENT_BUS.listeners.size();
        for (HatHelper h : ApiHandler.HELPERS.values()) {
            // The hat scale is asked for with a null entity.
            System.out.println("hats helper for " + h.helperForClass().getSimpleName() + ": " + h.getClass().getName() + ", hat scale " + h.getHatScale(null));
        }
        for (Map.Entry<String, Render<?>> e : renderers.entrySet()) {
            // The cast holds because every renderer here is a RenderLivingBase: RenderPlayer
            // extends it and each mob renderer is one.
            for (Object layer : ((RenderLivingBase<?>) e.getValue()).layerRenderers) {
                System.out.println("renderer " + e.getKey() + " gained layer " + layer.getClass().getName());
                registered++;
            }
        }
        for (Object listener : MinecraftForge.EVENT_BUS.listeners.keySet()) {
            System.out.println("event bus holds " + listener.getClass().getName());
        }
        if (registered == 0) System.out.println("nothing was registered");

        // 3. The entities: spawned, animated unless told not to, and given their hats.
        Map<String, EntityLivingBase> spawned = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : wanted.entrySet()) {
            String kind = e.getKey();
            // "player" reuses the client's own player, which is also the view entity; the other
            // kinds are built through their World constructor.
            EntityLivingBase ent = kind.equals("player") ? player : KINDS.get(kind).getConstructor(World.class).newInstance(world);
            world.func_72838_d(ent);
            spawned.put(kind, ent);
            if (!unanimated.contains(kind)) {
                // Only public fields of the returned data object whose names appear in HEAD_PARTS
                // are turned by --pitch.
                Object data = BenderHelper.animate(ent);
                for (Field f : data.getClass().getFields()) {
                    if (!HEAD_PARTS.contains(f.getName())) continue;
                    ModelPartTransform part = (ModelPartTransform) f.get(data);
                    // A turn about the x axis by pitch degrees: with --pitch=90, half is pi/4 and
                    // the quaternion is (0.707, 0, 0, 0.707).
                    double half = Math.toRadians(pitch) / 2D;
                    part.rotation.orientTo(new Quaternion((float) Math.sin(half), 0F, 0F, (float) Math.cos(half)));
                    part.rotation.update(1F);
                }
            }
            // --sneak and --fly only affect the player.
            if (ent == player) {
                player.sneaking = sneak;
                player.field_71075_bZ.field_75100_b = fly;
            }
            // With --hat-gui the player only gets a worn-hat entry, with no EntityHat made or
            // spawned, so the listing after the screen opens shows what the hats map holds at that
            // point.
            if (ent == player && hatGui) {
                Hats.eventHandlerClient.playerWornHats.put(player.func_70005_c_(), new HatInfo(e.getValue()));
            } else {
                Hats.eventHandlerClient.giveHat(ent, e.getValue());
            }
        }
        if (hatGui) {
            // Opening the screen posts GuiOpenEvent on the bus first, so the mod's subscribers run
            // here.
            mc.func_147108_a(new GuiHatSelection());
            System.out.println("hat screen open; hats holds " + Hats.eventHandlerClient.hats.size() + " hat entities");
            for (Map.Entry<String, EntityHat> e : Hats.eventHandlerClient.hats.entrySet()) {
                EntityHat hat = e.getValue();
                System.out.println("  " + e.getKey() + ": EntityHat \"" + hat.hatName + "\", render " + hat.render
                        + ", parent " + (hat.parent == player ? "the player" : hat.parent) + ", spawned " + world.loadedEntityList.contains(hat));
            }
        }

        // 4. One frame: each entity through its renderer, which runs its layers.
        for (Map.Entry<String, EntityLivingBase> e : spawned.entrySet()) {
            // Cleared for each entity so its lines report only the hats drawn during its own
            // render.
            HatRendererHelper.DRAWN.clear();
            // The player's renderer is chosen by skinType and a mob's by its class.
            Render<EntityLivingBase> render = rm.func_78713_a(e.getValue());
            // doRender pushes a matrix, flips x and y, moves down 1.501, runs each layer at scale
            // 0.0625 and then pops the matrix.
            render.doRender(e.getValue(), mc.renderPartialTicks);
            if (HatRendererHelper.DRAWN.isEmpty()) System.out.println(e.getKey() + ": no hat drawn");
            for (HatRendererHelper.Drawn d : HatRendererHelper.DRAWN) {
                float[] m = d.matrix;
                // Column 1 is the model's y axis, which points down, so it is normalised and
                // negated to give "up". With only the renderer's transform the hat reports at
                // (0.000, 1.501, 0.000), up (0.000, 1.000, 0.000).
                float len = (float) Math.sqrt(m[4] * m[4] + m[5] * m[5] + m[6] * m[6]);
                // Locale.ROOT keeps the decimal point the same on every system locale.
                System.out.println(String.format(Locale.ROOT, "%s: hat \"%s\" drawn, alpha %.2f, at (%.3f, %.3f, %.3f), up (%.3f, %.3f, %.3f)",
                        e.getKey(), d.hatName, d.alpha, m[12], m[13], m[14], 0F - m[4] / len, 0F - m[5] / len, 0F - m[6] / len));
            }
        }
    }
}
