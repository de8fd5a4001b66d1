// Stand-in for Minecraft 1.12.2's Wolf entity.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityWolf extends EntityLivingBase {
    public EntityWolf(World worldIn) {
        super(worldIn);
    }
}
