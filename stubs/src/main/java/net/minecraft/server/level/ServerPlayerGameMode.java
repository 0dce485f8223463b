// Stand-in for Minecraft's ServerPlayerGameMode: a player using an item, in the air or on a block; not the game's code.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = stack.use(level, player, hand);
        ItemStack after = result.getObject();
        if (after != stack) player.setItemInHand(hand, after);
        if (after.isEmpty()) player.setItemInHand(hand, ItemStack.EMPTY);
        return result.getResult();
    }

    // The block has its say first; if it passes, the item is used on the block.
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        ItemInteractionResult result = level.getBlockState(hit.getBlockPos()).useItemOn(stack, level, player, hand, hit);
        if (result.consumesAction()) return InteractionResult.CONSUME;
        InteractionResult used = result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && !stack.isEmpty()
                ? stack.useOn(new UseOnContext(player, hand, hit)) : InteractionResult.PASS;
        if (stack.isEmpty()) player.setItemInHand(hand, ItemStack.EMPTY);
        return used;
    }
}
