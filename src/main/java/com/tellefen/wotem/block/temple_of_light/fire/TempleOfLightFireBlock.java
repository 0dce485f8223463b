/*
 * A block that places a TempleOfLightFireBlockEntity at each position it occupies and leaves its
 * drawing to a block-entity renderer rather than a block model.
 */
package com.tellefen.wotem.block.temple_of_light.fire;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class TempleOfLightFireBlock extends Block implements EntityBlock {
    public TempleOfLightFireBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // The game calls this when the block is placed or loaded, so each position gets its own
        // entity built from that position and state.
        return new TempleOfLightFireBlockEntity(pos, state);
    }

    // Drawn by its GeckoLib block renderer
    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState state) {
        // With ENTITYBLOCK_ANIMATED the game skips the block model, so the block is invisible
        // unless a renderer is registered for its entity type.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
