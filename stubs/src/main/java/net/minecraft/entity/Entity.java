// Stand-in for Minecraft 1.12.2's entity: id, world, dead flag, height, pitch and sneaking.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    private static int nextEntityID;

    private final int entityId = nextEntityID++;
    public World field_70170_p;
    public boolean field_70128_L;
    public float field_70131_O = 1.8F;
    public float field_70127_C, field_70125_A;
    public boolean sneaking;

    public Entity(World worldIn) {
        field_70170_p = worldIn;
    }

    public int func_145782_y() {
        return entityId;
    }

    public boolean func_70093_af() {
        return sneaking;
    }
}
