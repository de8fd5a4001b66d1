// Stand-in for Minecraft 1.12.2's client: the single instance, its renderers, screen, world,
// local player, view entity, settings and partial ticks, as the mod reads them.
package net.minecraft.client;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    private final RenderManager renderManager = new RenderManager();
    public final GameSettings field_71474_y = new GameSettings();
    public GuiScreen field_71462_r;
    public World field_71441_e;
    public AbstractClientPlayer field_71439_g;
    public Entity renderViewEntity;
    public float renderPartialTicks;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public float func_184121_ak() {
        return renderPartialTicks;
    }

    public Entity func_175606_aa() {
        return renderViewEntity;
    }

    /** Opens a screen: Forge's GuiOpenEvent goes out on the bus first, then it becomes current. */
    public void func_147108_a(GuiScreen gui) {
        GuiOpenEvent event = new GuiOpenEvent(gui);
        MinecraftForge.EVENT_BUS.post(event);
        field_71462_r = event.getGui();
    }
}
