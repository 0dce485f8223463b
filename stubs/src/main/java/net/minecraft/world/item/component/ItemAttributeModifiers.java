// Stand-in for Minecraft's ItemAttributeModifiers: what an item adds to its holder's attributes; not the game's code.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;

public record ItemAttributeModifiers(List<Entry> modifiers) {
    public double sum(Holder<Attribute> attribute) {
        return modifiers.stream().filter(e -> e.attribute() == attribute).mapToDouble(Entry::amount).sum();
    }

    public record Entry(Holder<Attribute> attribute, double amount) {
    }
}
