// Stand-in for Minecraft (not the real game): a block that faces a horizontal direction.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class HorizontalDirectionalBlock extends Block {
    public static final DirectionProperty f_54117_ = new DirectionProperty("facing");

    public HorizontalDirectionalBlock(String id, boolean solid) {
        super(id, solid);
    }
}
