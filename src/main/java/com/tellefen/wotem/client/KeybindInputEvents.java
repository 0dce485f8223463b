/*
 * Runs on the client after every tick and turns presses of four mod key bindings into toggle
 * packets for the server. Each binding is drained in turn: shuriken, spinjitzu, airjitzu, then
 * hood. One empty payload goes out per press, so the server decides what each toggle does.
 */
package com.tellefen.wotem.client;

import com.tellefen.wotem.ModKeybinds;
import com.tellefen.wotem.network.packets.AirjitzuTogglePayload;
import com.tellefen.wotem.network.packets.HoodTogglePayload;
import com.tellefen.wotem.network.packets.ShurikenTogglePayload;
import com.tellefen.wotem.network.packets.SpinjitzuTogglePayload;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The CLIENT dist and GAME bus register this handler only on the client side, where key bindings
 * exist.
 */
@EventBusSubscriber(modid = "wotem", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class KeybindInputEvents {

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // These loops capture every single key press that happened since the last tick
        while (ModKeybinds.SHURIKEN_TOGGLE.consumeClick()) {
            PacketDistributor.sendToServer(new ShurikenTogglePayload());
        }
        
        // Two presses within one tick send two packets, not one, since consumeClick returns true
        // once per queued press.
        while (ModKeybinds.SPINJITZU.consumeClick()) {
            PacketDistributor.sendToServer(new SpinjitzuTogglePayload());
        }
        
        while (ModKeybinds.AIRJITZU.consumeClick()) {
            PacketDistributor.sendToServer(new AirjitzuTogglePayload());
        }

        while (ModKeybinds.HOOD_TOGGLE.consumeClick()) {
            PacketDistributor.sendToServer(new HoodTogglePayload());
        }


    }
}
