package sybeza.mobendshatscompat.coremod;

import java.lang.reflect.Field;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * Loading plugin that patches Forge's network registry before mods load.
 */
@IFMLLoadingPlugin.MCVersion("1.12.2")
public class CompatLoadingPlugin implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        return null;
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
        try {
            // Any failure, such as a missing class or field, is printed and swallowed so loading
            // continues unpatched.
            patchNetworkRegistryBukkitChannel();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }

    /**
     * Ensures {@code NetworkRegistry.INSTANCE.channels} has an entry for {@code Side.BUKKIT},
     * inserting an empty map when the constant exists but no entry is present.
     */
    private static void patchNetworkRegistryBukkitChannel() throws Exception {
        Class<?> nrClass = Class.forName("net.minecraftforge.fml.common.network.NetworkRegistry");
        Field instanceField = nrClass.getField("INSTANCE");
        Object instance = instanceField.get(null);

        Field channelsField = nrClass.getDeclaredField("channels");
        channelsField.setAccessible(true);
        EnumMap<?, ?> channels = (EnumMap<?, ?>) channelsField.get(instance);

        Class<?> sideClass = Class.forName("net.minecraftforge.fml.relauncher.Side");
        Object bukkit;
        try {
            // A raw Class is needed because Enum.valueOf demands an enum-bounded type that
            // Class<?> lacks.
            bukkit = Enum.valueOf((Class) sideClass, "BUKKIT");
        } catch (IllegalArgumentException noSuchEnumConstant) {
            // Side.BUKKIT does not exist — nothing to patch.
            return;
        }

        // Only a missing or null entry is filled, so an existing channel map is kept.
        if (channels.get(bukkit) == null) {
            // Raw types let put accept this key despite the wildcard generics.
            ((EnumMap) channels).put(bukkit, new ConcurrentHashMap());
        }
    }

}
