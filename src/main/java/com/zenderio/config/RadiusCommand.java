/*
 * Registers a gamemaster-level "nearby <blocks>" command. Its integer argument is bounded by the
 * config limits, and a successful run stores the new radius and reports it back.
 */
package com.zenderio.config;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.zenderio.ZendeRio;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public final class RadiusCommand {

    private static final String NAME = "nearby";
    private static final String ARG_BLOCKS = "blocks";

    private RadiusCommand() {
    }

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal(NAME)
                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument(ARG_BLOCKS, IntegerArgumentType.integer(
                                ZendeRioConfig.MIN_RADIUS, ZendeRioConfig.MAX_RADIUS))
                        .executes(context -> setRadius(
                                context.getSource(),
                                IntegerArgumentType.getInteger(context, ARG_BLOCKS)))));
    }

    private static int setRadius(CommandSourceStack source, int radius) {
        ZendeRio.updateRadius(radius);

        // The true flag also broadcasts the message to other operators.
        source.sendSuccess(
                () -> Component.literal("Nearby inventory radius set to " + radius + " blocks"),
                true);

        // The chosen radius becomes the command's integer result, for example 16 for "nearby 16".
        return radius;
    }
}
