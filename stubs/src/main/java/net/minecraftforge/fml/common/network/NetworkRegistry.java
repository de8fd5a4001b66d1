// Stand-in for Forge's network registry: a channel map for each of the client and server sides.
package net.minecraftforge.fml.common.network;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.fml.relauncher.Side;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    private final EnumMap<Side, Map<String, Object>> channels = new EnumMap<>(Side.class);

    private NetworkRegistry() {
        channels.put(Side.CLIENT, new ConcurrentHashMap<>());
        channels.put(Side.SERVER, new ConcurrentHashMap<>());
    }

    /** The channel maps by side, for the host to read. */
    public Map<Side, Map<String, Object>> channels() {
        return channels;
    }
}
