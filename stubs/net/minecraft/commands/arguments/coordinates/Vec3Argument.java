// Stand-in for Minecraft (not the real game): the "x y z" position argument with ~ relative coordinates.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Vec3Argument.Coordinates> {
    /** One axis: an absolute value, or an offset from the source position when relative. */
    public record Coordinate(boolean relative, double value) {
        public double resolve(double base) {
            return relative ? base + value : value;
        }
    }

    public record Coordinates(Coordinate x, Coordinate y, Coordinate z) {
        public Vec3 resolve(Vec3 base) {
            return new Vec3(x.resolve(base.f_82479_), y.resolve(base.f_82480_), z.resolve(base.f_82481_));
        }
    }

    /** vec3 */
    public static Vec3Argument m_120841_() {
        return new Vec3Argument();
    }

    /** getVec3: resolves ~ against the source position. */
    public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Coordinates.class).resolve(context.getSource().m_81371_());
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        Coordinate x = parseCoordinate(reader, true);
        expectSpace(reader, start);
        Coordinate y = parseCoordinate(reader, false);
        expectSpace(reader, start);
        Coordinate z = parseCoordinate(reader, true);
        return new Coordinates(x, y, z);
    }

    private static void expectSpace(StringReader reader, int start) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != ' ') {
            reader.setCursor(start);
            throw new CommandSyntaxException("Incomplete (expected 3 coordinates)", reader.getString(), start);
        }
        reader.skip();
    }

    /** Plain integers on x/z are centred on the block (+0.5), as in vanilla. */
    private static Coordinate parseCoordinate(StringReader reader, boolean centre) throws CommandSyntaxException {
        // Only absolute and ~ forms are parsed here; the game's argument also accepts ^ local
        // coordinates.
        if (reader.canRead() && reader.peek() == '~') {
            reader.skip();
            boolean hasOffset = reader.canRead() && reader.peek() != ' ';
            return new Coordinate(true, hasOffset ? reader.readDouble() : 0.0);
        }
        int start = reader.getCursor();
        double value = reader.readDouble();
        String text = reader.getString().substring(start, reader.getCursor());
        if (centre && !text.contains(".")) value += 0.5;
        return new Coordinate(false, value);
    }
}
