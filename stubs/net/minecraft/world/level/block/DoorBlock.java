// Stand-in for Minecraft (not the real game): a door, upper or lower half.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class DoorBlock extends Block {
    public static final EnumProperty<DoubleBlockHalf> f_52730_ = new EnumProperty<>("half");

    public DoorBlock(String id) {
        super(id, true);
    }
}
