// Stand-in for Minecraft's BlockEntityRendererProvider: only what wotem calls; not the game's code.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    // What renderers are made with; nothing of it is needed without a real renderer.
    class Context {
    }
}
