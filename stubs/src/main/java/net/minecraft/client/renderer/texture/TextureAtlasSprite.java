// Stand-in for Minecraft's TextureAtlasSprite: a named picture on the particle atlas; not the game's code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
