// Stand-in for NeoForge's NetworkRegistry: registered payloads, written through their codecs and handed to their handlers; not NeoForge's code.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class NetworkRegistry {
    private static final Map<ResourceLocation, Registration<?>> PAYLOADS = new HashMap<>();

    private record Registration<T extends CustomPacketPayload>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer) {
        @SuppressWarnings("unchecked")
        T roundTrip(CustomPacketPayload payload) {
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            codec.encode(buffer, (T) payload);
            T decoded = codec.decode(buffer);
            if (buffer.readableBytes() > 0) throw new IllegalStateException("Payload " + payload.type().id() + " left " + buffer.readableBytes() + " bytes unread");
            return decoded;
        }
    }

    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer) {
        if (PAYLOADS.putIfAbsent(type.id(), new Registration<>(codec, handler, toServer)) != null) throw new IllegalStateException("Payload " + type.id() + " is registered twice");
    }

    private static Registration<?> registration(CustomPacketPayload payload, boolean toServer) {
        Registration<?> registration = PAYLOADS.get(payload.type().id());
        // Each payload has one direction here; NeoForge also lets a payload be registered for both
        // directions.
        if (registration == null || registration.toServer() != toServer) {
            throw new IllegalStateException("No " + (toServer ? "serverbound" : "clientbound") + " payload registered for " + payload.type().id());
        }
        return registration;
    }

    // What arrives at the other side: the payload as its codec writes and reads it back.
    public static CustomPacketPayload encodeAndDecode(CustomPacketPayload payload, boolean toServer) {
        return registration(payload, toServer).roundTrip(payload);
    }

    public static void handleServer(CustomPacketPayload payload, ServerPlayer sender) {
        handle(registration(payload, true), payload, sender, sender.getServer()::execute);
    }

    public static void handleClient(CustomPacketPayload payload, Player clientPlayer) {
        // Work enqueued on the client runs at once on the calling thread; NeoForge runs it on the
        // client's game thread.
        handle(registration(payload, false), payload, clientPlayer, Runnable::run);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void handle(Registration<T> registration, CustomPacketPayload payload, Player player, java.util.function.Consumer<Runnable> executor) {
        registration.handler().handle((T) payload, new IPayloadContext() {
            public Player player() { return player; }
            public void enqueueWork(Runnable task) { executor.accept(task); }
        });
    }
}
