// Stand-in for Minecraft's BoneMealItem: grows a block that takes bone meal; not the game's code.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Unlike the game, water plants are not grown and the client gets no SUCCESS.
        return growCrop(context.getItemInHand(), context.getLevel(), context.getClickedPos()) ? InteractionResult.CONSUME : InteractionResult.PASS;
    }

    // Used up whenever the block can take it; the block decides whether it grows.
    public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof BonemealableBlock block) || !block.isValidBonemealTarget(level, pos, state)) return false;
        if (level instanceof ServerLevel serverLevel) {
            if (block.isBonemealSuccess(level, level.getRandom(), pos, state)) block.performBonemeal(serverLevel, level.getRandom(), pos, state);
            stack.shrink(1);
        }
        return true;
    }
}
