/*
 * Swaps between a pair of single ice shurikens, one in each hand, and the combined double-shuriken
 * item held in one hand. Hands holding anything else are left untouched.
 */
package com.tellefen.wotem.network.handlers;

import com.tellefen.wotem.ModItems;
import com.tellefen.wotem.item.golden_weapons.ice.ShurikenOfIceItem;
import com.tellefen.wotem.item.golden_weapons.ice.doubleshuriken.ShurikensOfIceItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ShurikenToggleHandler {
    public static void toggle(Player player) {
        ItemStack main = player.getMainHandItem();
        ItemStack off = player.getOffhandItem();
        boolean mainSingle = main.getItem() instanceof ShurikenOfIceItem;
        boolean offSingle = off.getItem() instanceof ShurikenOfIceItem;
        boolean mainDual = main.getItem() instanceof ShurikensOfIceItem;
        boolean offDual = off.getItem() instanceof ShurikensOfIceItem;

        // Merging needs a single in both hands; the double always lands in the main hand and the
        // off hand is cleared, so both old stacks are replaced.
        if (mainSingle && offSingle) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SHURIKENS_OF_ICE.get()));
            player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        } else if (mainDual && off.isEmpty()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SHURIKEN_OF_ICE.get()));
            player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.SHURIKEN_OF_ICE.get()));
        } else if (offDual && main.isEmpty()) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SHURIKEN_OF_ICE.get()));
            player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.SHURIKEN_OF_ICE.get()));
        }
    }
}
