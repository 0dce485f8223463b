/*
 * Registers the race species for the Lineage species menu. There is a parent entry, branch entries
 * for Serpentine, Oni and Dragon whose callbacks do nothing, and leaf entries whose callbacks pass
 * fixed tag names to applyRace. applyRace first removes every name in ALL_RACE_TAGS from the
 * player and then adds the chosen race's tags, so the player holds only the tags of the last race
 * picked. Serpentine leaves add a shared "Serpentine" tag plus their own; every other leaf adds a
 * single tag. Nothing here syncs to clients, and no race tag ends in "Element", so an element
 * chosen through ElementSpecies survives a race change.
 */
package com.tellefen.wotem.species;

import com.tellefen.lineage.api.LineageDeferredRegistries;
import com.tellefen.lineage.api.Species;

import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Holds each race as a static DeferredHolder. ALL_RACE_TAGS and the tags passed by the entries
 * below are not linked in code, so they have to be kept in step by hand.
 */
public class NinjagoRaces {

    /**
     * Has no body. Calling it forces class initialization, which runs every register call below
     * and queues the races in the Lineage registry.
     */
    public static void init() {}

    /**
     * Lists every tag a race entry can add. Each tag passed to applyRace below appears here, which
     * is what lets a later race choice remove it. A new race tag left out of this list would stay
     * on the player after a race switch.
     */
    private static final List<String> ALL_RACE_TAGS = List.of(
            "Ninjagian",
            "Serpentine",
            "Anacondrai", "AncientAnacondrai",
            "Hypnobrai", "AncientHypnobrai",
            "Venomari", "AncientVenomari",
            "Fangpyre", "AncientFangpyre",
            "Constrictai", "AncientConstrictai",
            "Vermillion", "AncientVermillion",
            "Oni", "HumanOni", "Dragon", "HumanDragon",
            "OniDragon",
            "Skulkin", "Ghost", "Android", "Djinn"
    );

    /**
     * Clears first and then sets; adding first would let the clearing loop remove the new tags as
     * well. With no tags passed, the player simply loses all race tags. Example: a player with
     * {"Serpentine", "Anacondrai"} who picks Pure Oni ends with {"Oni"}.
     */
    private static void applyRace(Player player, String... tags) {
        // Every listed name is removed, whether or not the player holds it. A name the player
        // lacks leaves the tag set unchanged.
        ALL_RACE_TAGS.forEach(player::removeTag);
        // Tags are added in argument order. A tag repeated in the arguments still ends up once,
        // because tags form a set.
        for (String tag : tags) {
            player.addTag(tag);
        }
    }

    // ===== Parent Species =====

    public static final DeferredHolder<Species, Species> NINJAGO_RACES =
            LineageDeferredRegistries.SPECIES.register("ninjago_races", () ->
                    new Species("Ninjago Races",
                            "Races of Ninjago",
                            "ninjago_races",
                            true,
                            p -> { },
                            null,
                            1, false, true));

    // ===== Human =====

    public static final DeferredHolder<Species, Species> NINJAGIAN =
            LineageDeferredRegistries.SPECIES.register("ninjagian", () ->
                    new Species("Ninjagian",
                            "Normal Human from Ninjago.",
                            "ninjagian_sub",
                            false,
                            p -> applyRace(p, "Ninjagian"),
                            null, 1, false, true));

    // ===== Serpentine (branch = true → leads to sub-branch menu) =====

    public static final DeferredHolder<Species, Species> SERPENTINE =
            LineageDeferredRegistries.SPECIES.register("serpentine", () ->
                    new Species("Serpentine Races",
                            "The Serpentine Races.",
                            "serpentine_sub",
                            true,
                            p -> { },
                            null, 1, false, true));

    /**
     * Picking Anacondrai leaves the player with "Serpentine" and "Anacondrai". Every Serpentine
     * leaf shares the first tag, while the second names the race.
     */
    public static final DeferredHolder<Species, Species> ANACONDRAI =
            LineageDeferredRegistries.SPECIES.register("anacondrai", () ->
                    new Species("Anacondrai",
                            "The Anacondrai Serpentine Race.",
                            "anacondrai_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "Anacondrai"),
                            null, 1, false, true));

