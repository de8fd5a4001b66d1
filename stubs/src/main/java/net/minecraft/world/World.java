// Stand-in for Minecraft 1.12.2's world: the entities spawned in it.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class World {
    public final List<Entity> loadedEntityList = new ArrayList<>();

    public boolean func_72838_d(Entity entityIn) {
        return loadedEntityList.add(entityIn);
    }
}
