// Stand-in for Minecraft 1.12.2's living entity: previous and current head and body yaw, child flag.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float field_70758_at, field_70759_as, field_70760_ar, field_70761_aq;
    public boolean child;

    public EntityLivingBase(World worldIn) {
        super(worldIn);
    }

    public boolean func_70631_g_() {
        return child;
    }
}
