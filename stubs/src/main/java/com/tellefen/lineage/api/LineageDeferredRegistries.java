// Stand-in for Lineage's registries: the species registry and the deferred register mods add species to; not Lineage's code.
package com.tellefen.lineage.api;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LineageDeferredRegistries {
    public static final ResourceKey<Registry<Species>> SPECIES_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("lineage", "species"));
    public static final Registry<Species> SPECIES_REGISTRY = new Registry<>(SPECIES_KEY);
    public static final DeferredRegister<Species> SPECIES = DeferredRegister.create(SPECIES_KEY, "lineage");
}
