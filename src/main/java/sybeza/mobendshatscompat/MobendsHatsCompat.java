/*
 * Forge mod entry point that does nothing until post-initialization and then, on the client with
 * all three dependency mods loaded, calls ClientRegistration.register to install the hat hooks.
 * The annotation makes those mods load first and limits the mod to game versions from 1.12 up to,
 * but not including, 1.13.
 */
package sybeza.mobendshatscompat;

import sybeza.mobendshatscompat.client.ClientRegistration;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod(
        modid = MobendsHatsCompat.MODID,
        name = MobendsHatsCompat.NAME,
        version = MobendsHatsCompat.VERSION,
        acceptedMinecraftVersions = "[1.12,1.13)",
        dependencies = "required-after:mobends;"
                + "required-after:hats;"
                + "required-after:ichunutil"
)
public class MobendsHatsCompat
{
    public static final String MODID = "mobendshatscompat";
    public static final String NAME = "Mo' Bends Hats Compat";
    public static final String VERSION = "1.0.0";

    @Mod.Instance(MODID)
    public static MobendsHatsCompat INSTANCE;

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event)
    {
        // Registration touches renderers and other client classes, so any non-client side returns
        // before reaching it.
        if (event.getSide() != Side.CLIENT)
        {
            return;
        }

        // Checks the dependencies again at runtime; if any of the three is absent, nothing is
        // registered.
        if (Loader.isModLoaded("mobends") && Loader.isModLoaded("hats") && Loader.isModLoaded("ichunutil"))
        {
            ClientRegistration.register();
        }
    }
}
