// Stand-in.
package net.minecraft.network.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> VAR_INT = new StreamCodec<>((buffer, value) -> {
        for (; (value & ~0x7F) != 0; value >>>= 7) buffer.writeByte(value & 0x7F | 0x80);
        buffer.writeByte(value);
    }, buffer -> {
        int value = 0;
        // No length limit in this stub; Minecraft's VarInt reader throws on more than five bytes.
        for (int shift = 0, part = 0x80; (part & 0x80) != 0; shift += 7) value |= ((part = buffer.readByte()) & 0x7F) << shift;
        return value;
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, Boolean> BOOL = new StreamCodec<>((buffer, value) -> buffer.writeByte(value ? 1 : 0), buffer -> buffer.readByte() != 0);
}
