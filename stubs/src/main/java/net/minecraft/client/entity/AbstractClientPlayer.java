// Stand-in for Minecraft 1.12.2's client-side player, with the skin type that picks its renderer.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {
    public String skinType = "default";

    public AbstractClientPlayer(World worldIn, String name) {
        super(worldIn, name);
    }
}
