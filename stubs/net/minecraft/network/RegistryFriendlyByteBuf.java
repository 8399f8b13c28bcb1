// Stand-in.
package net.minecraft.network;

public class RegistryFriendlyByteBuf {
    private final java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
    private int read;

    public void writeByte(int value) { written.write(value); }
    public byte readByte() { return written.toByteArray()[read++]; }
}
