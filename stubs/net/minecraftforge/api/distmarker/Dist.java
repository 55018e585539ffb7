// Stand-in for Forge (not the real loader): the two sides a mod runs on.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
