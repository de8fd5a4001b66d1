package sybeza.mobendshatscompat.client;

import static org.junit.Assert.assertTrue;
import static sybeza.mobendshatscompat.client.TestHost.WORLD;

import java.util.function.Function;

import org.junit.BeforeClass;
import org.junit.Test;

import goblinbob.mobends.core.client.model.ModelPartTransform;
import goblinbob.mobends.core.util.BenderHelper;
import goblinbob.mobends.standard.data.PigZombieData;
import goblinbob.mobends.standard.data.SkeletonData;
import goblinbob.mobends.standard.data.SpiderData;
import goblinbob.mobends.standard.data.SquidData;
import goblinbob.mobends.standard.data.WolfData;
import goblinbob.mobends.standard.data.ZombieData;

import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityWolf;

/**
 * Each mob's part is turned 90 degrees about x; the expected points are worked by hand from the
 * parts' positions (model units, y down, 1/16 a unit) and the model's origin 1.501 above the feet.
 */
public class MobHatLayersTest {
    @BeforeClass
    public static void start() {
        TestHost.start();
    }

    @Test
    public void eachMobWearsItsHatAtThePartItsLayerNamesUnlessItIsHidden() {
        // Biped head: its top, 0.5 above the neck, turns to 0.5 in front of it.
        assertHatAt(new EntityZombie(WORLD), d -> ((ZombieData) d).head, 0, 1.501, -0.5);
        assertHatAt(new EntitySkeleton(WORLD), d -> ((SkeletonData) d).head, 0, 1.501, -0.5);
        assertHatAt(new EntityPigZombie(WORLD), d -> ((PigZombieData) d).head, 0, 1.501, -0.5);
        // spiderHead at (0, 15, -3), then (0, 0.25, -0.25) and the head top's -0.5: (0, -0.25, -0.25)
        // turned is (0, 0.25, -0.25).
        assertHatAt(new EntitySpider(WORLD), d -> ((SpiderData) d).spiderHead, 0, 1.501 - 0.9375 - 0.25, -0.1875 - 0.25);
        // body at (0, 14, 2), head at (-1, -0.5, -9) from it, then 0.3125 - 0.5 = -0.1875 turned to z.
        assertHatAt(new EntityWolf(WORLD), d -> ((WolfData) d).head, 1 / 16.0, 1.501 - 13.5 / 16, -7 / 16.0 - 0.1875);
        // squidBody at (0, 8, 0), its top turned to the front.
        assertHatAt(new EntitySquid(WORLD), d -> ((SquidData) d).squidBody, 0, 1.001, -0.5);
    }

    @Test
    public void aMobWithNoHatInMobHatsDrawsNothing() {
        EntityZombie zombie = new EntityZombie(WORLD);
        BenderHelper.animate(zombie);
        Hats.eventHandlerClient.giveHat(new EntityZombie(WORLD), "Fez");
        assertTrue(TestHost.render(zombie).isEmpty());
    }

    private static void assertHatAt(EntityLivingBase mob, Function<Object, ModelPartTransform> part, double x, double y, double z) {
        TestHost.turn(part.apply(BenderHelper.animate(mob)).rotation, TestHost.aboutX(90));
        String hat = mob.getClass().getSimpleName() + " hat";
        EntityHat hatEntity = Hats.eventHandlerClient.giveHat(mob, hat);
        TestHost.assertDrawnAt(TestHost.render(mob), hat, x, y, z);
        hatEntity.info.doNotRender = true;
        assertTrue(TestHost.render(mob).isEmpty());
    }
}
