/*
 * A scroll that marks whoever uses it with the KnowsSpinjitzu entity tag and hands back the same
 * stack, unconsumed.
 */
package com.tellefen.wotem.item.scrolls.spinjitzu;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class SpinjitzuScrollItem extends Item {
    public SpinjitzuScrollItem(Item.Properties properties) {
        super(properties);
    }

    // Reading the scroll teaches Spinjitzu
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
        // Only the server adds the tag. Repeat uses have no effect because an entity's tags form a
        // set.
        if (!level.isClientSide()) {
            player.addTag("KnowsSpinjitzu");
        }
        // The result is SUCCESS on the client, which swings the arm, and CONSUME on the server,
        // with the held stack unchanged.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }
}
