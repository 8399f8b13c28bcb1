// Stand-in.
package com.mojang.brigadier.arguments;

import net.minecraft.commands.Commands.*;

public record IntegerArgumentType(int minimum) {
    public static IntegerArgumentType integer(int minimum) { return new IntegerArgumentType(minimum); }
    public static int getInteger(Context context, String name) { return (Integer) context.arguments().get(name); }

    public Integer parse(String word) throws SyntaxException {
        // A non-number throws NumberFormatException; Brigadier raises a CommandSyntaxException.
        int value = Integer.parseInt(word);
        if (value < minimum) throw new SyntaxException("Integer must not be less than " + minimum + ", found " + value);
        return value;
    }
}
