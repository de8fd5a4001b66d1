/*
 * Opens screens through func_147108_a and checks what the GUI preview listener does with the local
 * player's entry, "Steve", in the client handler's hats map. A live hat entity is kept: a null
 * parent is filled with the player, an existing renderingParent is left alone, and render is set.
 * A dead or missing one is replaced by a new entity, built from the worn hat or otherwise from
 * getPlayerHat, which is added to the world. Any other screen, or no world, leaves the map as it
 * was.
 */
package sybeza.mobendshatscompat.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import me.ichun.mods.hats.client.core.EventHandlerClient;
import me.ichun.mods.hats.client.gui.GuiHatSelection;
import me.ichun.mods.hats.common.Hats;
import me.ichun.mods.hats.common.entity.EntityHat;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.monster.EntityZombie;

public class MoBendsHatsGuiPreviewFixTest {
    private static AbstractClientPlayer player;
    private EventHandlerClient handler;
    private EntityHat hat;

    @Before
    public void setUp() {
        if (player == null) player = TestHost.start();
        // Restored every time because the last test sets the world to null.
        TestHost.MC.field_71441_e = TestHost.WORLD;
        handler = Hats.eventHandlerClient;
        // A fresh Cap replaces the "Steve" entry, so each test starts with a live entity.
        hat = handler.giveHat(player, "Cap");
    }

    @Test
    public void aLiveHatEntityIsKeptWithItsNullLinksFilledAndRendered() {
        EntityZombie other = new EntityZombie(TestHost.WORLD);
        // The parent is null but renderingParent points to another mob: only the null link should
        // be filled.
        hat.parent = null;
        hat.renderingParent = other;
        // The flag starts false, so the assertion below shows the listener set it.
        hat.render = false;
        TestHost.MC.func_147108_a(new GuiHatSelection());
        assertSame(hat, handler.hats.get("Steve"));
        assertSame(player, hat.parent);
        assertSame(other, hat.renderingParent);
        assertTrue(hat.render);
    }

    @Test
    public void aDeadOrMissingHatEntityIsReplacedFromTheWornHatOrElseGetPlayerHat() {
        // Marked dead, so the listener must build a new entity instead of keeping this one.
        hat.field_70128_L = true;
        TestHost.MC.func_147108_a(new GuiHatSelection());
        EntityHat created = handler.hats.get("Steve");
        assertNotSame(hat, created);
        // The new entity's info is the same object as the worn hat, not a copy.
        assertSame(handler.playerWornHats.get("Steve"), created.info);
        assertSame(player, created.parent);
        assertTrue(created.render);
        assertTrue(TestHost.WORLD.loadedEntityList.contains(created));

        // Clearing both maps leaves neither a worn hat nor an entity, so the getPlayerHat path
        // runs.
        handler.playerWornHats.clear();
        handler.hats.clear();
        TestHost.MC.func_147108_a(new GuiHatSelection());
        // getPlayerHat gives a player without a worn hat an empty hat, not none.
        assertNotNull(handler.hats.get("Steve").info);
        assertEquals("", handler.hats.get("Steve").hatName);
    }

    @Test
    public void anotherScreenOrNoWorldChangesNothing() {
        // Even a dead entity stays when the screen opened is not the hat selection screen.
        hat.field_70128_L = true;
        TestHost.MC.func_147108_a(new GuiScreen());
        assertSame(hat, handler.hats.get("Steve"));

        // With no world, opening the hat selection screen changes nothing.
        TestHost.MC.field_71441_e = null;
        TestHost.MC.func_147108_a(new GuiHatSelection());
        assertSame(hat, handler.hats.get("Steve"));
    }
}
