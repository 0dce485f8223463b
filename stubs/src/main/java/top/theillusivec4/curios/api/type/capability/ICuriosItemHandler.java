// Stand-in for Curios' ICuriosItemHandler: an entity's curio slots, which take a curio only where it allows; not Curios' code.
package top.theillusivec4.curios.api.type.capability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

/**
 * In Curios this is an interface, not a class made from slot sizes.
 */
public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, List<ItemStack>> slots = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer, Map<String, Integer> slotSizes) {
        this.wearer = wearer;
        slotSizes.forEach((id, size) -> slots.put(id, new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY))));
    }

    public void setEquippedCurio(String identifier, int index, ItemStack stack) {
        List<ItemStack> stacks = slots.get(identifier);
        if (stacks == null || index >= stacks.size()) return;
        SlotContext context = new SlotContext(identifier, wearer, index, false, true);
        if (stack.getItem() instanceof ICurioItem curio && !curio.canEquip(context, stack)) return;
        stacks.set(index, stack);
    }

    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        List<SlotResult> found = new ArrayList<>();
        slots.forEach((id, stacks) -> {
            for (int i = 0; i < stacks.size(); i++) {
                ItemStack stack = stacks.get(i);
                // Found curios are always non-cosmetic and visible here; Curios takes visibility
                // from the slot's render toggle.
                if (!stack.isEmpty() && filter.test(stack)) found.add(new SlotResult(new SlotContext(id, wearer, i, false, true), stack));
            }
        });
        return found;
    }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) { return findCurios(filter).stream().findFirst(); }
}
