// Stand-in for Minecraft's ClientboundCustomPayloadPacket: a payload on its way to a client; not the game's code.
package net.minecraft.network.protocol.common;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ClientboundCustomPayloadPacket(CustomPacketPayload payload) implements Packet {
}
