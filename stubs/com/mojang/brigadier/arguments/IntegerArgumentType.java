// Stand-in for Brigadier.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.*;

public record IntegerArgumentType(int minimum) {
    public static IntegerArgumentType integer(int minimum) { return new IntegerArgumentType(minimum); }
    public static int getInteger(Context<?> context, String name) { return (Integer) context.arguments().get(name); }

    public Integer parse(String word) throws SyntaxException {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new SyntaxException("Invalid integer '" + word + "'");
        }
        if (value < minimum) throw new SyntaxException("Integer must not be less than " + minimum + ", found " + value);
        return value;
    }
}
