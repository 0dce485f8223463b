// Stand-in for Curios' SlotResult: a curio and the slot it is in; not Curios' code.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

public record SlotResult(SlotContext slotContext, ItemStack stack) {
}
