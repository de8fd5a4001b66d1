// Stand-in for Forge's sides, with the BUKKIT constant that hybrid servers add.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER, BUKKIT
}
