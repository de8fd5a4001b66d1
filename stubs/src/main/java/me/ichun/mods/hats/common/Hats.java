// Stand-in for Hats' mod class: its client-side handler.
package me.ichun.mods.hats.common;

import me.ichun.mods.hats.client.core.EventHandlerClient;

public class Hats {
    public static EventHandlerClient eventHandlerClient = new EventHandlerClient();
}
