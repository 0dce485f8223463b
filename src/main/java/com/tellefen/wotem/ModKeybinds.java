/*
 * Defines four client key mappings and registers them when the mod event bus fires the key-mapping
 * registration event on the client.
 */
package com.tellefen.wotem;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = ModMain.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ModKeybinds {
    /**
     * Each mapping takes a translation key for its name, the keyboard input type, a GLFW default
     * key (C, G, H and X here) and the shared category; players can rebind them in the controls
     * screen.
     */
    public static final KeyMapping SHURIKEN_TOGGLE = new KeyMapping(
            "key.wotem.merge_shuriken",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_C,
            "key.categories.wotem"
    );
    public static final KeyMapping SPINJITZU = new KeyMapping(
            "key.wotem.spinjitzu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_G,
            "key.categories.wotem"
    );

    public static final KeyMapping AIRJITZU = new KeyMapping(
            "key.wotem.airjitzu",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_H,
            "key.categories.wotem"
    );

    public static final KeyMapping HOOD_TOGGLE = new KeyMapping(
            "key.wotem.hood_toggle",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_X,
            "key.categories.wotem"
    );


    /**
     * A mapping not passed to event.register here would not appear in the controls screen or keep
     * a saved binding.
     */
    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(SHURIKEN_TOGGLE);
        event.register(SPINJITZU);
        event.register(AIRJITZU);
        event.register(HOOD_TOGGLE);
    }
}
