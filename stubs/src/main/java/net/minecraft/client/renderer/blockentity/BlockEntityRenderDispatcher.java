// Stand-in for Minecraft's BlockEntityRenderDispatcher: the renderers made from what was registered; not the game's code.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    public BlockEntityRenderDispatcher() {
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
        BlockEntityRenderers.PROVIDERS.forEach((type, provider) -> renderers.put(type, provider.create(context)));
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> void render(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
        BlockEntityRenderer<E> renderer = (BlockEntityRenderer<E>) renderers.get(blockEntity.getType());
        // The light is fixed at full brightness here; the game's dispatcher reads it from the
        // level at the block's position.
        if (renderer != null) renderer.render(blockEntity, partialTick, poseStack, bufferSource, 0xF000F0, OverlayTexture.NO_OVERLAY);
    }
}
