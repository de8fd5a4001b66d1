// Stand-in for Minecraft 1.12.2's player: its name and capabilities.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final String name;
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    /**
     * This takes a plain name; Minecraft's player takes a GameProfile and func_70005_c_ reads the
     * name from it.
     */
    public EntityPlayer(World worldIn, String name) {
        super(worldIn);
        this.name = name;
    }

    public String func_70005_c_() {
        return name;
    }
}
