// Stand-in for Minecraft 1.12.2's screen base class; nothing is drawn.
package net.minecraft.client.gui;

public class GuiScreen {
}
