/*
 * Registers a parent "Elemental Masters" species and one species per element with the Lineage
 * species registry. Each entry goes through a supplier, so its Species object is built when the
 * deferred registry runs, not when this class loads. Picking an element runs its callback, which
 * passes a fixed tag such as "FireElement" to applyElement. That method strips the player's
 * earlier element tags, adds "ElementalMaster" and the new tag, and on the server sends the
 * lowercased element name to watching clients; the callback then opens the sub-menu. The only
 * state shared between picks is the player's tag set, and NinjagoRaces uses no tag ending in
 * "Element", so race and element picks never clear each other.
 */
package com.tellefen.wotem.species;

import com.tellefen.lineage.api.LineageAPI;
import com.tellefen.lineage.api.LineageDeferredRegistries;
import com.tellefen.lineage.api.Species;
import com.tellefen.wotem.network.packets.SyncPlayerElementPayload;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holds the element species as static DeferredHolder fields. Every element callback goes through
 * applyElement, so a change to how element tags are stored or synced is made in that one method.
 */
public class ElementSpecies {

    /**
     * Has no body. Calling it forces class initialization, which runs every static register call
     * below, so the entries are queued in the Lineage registry only once this class has been
     * touched.
     */
    public static void init() {}

    /**
     * Swaps the player's element for elementTag. The tag must end in "Element" so a later call can
     * find and strip it, and the text before that suffix is what clients receive. Example: a
     * player tagged {"ElementalMaster", "EarthElement"} who picks Fire ends with
     * {"ElementalMaster", "FireElement"}, and watching clients get "fire".
     */
    private static void applyElement(Player player, String elementTag) {
        // Remove any previous element tags (those ending in "Element").
        List<String> tagsToRemove = player.getTags().stream()
                .filter(t -> t.endsWith("Element"))
                .toList();
        // Matching tags are collected into a list first, so the player's tag set is not changed
        // while the stream is still reading it. Any tag ending in "Element" is removed, even one
        // set by other code. If nothing matches, nothing is removed.
        tagsToRemove.forEach(player::removeTag);
        // "ElementalMaster" ends in "Master", so the filter above never strips it. Adding it again
        // on each switch leaves one copy, because the player's tags are a set.
        player.addTag("ElementalMaster");
        // This must come after the removal step: every element tag ends in "Element", so adding it
        // first would let the filter strip it straight away.
        player.addTag(elementTag);
        // Only a server-side player sends the packet. When the callback runs on a client-side
        // player, the tags change locally and nothing is sent.
        if (player instanceof ServerPlayer) {
            // The payload holds the entity id and the tag with "Element" removed and then
            // lowercased, so "LightningElement" becomes "lightning". It goes to every player
            // tracking this one and to the player itself.
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new SyncPlayerElementPayload(player.getId(), elementTag.replace("Element", "").toLowerCase()));
        }
    }

    // ===== Parent Species =====

    public static final DeferredHolder<Species, Species> ELEMENTAL_MASTERS =
            LineageDeferredRegistries.SPECIES.register("elemental_masters", () ->
                    new Species("Elemental Masters",
                            "Elemental Masters of Ninjago",
                            "elemental_masters",
                            true,
                            p -> { },
                            null,
                            1,
                            false, false));

    // ===== Element Species (open sub-menu on select) =====

    public static final DeferredHolder<Species, Species> EARTH_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("earth_element", () ->
                    new Species("Earth Element",
                            "Elemental Master of Earth.",
                            "earth_element_sub",
                            false,
                            p -> {
                                // Tags are set and synced before the sub-menu opens, so the player
                                // already holds "EarthElement" when the menu appears. Clients
                                // receive "earth".
                                applyElement(p, "EarthElement");
                                // The sub-menu is opened only for a server-side player. A
                                // client-side call applies the element but opens no menu.
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1,
                            true, false));

    /**
     * Built the same way as EARTH_ELEMENT; only the registry id, display strings and tag differ. A
     * new element is added by copying an entry and choosing a tag that ends in "Element".
     */
    public static final DeferredHolder<Species, Species> FIRE_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("fire_element", () ->
                    new Species("Fire Element",
                            "Elemental Master of Fire.",
                            "fire_element_sub",
                            false,
                            p -> {
                                // "FireElement" replaces any earlier element tag, and clients
                                // receive "fire".
                                applyElement(p, "FireElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1,
                            true, false));

    /**
     * Registered as "ice_element" with the same flags and integer as the other element entries.
     */
    public static final DeferredHolder<Species, Species> ICE_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("ice_element", () ->
                    new Species("Ice Element",
                            "Elemental Master of Ice.",
                            "ice_element_sub",
                            false,
                            p -> {
                                // "IceElement" is synced as "ice". Picking Ice again strips and
                                // re-adds the same tag, which leaves the tags as they were but
                                // still sends the packet.
                                applyElement(p, "IceElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1,
                            true, false));

    public static final DeferredHolder<Species, Species> LIGHTNING_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("lightning_element", () ->
                    new Species("Lightning Element",
                            "Elemental Master of Lightning.",
                            "lightning_element_sub",
                            false,
                            p -> {
                                // The whole remaining name is lowercased, so "LightningElement"
                                // becomes "Lightning" and then "lightning".
                                applyElement(p, "LightningElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1,
                            true, false));

    public static final DeferredHolder<Species, Species> LIFE_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("life_element", () ->
                    new Species("Life Element",
                            "Elemental Master of Life.",
                            "life_element_sub",
                            false,
                            p -> {
                                // "LifeElement" and "LightElement" are separate tags that both end
                                // in "Element", so picking one removes the other. Clients receive
                                // "life".
                                applyElement(p, "LifeElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> AMBER_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("amber_element", () ->
                    new Species("Amber Element",
                            "Elemental Master of Amber.",
                            "amber_element_sub",
                            false,
                            p -> {
                                // "AmberElement" is synced as "amber".
                                applyElement(p, "AmberElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> CREATION_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("creation_element", () ->
                    new Species("Creation Element",
                            "Elemental Master of Creation.",
                            "creation_element_sub",
                            false,
                            p -> {
                                // "CreationElement" is synced as "creation"; after a switch the
                                // player holds only this element tag.
                                applyElement(p, "CreationElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> DARKNESS_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("darkness_element", () ->
                    new Species("Darkness Element",
                            "Elemental Master of Darkness.",
                            "darkness_element_sub",
                            false,
                            p -> {
                                // "DarknessElement" and "ShadowElement" are different tags, so
                                // switching between them removes the old one. Clients receive
                                // "darkness".
                                applyElement(p, "DarknessElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> DESTRUCTION_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("destruction_element", () ->
                    new Species("Destruction Element",
                            "Elemental Master of Destruction.",
                            "destruction_element_sub",
                            false,
                            p -> {
                                // "DestructionElement" is synced as "destruction".
                                applyElement(p, "DestructionElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> FORM_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("form_element", () ->
                    new Species("Form Element",
                            "Elemental Master of Form.",
                            "form_element_sub",
                            false,
                            p -> {
                                // "FormElement" is synced as "form".
                                applyElement(p, "FormElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> GRAVITY_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("gravity_element", () ->
                    new Species("Gravity Element",
                            "Elemental Master of Gravity.",
                            "gravity_element_sub",
                            false,
                            p -> {
                                // "GravityElement" is synced as "gravity".
                                applyElement(p, "GravityElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> LIGHT_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("light_element", () ->
                    new Species("Light Element",
                            "Elemental Master of Light.",
                            "light_element_sub",
                            false,
                            p -> {
                                // removeTag works on exact names, so "LightElement" and
                                // "LightningElement" never clash even though one starts with the
                                // other. Clients receive "light".
                                applyElement(p, "LightElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> METAL_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("metal_element", () ->
                    new Species("Metal Element",
                            "Elemental Master of Metal.",
                            "metal_element_sub",
                            false,
                            p -> {
                                // "MetalElement" is synced as "metal".
                                applyElement(p, "MetalElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> MIND_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("mind_element", () ->
                    new Species("Mind Element",
                            "Elemental Master of Mind.",
                            "mind_element_sub",
                            false,
                            p -> {
                                // "MindElement" is synced as "mind".
                                applyElement(p, "MindElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> NATURE_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("nature_element", () ->
                    new Species("Nature Element",
                            "Elemental Master of Nature.",
                            "nature_element_sub",
                            false,
                            p -> {
                                // "NatureElement" is synced as "nature".
                                applyElement(p, "NatureElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> POISON_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("poison_element", () ->
                    new Species("Poison Element",
                            "Elemental Master of Poison.",
                            "poison_element_sub",
                            false,
                            p -> {
                                // "PoisonElement" is synced as "poison".
                                applyElement(p, "PoisonElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> SHADOW_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("shadow_element", () ->
                    new Species("Shadow Element",
                            "Elemental Master of Shadow.",
                            "shadow_element_sub",
                            false,
                            p -> {
                                // "ShadowElement" is synced as "shadow".
                                applyElement(p, "ShadowElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> SMOKE_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("smoke_element", () ->
                    new Species("Smoke Element",
                            "Elemental Master of Smoke.",
                            "smoke_element_sub",
                            false,
                            p -> {
                                // "SmokeElement" is synced as "smoke".
                                applyElement(p, "SmokeElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> SOUND_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("sound_element", () ->
                    new Species("Sound Element",
                            "Elemental Master of Sound.",
                            "sound_element_sub",
                            false,
                            p -> {
                                // "SoundElement" is synced as "sound".
                                applyElement(p, "SoundElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> SPEED_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("speed_element", () ->
                    new Species("Speed Element",
                            "Elemental Master of Speed.",
                            "speed_element_sub",
                            false,
                            p -> {
                                // "SpeedElement" is synced as "speed".
                                applyElement(p, "SpeedElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> TIME_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("time_element", () ->
                    new Species("Time Element",
                            "Elemental Master of Time.",
                            "time_element_sub",
                            false,
                            p -> {
                                // "TimeElement" is synced as "time".
                                applyElement(p, "TimeElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> WATER_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("water_element", () ->
                    new Species("Water Element",
                            "Elemental Master of Water.",
                            "water_element_sub",
                            false,
                            p -> {
                                // "WaterElement" is synced as "water".
                                applyElement(p, "WaterElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));

    public static final DeferredHolder<Species, Species> WIND_ELEMENT =
            LineageDeferredRegistries.SPECIES.register("wind_element", () ->
                    new Species("Wind Element",
                            "Elemental Master of Wind.",
                            "wind_element_sub",
                            false,
                            p -> {
                                // "WindElement" is synced as "wind". Like every other entry, it
                                // applies the element before opening the sub-menu.
                                applyElement(p, "WindElement");
                                if (p instanceof ServerPlayer sp) LineageAPI.openSubMenu(sp);
                            },
                            null, 1, true, false));
}
