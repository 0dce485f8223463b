// Stand-in for Minecraft's SoundEvent: only what wotem calls; not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location);
    }

    public ResourceLocation getLocation() { return location; }

    // A variable-range sound is heard 16 blocks away, further when louder.
    public float getRange(float volume) { return volume > 1.0F ? 16.0F * volume : 16.0F; }
}
