// Stand-in for Lineage's Species: a species as it is built, with its subspecies; not Lineage's code.
package com.tellefen.lineage.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public record Species(String name, String description, String key, boolean branch, Consumer<Player> onSelect,
                      ResourceLocation icon, int order, boolean hasSubMenu, boolean race, List<Species> subspecies) {
    public Species(String name, String description, String key, boolean branch, Consumer<Player> onSelect,
                   ResourceLocation icon, int order, boolean hasSubMenu, boolean race) {
        this(name, description, key, branch, onSelect, icon, order, hasSubMenu, race, new ArrayList<>());
    }

    public void addSubspecies(Species species) { subspecies.add(species); }
}
