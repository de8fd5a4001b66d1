// Stand-in for Hats' client handler: the hat entities of players (by name) and mobs (by id), and
// the hats players wear.
package me.ichun.mods.hats.client.core;

import java.util.HashMap;
import java.util.Map;

import me.ichun.mods.hats.common.core.HatInfo;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class EventHandlerClient {
    public final Map<String, EntityHat> hats = new HashMap<>();
    public final Map<Integer, EntityHat> mobHats = new HashMap<>();
    public final Map<String, HatInfo> playerWornHats = new HashMap<>();

    /** The hat the player wears, or an empty one (no hat). */
    public HatInfo getPlayerHat(String name) {
        HatInfo worn = playerWornHats.get(name);
        return worn != null ? worn : new HatInfo("");
    }

    /**
     * Gives an entity a hat as Hats does when it learns of one: a player wears it under its name and
     * gets a hat entity in hats; a mob's hat entity goes into mobHats under its id.
     */
    public EntityHat giveHat(EntityLivingBase ent, String hatName) {
        HatInfo info = new HatInfo(hatName);
        EntityHat hat = new EntityHat(ent.field_70170_p, ent, info);
        if (ent instanceof EntityPlayer) {
            String name = ((EntityPlayer) ent).func_70005_c_();
            playerWornHats.put(name, info);
            hats.put(name, hat);
        } else {
            mobHats.put(ent.func_145782_y(), hat);
        }
        ent.field_70170_p.func_72838_d(hat);
        return hat;
    }
}
