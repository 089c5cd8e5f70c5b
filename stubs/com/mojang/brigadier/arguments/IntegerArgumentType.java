// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int minimum, int maximum) {
    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> context, String name) { return context.getArgument(name, Integer.class); }

    public Integer parse(String word) throws CommandSyntaxException {
        // Non-numbers become Integer.MIN_VALUE and fail the range check, where Brigadier gives its
        // own expected-integer error.
        int value = word.matches("-?\\d{1,9}") ? Integer.parseInt(word) : Integer.MIN_VALUE;
        if (value < minimum || value > maximum) {
            throw new CommandSyntaxException("Expected a whole number from " + minimum + " to " + maximum + ", found " + word);
        }
        return value;
    }
}
