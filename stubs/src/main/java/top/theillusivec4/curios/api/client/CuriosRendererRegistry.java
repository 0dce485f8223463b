// Stand-in for Curios' CuriosRendererRegistry: only what wotem calls; not Curios' code.
package top.theillusivec4.curios.api.client;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class CuriosRendererRegistry {
    private static final Map<Item, Supplier<ICurioRenderer>> SUPPLIERS = new HashMap<>();
    private static final Map<Item, ICurioRenderer> RENDERERS = new HashMap<>();

    public static void register(Item item, Supplier<ICurioRenderer> renderer) { SUPPLIERS.put(item, renderer); }

    // Each renderer is made the first time it is needed.
    public static Optional<ICurioRenderer> getRenderer(Item item) {
        return Optional.ofNullable(SUPPLIERS.get(item)).map(supplier -> RENDERERS.computeIfAbsent(item, i -> supplier.get()));
    }
}