    /**
     * The ancient form adds "AncientAnacondrai" in place of "Anacondrai", not as well as it, so
     * switching between the two removes the other tag.
     */
    public static final DeferredHolder<Species, Species> ANCIENT_ANACONDRAI =
            LineageDeferredRegistries.SPECIES.register("ancient_anacondrai", () ->
                    new Species("Ancient Anacondrai",
                            "The Ancient Anacondrai Serpentine Race.",
                            "ancient_anacondrai_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "AncientAnacondrai"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "Hypnobrai"}.
     */
    public static final DeferredHolder<Species, Species> HYPNOBRAI =
            LineageDeferredRegistries.SPECIES.register("hypnobrai", () ->
                    new Species("Hypnobrai",
                            "The Hypnobrai Serpentine Race.",
                            "hypnobrai_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "Hypnobrai"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "AncientHypnobrai"}; "Hypnobrai" itself is not added.
     */
    public static final DeferredHolder<Species, Species> ANCIENT_HYPNOBRAI =
            LineageDeferredRegistries.SPECIES.register("ancient_hypnobrai", () ->
                    new Species("Ancient Hypnobrai",
                            "The Ancient Hypnobrai Serpentine Race.",
                            "ancient_hypnobrai_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "AncientHypnobrai"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "Venomari"}.
     */
    public static final DeferredHolder<Species, Species> VENOMARI =
            LineageDeferredRegistries.SPECIES.register("venomari", () ->
                    new Species("Venomari",
                            "The Venomari Serpentine Race.",
                            "venomari_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "Venomari"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "AncientVenomari"}.
     */
    public static final DeferredHolder<Species, Species> ANCIENT_VENOMARI =
            LineageDeferredRegistries.SPECIES.register("ancient_venomari", () ->
                    new Species("Ancient Venomari",
                            "The Ancient Venomari Serpentine Race.",
                            "ancient_venomari_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "AncientVenomari"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "Fangpyre"}.
     */
    public static final DeferredHolder<Species, Species> FANGPYRE =
            LineageDeferredRegistries.SPECIES.register("fangpyre", () ->
                    new Species("Fangpyre",
                            "The Fangpyre Serpentine Race.",
                            "fangpyre_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "Fangpyre"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "AncientFangpyre"}.
     */
    public static final DeferredHolder<Species, Species> ANCIENT_FANGPYRE =
            LineageDeferredRegistries.SPECIES.register("ancient_fangpyre", () ->
                    new Species("Ancient Fangpyre",
                            "The Ancient Fangpyre Serpentine Race.",
                            "ancient_fangpyre_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "AncientFangpyre"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "Constrictai"}.
     */
    public static final DeferredHolder<Species, Species> CONSTRICTAI =
            LineageDeferredRegistries.SPECIES.register("constrictai", () ->
                    new Species("Constrictai",
                            "The Constrictai Serpentine Race.",
                            "constrictai_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "Constrictai"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "AncientConstrictai"}.
     */
    public static final DeferredHolder<Species, Species> ANCIENT_CONSTRICTAI =
            LineageDeferredRegistries.SPECIES.register("ancient_constrictai", () ->
                    new Species("Ancient Constrictai",
                            "The Ancient Constrictai Serpentine Race.",
                            "ancient_constrictai_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "AncientConstrictai"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "Vermillion"}.
     */
    public static final DeferredHolder<Species, Species> VERMILLION =
            LineageDeferredRegistries.SPECIES.register("vermillion", () ->
                    new Species("Vermillion",
                            "The Vermillion Serpentine Race.",
                            "vermillion_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "Vermillion"),
                            null, 1, false, true));

    /**
     * Gives {"Serpentine", "AncientVermillion"}. Moving from here to a non-Serpentine race also
     * removes "Serpentine", because it is in ALL_RACE_TAGS.
     */
    public static final DeferredHolder<Species, Species> ANCIENT_VERMILLION =
            LineageDeferredRegistries.SPECIES.register("ancient_vermillion", () ->
                    new Species("Ancient Vermillion",
                            "The Ancient Vermillion Serpentine Race.",
                            "ancient_vermillion_sub",
                            false,
                            p -> applyRace(p, "Serpentine", "AncientVermillion"),
                            null, 1, false, true));

    // ===== Oni (branch = true → leads to sub-branch menu) =====

    public static final DeferredHolder<Species, Species> ONI =
            LineageDeferredRegistries.SPECIES.register("oni", () ->
                    new Species("Oni Races",
                            "The Oni Race.",
                            "oni_sub",
                            true,
                            p -> { },
                            null, 2, false, true));

    /**
     * Adds only "Oni", with no branch-wide tag like the Serpentine leaves get. Its integer
     * argument is 1, while the ONI branch above passes 2.
     */
    public static final DeferredHolder<Species, Species> PURE_ONI =
            LineageDeferredRegistries.SPECIES.register("pure_oni", () ->
                    new Species("Pure Oni",
                            "The Pure Oni Race.",
                            "pure_oni_sub",
                            false,
                            p -> applyRace(p, "Oni"),
                            null, 1, false, true));

    /**
     * Adds only "HumanOni"; "Oni" is not added alongside it.
     */
    public static final DeferredHolder<Species, Species> HUMAN_ONI =
            LineageDeferredRegistries.SPECIES.register("human_oni", () ->
                    new Species("Human/Oni",
                            "The Pure Oni Race.",
                            "human_oni_sub",
                            false,
                            p -> applyRace(p, "HumanOni"),
                            null, 1, false, true));

    // ===== Dragon (branch = true) =====

    public static final DeferredHolder<Species, Species> DRAGON =
            LineageDeferredRegistries.SPECIES.register("dragon", () ->
                    new Species("Dragon Races",
                            "The Dragon Races.",
                            "dragon_sub",
                            true,
                            p -> { },
                            null, 3, false, true));

    /**
     * Adds only "Dragon".
     */
    public static final DeferredHolder<Species, Species> PURE_DRAGON =
            LineageDeferredRegistries.SPECIES.register("pure_dragon", () ->
                    new Species("Pure Dragon",
                            "The Pure Dragon Race.",
                            "pure_dragon_sub",
                            false,
                            p -> applyRace(p, "Dragon"),
                            null, 1, false, true));

    /**
     * Adds only "HumanDragon"; "Dragon" is not added alongside it.
     */
    public static final DeferredHolder<Species, Species> HUMAN_DRAGON =
            LineageDeferredRegistries.SPECIES.register("human_dragon", () ->
                    new Species("Human/Dragon",
                            "The Pure Dragon Race.",
                            "human_dragon_sub",
                            false,
                            p -> applyRace(p, "HumanDragon"),
                            null, 1, false, true));

    // ===== Hybrids, Undead =====

    public static final DeferredHolder<Species, Species> ONI_DRAGON =
            LineageDeferredRegistries.SPECIES.register("oni_dragon", () ->
                    new Species("Oni/Dragon",
                            "The Oni/Dragon Hybrid Race.",
                            "oni_dragon_sub",
                            false,
                            p -> applyRace(p, "OniDragon"),
                            null, 4, false, true));

    /**
     * Adds only "Skulkin". It is registered directly under the race menu, with no branch entry.
     */
    public static final DeferredHolder<Species, Species> SKULKIN =
            LineageDeferredRegistries.SPECIES.register("skulkin", () ->
                    new Species("Skulkin",
                            "The Skulkin.",
                            "skulkin_sub",
                            false,
                            p -> applyRace(p, "Skulkin"),
                            null, 5, false, true));

    // ===== Special =====

    public static final DeferredHolder<Species, Species> GHOST =
            LineageDeferredRegistries.SPECIES.register("ghost", () ->
                    new Species("Ghost",
                            "The Spectral State.",
                            "ghost_sub",
                            false,
                            p -> applyRace(p, "Ghost"),
                            null, 6, false, true));

    /**
     * Adds only "Android".
     */
    public static final DeferredHolder<Species, Species> ANDROID =
            LineageDeferredRegistries.SPECIES.register("android", () ->
                    new Species("Android",
                            "The Spectral State.",
                            "android_sub",
                            false,
                            p -> applyRace(p, "Android"),
                            null, 7, false, true));

    /**
     * Adds "Djinn". "Djinn" is also in ALL_RACE_TAGS, so picking Djinn again removes it and adds
     * it back, leaving the same single tag.
     */
    public static final DeferredHolder<Species, Species> DJINN =
            LineageDeferredRegistries.SPECIES.register("djinn", () ->
                    new Species("Djinn",
                            "The Djinn Race.",
                            "djinn_sub",
                            false,
                            p -> applyRace(p, "Djinn"),
                            null, 8, false, true));

}
