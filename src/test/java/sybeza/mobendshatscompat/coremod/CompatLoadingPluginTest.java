/*
 * Checks CompatLoadingPlugin.injectData on NetworkRegistry's channel map: with no BUKKIT entry it
 * puts an empty map there, and an entry that already exists is kept as it is.
 */
package sybeza.mobendshatscompat.coremod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class CompatLoadingPluginTest {
    @Test
    public void injectDataGivesBukkitAnEmptyChannelMapAndKeepsAnExistingOne() {
        // The registry's live map, so what injectData changes can be seen through it.
        Map<Side, Map<String, Object>> channels = NetworkRegistry.INSTANCE.channels();
        new CompatLoadingPlugin().injectData(new HashMap<>());
        assertEquals(Collections.emptyMap(), channels.get(Side.BUKKIT));

        Map<String, Object> existing = new HashMap<>();
        existing.put("hats", new Object());
        channels.put(Side.BUKKIT, existing);
        new CompatLoadingPlugin().injectData(new HashMap<>());
        // assertSame shows the existing map was neither replaced nor copied.
        assertSame(existing, channels.get(Side.BUKKIT));
    }
}
