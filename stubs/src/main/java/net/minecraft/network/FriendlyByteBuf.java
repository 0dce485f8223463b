// Stand-in for Minecraft's FriendlyByteBuf: the netty buffer that payloads are written to; not the game's code.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() { return source.readInt(); }

    public void writeInt(int value) { source.writeInt(value); }

    public boolean readBoolean() { return source.readBoolean(); }

    public void writeBoolean(boolean value) { source.writeBoolean(value); }

    public String readUtf() {
        byte[] bytes = new byte[source.readInt()];
        source.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The length prefix is a four-byte int in this stub, while the game writes a VarInt and
        // caps string length.
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    public int readableBytes() { return source.readableBytes(); }
}
