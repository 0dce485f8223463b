// Stand-in for Minecraft's SoundSource: only what wotem calls; not the game's code.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, PLAYERS
}
