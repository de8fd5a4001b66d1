// Stand-in for Forge's mod loader: which mod ids are loaded.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    /** The ids of the loaded mods; the host fills it. */
    public static final Set<String> LOADED_MODS = new HashSet<>();

    public static boolean isModLoaded(String modname) {
        return LOADED_MODS.contains(modname);
    }
}
