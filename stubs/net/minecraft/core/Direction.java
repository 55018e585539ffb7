// Stand-in for Minecraft (not the real game): the six block directions.
package net.minecraft.core;

import net.minecraft.util.RandomSource;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int dx, dy, dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public Direction m_122427_() {
        return switch (this) {
            case NORTH -> EAST;
            case EAST -> SOUTH;
            case SOUTH -> WEST;
            case WEST -> NORTH;
            default -> throw new IllegalStateException("No clockwise direction for " + this);
        };
    }

    public Direction m_122428_() { return m_122427_().m_122427_().m_122427_(); }

    public enum Plane {
        HORIZONTAL, VERTICAL;

        public Direction m_235690_(RandomSource random) {
            Direction[] faces = this == HORIZONTAL
                    ? new Direction[] {NORTH, EAST, SOUTH, WEST} : new Direction[] {UP, DOWN};
            return faces[random.m_188503_(faces.length)];
        }
    }
}
