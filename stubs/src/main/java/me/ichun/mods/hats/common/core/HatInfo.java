// Stand-in for Hats' description of a hat: its name and whether it is hidden.
package me.ichun.mods.hats.common.core;

public class HatInfo {
    public final String hatName;
    public boolean doNotRender;

    public HatInfo(String hatName) {
        this.hatName = hatName;
    }
}
