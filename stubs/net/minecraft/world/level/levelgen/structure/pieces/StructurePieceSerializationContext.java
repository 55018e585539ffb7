// Stand-in for Minecraft (not the real game): what loading or saving a structure piece may need; opaque here.
package net.minecraft.world.level.levelgen.structure.pieces;

public record StructurePieceSerializationContext() {
}
