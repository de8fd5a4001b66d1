// Stand-in for Hats' hat entity: the hat an entity wears, kept beside it.
package me.ichun.mods.hats.common.entity;

import me.ichun.mods.hats.common.core.HatInfo;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityHat extends Entity {
    public EntityLivingBase parent, renderingParent;
    public String hatName;
    public HatInfo info;
    public boolean render;

    public EntityHat(World worldIn, EntityLivingBase parent, HatInfo info) {
        super(worldIn);
        this.parent = parent;
        this.renderingParent = parent;
        this.info = info;
        this.hatName = info != null ? info.hatName : "";
    }

    /** Keeps hatName and info naming one hat: the info wins, and a missing one is made from a name. */
    public void validateHatInfo() {
        if (info != null) {
            hatName = info.hatName;
        } else if (hatName != null && !hatName.isEmpty()) {
            info = new HatInfo(hatName);
        }
    }
}
