// Stand-in for Minecraft (not the real game): a furnace-like block that faces a direction.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class AbstractFurnaceBlock extends Block {
    public static final DirectionProperty f_48683_ = HorizontalDirectionalBlock.f_54117_;

    public AbstractFurnaceBlock(String id) {
        super(id, true);
    }
}
