// Stand-in for Minecraft's ByteBufCodecs: only what wotem calls; not the game's code.
package net.minecraft.network.codec;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;

public interface ByteBufCodecs {
    StreamCodec<FriendlyByteBuf, Integer> INT = of(FriendlyByteBuf::readInt, FriendlyByteBuf::writeInt);
    StreamCodec<FriendlyByteBuf, Boolean> BOOL = of(FriendlyByteBuf::readBoolean, FriendlyByteBuf::writeBoolean);
    StreamCodec<FriendlyByteBuf, String> STRING_UTF8 = of(FriendlyByteBuf::readUtf, FriendlyByteBuf::writeUtf);

    private static <V> StreamCodec<FriendlyByteBuf, V> of(Function<FriendlyByteBuf, V> reader, BiConsumer<FriendlyByteBuf, V> writer) {
        return new StreamCodec<>() {
            public V decode(FriendlyByteBuf buffer) { return reader.apply(buffer); }
            public void encode(FriendlyByteBuf buffer, V value) { writer.accept(buffer, value); }
        };
    }
}
