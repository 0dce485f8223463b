/*
 * A scroll that gives the player who uses it the KnowsAirjitzu entity tag; the stack is returned
 * untouched, so it is not used up.
 */
package com.tellefen.wotem.item.scrolls.airjitzu;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class AirjitzuScrollItem extends Item {
    public AirjitzuScrollItem(Item.Properties properties) {
        super(properties);
    }

    // Reading the scroll teaches Airjitzu
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(Level level, Player player, @NotNull InteractionHand hand) {
        // The tag is added only on the server. Tags form a set, so using the scroll again changes
        // nothing.
        if (!level.isClientSide()) {
            player.addTag("KnowsAirjitzu");
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
    }
}
