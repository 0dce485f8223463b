// Stand-in for Minecraft's EntityRendererProvider: only what wotem calls; not the game's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    // What renderers are made with; nothing of it is needed without a real renderer.
    class Context {
    }
}
