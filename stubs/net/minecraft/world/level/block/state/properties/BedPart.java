// Stand-in for Minecraft (not the real game): the parts of a bed.
package net.minecraft.world.level.block.state.properties;

public enum BedPart {
    HEAD, FOOT
}
