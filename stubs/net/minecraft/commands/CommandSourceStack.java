// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer player, int permissionLevel, List<Component> messages) {
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    /**
     * Only records the message and ignores broadcastToAdmins, which Minecraft uses to notify
     * operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) { messages.add(message.get()); }

    public boolean hasPermission(int level) { return permissionLevel >= level; }
}
