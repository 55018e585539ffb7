// Stand-in for Minecraft (not the real game): a facing property.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    public DirectionProperty(String name) {
        super(name);
    }
}
