// Stand-in for Hats' per-class hat helper: how big a hat is drawn and how it follows the head.
// Hats draws a hat on the head, which it reads from the entity, on a biped head's top.
package me.ichun.mods.hats.client.render.helper;

import net.minecraft.entity.EntityLivingBase;

public abstract class HatHelper {
    public abstract Class<?> helperForClass();

    public float getHatScale(EntityLivingBase ent) {
        return 1F;
    }

    public float getRotationYaw(EntityLivingBase ent) {
        return ent.field_70759_as;
    }

    public float getPrevRotationYaw(EntityLivingBase ent) {
        return ent.field_70758_at;
    }

    public float getRotationPitch(EntityLivingBase ent) {
        return ent.field_70125_A;
    }

    public float getPrevRotationPitch(EntityLivingBase ent) {
        return ent.field_70127_C;
    }

    public float getRotationRoll(EntityLivingBase ent) {
        return 0F;
    }

    public float getPrevRotationRoll(EntityLivingBase ent) {
        return 0F;
    }

    public float getOffsetPointVert(EntityLivingBase ent) {
        return 8F / 16F;
    }

    public float getOffsetPointHori(EntityLivingBase ent) {
        return 0F;
    }

    public float getOffsetPointSide(EntityLivingBase ent) {
        return 0F;
    }
}
