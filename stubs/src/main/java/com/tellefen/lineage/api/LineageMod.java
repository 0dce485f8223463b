// Stand-in for the Lineage mod: fills its species registry from the deferred register; not Lineage's code.
package com.tellefen.lineage.api;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("lineage")
public class LineageMod {
    public LineageMod(IEventBus modBus) {
        LineageDeferredRegistries.SPECIES.register(modBus);
    }
}
