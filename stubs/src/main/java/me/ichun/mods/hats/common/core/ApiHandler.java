// Stand-in for Hats' API: the hat helpers, one for each entity class, a later one replacing an earlier.
package me.ichun.mods.hats.common.core;

import java.util.LinkedHashMap;
import java.util.Map;

import me.ichun.mods.hats.client.render.helper.HatHelper;

public class ApiHandler {
    public static final Map<Class<?>, HatHelper> HELPERS = new LinkedHashMap<>();

    public static void registerHelper(HatHelper helper) {
        HELPERS.put(helper.helperForClass(), helper);
    }
}
