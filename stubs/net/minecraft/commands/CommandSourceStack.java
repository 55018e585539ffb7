// Stand-in for Minecraft (not the real game): who runs a command, and where; replies go to the player.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final Entity entity;
    private final Vec3 position;
    private final Vec2 rotation;
    private final ServerLevel level;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, Vec3 position, Vec2 rotation, ServerLevel level, int permissionLevel) {
        this.entity = entity;
        this.position = position;
        this.rotation = rotation;
        this.level = level;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) { return permissionLevel >= level; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    public Entity m_81373_() { return entity; }
    public Vec3 m_81371_() { return position; }
    public Vec2 m_81376_() { return rotation; }
    public ServerLevel m_81372_() { return level; }

    public void m_81352_(Component message) {
        if (entity != null) entity.m_213846_(message);
    }

    /**
     * The broadcast flag is ignored here; in the game, true also sends the feedback to other
     * operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        if (entity != null) entity.m_213846_(message.get());
    }
}
