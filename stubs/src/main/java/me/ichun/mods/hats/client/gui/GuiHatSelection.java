// Stand-in for Hats' hat selection screen; nothing is drawn.
package me.ichun.mods.hats.client.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiHatSelection extends GuiScreen {
}
