// Stand-in for Minecraft 1.12.2's game settings: the camera view (0 is first person).
package net.minecraft.client.settings;

public class GameSettings {
    public int field_74320_O;
}
