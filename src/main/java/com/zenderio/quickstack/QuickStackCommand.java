/*
 * Registers the stash command under two paths that both run one handler. The handler dumps the
 * calling player's inventory into nearby storage and reports how many items moved.
 */
package com.zenderio.quickstack;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Registers {@code /stash}, dumping the player's inventory into nearby storage server-side.
 * Also reachable as {@code /nearby_inventory stash}.
 */
public final class QuickStackCommand {
    private static final String NAME = "stash";

    private QuickStackCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal(NAME)
                .executes(context -> execute(context.getSource())));
        // The nested form reaches the same handler as the top-level literal.
        dispatcher.register(Commands.literal("nearby_inventory")
                .then(Commands.literal(NAME).executes(context -> execute(context.getSource()))));
    }

    private static int execute(CommandSourceStack source) throws CommandSyntaxException {
        // A source that is not a player, such as the console, throws here, so nothing is dumped.
        ServerPlayer player = source.getPlayerOrException();
        int dumped = QuickStack.dumpInventory(player);
        source.sendSuccess(() -> Component.literal("Dumped " + dumped + " items into nearby storage"), false);
        // The dumped count becomes the command's result, so it is zero when nothing moved.
        return dumped;
    }
}
