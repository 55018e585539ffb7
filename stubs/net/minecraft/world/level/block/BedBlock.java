// Stand-in for Minecraft (not the real game): a bed, head or foot part.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BedBlock extends HorizontalDirectionalBlock {
    public static final EnumProperty<BedPart> f_49440_ = new EnumProperty<>("part");

    public BedBlock(String id) {
        super(id, true);
    }
}
