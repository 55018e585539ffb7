// Stand-in for Minecraft (not the real game): the chest kinds.
package net.minecraft.world.level.block.state.properties;

public enum ChestType {
    SINGLE, LEFT, RIGHT
}
