/*
 * A growable block whose single stage value, 0 to 8, rises by one on each random tick and on each
 * successful bone meal, and falls by two when a player uses a glass bottle on it at stage 2 or
 * higher, giving one amber resin bottle in exchange. All three growth and harvest paths read the
 * stage from the block state and write the new state back with a full block update, so the block
 * state is the only growth data.
 */
package com.tellefen.wotem.block.tree_of_balance;

import com.tellefen.wotem.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class TreeOfBalanceCoreBlock extends Block implements BonemealableBlock {
    // Growth stages 0..8
    public static final IntegerProperty STAGES = IntegerProperty.create("stage", 0, 8);

    public TreeOfBalanceCoreBlock(BlockBehaviour.Properties properties) {
        // Random ticks let it grow naturally over time
        super(properties.randomTicks());
        
        // A freshly placed block starts ungrown at stage 0.
        this.registerDefaultState(this.stateDefinition.any().setValue(STAGES, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without this registration the state has no stage, and every getValue or setValue on
        // STAGES in this class would fail.
        builder.add(STAGES);
    }

    // --- NATURAL GROWTH ---
    @Override
    public void randomTick(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        int currentStage = state.getValue(STAGES);
        // At stage 8 nothing happens, since a stage of 9 would fall outside the property's range.
        if (currentStage < 8) {
            level.setBlock(pos, state.setValue(STAGES, currentStage + 1), Block.UPDATE_ALL);
        }
    }

    // --- BONE MEAL COMPATIBILITY ---
    @Override
    public boolean isValidBonemealTarget(@NotNull LevelReader level, @NotNull BlockPos pos, @NotNull BlockState state) {
        // Once stage 8 is reached the block no longer counts as a bone meal target.
        return state.getValue(STAGES) < 8;
    }

    @Override
    public boolean isBonemealSuccess(@NotNull Level level, @NotNull RandomSource random, @NotNull BlockPos pos, @NotNull BlockState state) {
        // A 5% chance per application, so a stage takes about 20 applications on average.
        return random.nextFloat() < 0.05f;
    }

    @Override
    public void performBonemeal(@NotNull ServerLevel level, @NotNull RandomSource random, @NotNull BlockPos pos, @NotNull BlockState state) {
        int currentStage = state.getValue(STAGES);
        // The same cap as natural growth keeps bone meal from pushing past stage 8.
        if (currentStage < 8) {
            level.setBlock(pos, state.setValue(STAGES, currentStage + 1), Block.UPDATE_ALL);
        }
    }

    // --- RIGHT-CLICK INTERACTION ---
    @Override
    protected @NotNull ItemInteractionResult useItemOn(@NotNull ItemStack stack, @NotNull BlockState state, @NotNull Level level,
                                                     @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand,
                                                     @NotNull BlockHitResult hitResult) {

        // Any item other than a glass bottle falls through to the default block interaction.
        if (!stack.is(Items.GLASS_BOTTLE)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

        int currentStage = state.getValue(STAGES);

        // Stages 0 and 1 cannot be harvested and fall through to the default interaction.
        if (currentStage >= 2) {
            // Items and state change only on the server; the client just reports success.
            if (!level.isClientSide()) {
                // Creative players keep their bottle.
                if (!player.getAbilities().instabuild) stack.shrink(1);
                
                ItemStack resinBottle = new ItemStack(ModItems.AMBER_RESIN_BOTTLE.get());
                // With a full inventory, the resin bottle is dropped into the world at the player
                // instead.
                if (!player.getInventory().add(resinBottle)) {
                    player.drop(resinBottle, false);
                }
                
                // The stage here is always at least 2, so the result is never below 0; for
                // example, stage 5 becomes 3 and stage 2 becomes 0.
                int newStage = Math.max(0, currentStage - 2);
                level.setBlock(pos, state.setValue(STAGES, newStage), Block.UPDATE_ALL);
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }
}
