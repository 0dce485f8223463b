/*
 * Checks how picking a Lineage species rewrites player tags and how the chosen element reaches
 * every client through ClientElementCache. It also checks whether elemental powers survive a death
 * caused by another player. Element choices replace only the element tag, race choices replace
 * only the race tags, and branch ids change nothing. keepsPowers runs the full set-rule, die,
 * respawn sequence and returns whether the element tag, master tag and species came back.
 */
package com.tellefen.wotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.function.BiConsumer;

import org.junit.jupiter.api.Test;

import com.tellefen.lineage.api.LineageAPI;
import com.tellefen.wotem.client.ClientElementCache;
import com.tellefen.wotem.network.packets.SyncPlayerElementPayload;

import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;

class SpeciesTest extends GameTest {
    private String seenElement(ServerPlayer of) {
        // Reads the cache for the client's copy of the player, so the value must have arrived by
        // sync.
        return ClientElementCache.getElement((Player) client.level.getEntity(of.getId()));
    }

    @Test
    void choosingAnElementMakesAMasterOfItAndEveryClientLearnsIt() {
        ServerPlayer kai = join("Kai");
        kai.addTag("Ninjagian");
        LineageAPI.setPlayerSpecies(kai, "fire_element", true);
        // The pre-existing Ninjagian tag survives; choosing an element adds ElementalMaster plus
        // the element tag.
        assertEquals(Set.of("Ninjagian", "ElementalMaster", "FireElement"), kai.getTags());
        assertTrue(LineageAPI.isSubMenuOpen(kai));
        assertEquals("fire", seenElement(kai));

        LineageAPI.setPlayerSpecies(kai, "time_element", true);
        // Switching to time removes FireElement rather than stacking a second element tag.
        assertEquals(Set.of("Ninjagian", "ElementalMaster", "TimeElement"), kai.getTags());
        assertEquals("time", seenElement(kai));

        LineageAPI.setPlayerSpecies(player, "ice_element", true);
        assertEquals("ice", ClientElementCache.getElement(client.player));

        ServerPlayer late = join("Lloyd");
        // A player joining afterwards must receive the current element of everyone already online,
        // here Kai's "time", as a custom payload.
        assertTrue(sent(late, ClientboundCustomPayloadPacket.class).contains(new ClientboundCustomPayloadPacket(new SyncPlayerElementPayload(kai.getId(), "time"))));
    }

    @Test
    void withoutASyncTheElementComesFromTheTagElseFire() {
        ServerPlayer cole = join("Cole");
        cole.addTag("ElementalMaster");
        // Passed the server player directly, so no sync applies; ElementalMaster alone yields
        // "fire".
        assertEquals("fire", ClientElementCache.getElement(cole));
        cole.addTag("SmokeElement");
        // With an element tag present, the element is read from it ("SmokeElement" gives "smoke"),
        // and a null player still gives "fire".
        assertEquals("smoke", ClientElementCache.getElement(cole));
        assertEquals("fire", ClientElementCache.getElement(null));
    }

    @Test
    void choosingARaceReplacesOnlyTheRaceTags() {
        player.addTag("ElementalMaster");
        player.addTag("EarthElement");
        LineageAPI.setPlayerSpecies(player, "ancient_hypnobrai", true);
        // Races can add several tags, here Serpentine and AncientHypnobrai, while the element tags
        // stay.
        assertEquals(Set.of("ElementalMaster", "EarthElement", "Serpentine", "AncientHypnobrai"), player.getTags());
        LineageAPI.setPlayerSpecies(player, "ghost", true);
        // Choosing ghost drops both Serpentine tags and closes no submenu, unlike an element
        // choice.
        assertEquals(Set.of("ElementalMaster", "EarthElement", "Ghost"), player.getTags());
        assertFalse(LineageAPI.isSubMenuOpen(player));

        // These are branch ids rather than final species, and choosing them leaves the tags
        // untouched.
        for (String branch : new String[] {"ninjago_races", "serpentine", "oni", "dragon", "elemental_masters"}) {
            LineageAPI.setPlayerSpecies(player, branch, true);
        }
        assertEquals(Set.of("ElementalMaster", "EarthElement", "Ghost"), player.getTags());
    }

    // A fresh elemental master dies as the killer decides, respawns, and is asked whether he kept his powers.
    private boolean keepsPowers(boolean rule, BiConsumer<ServerPlayer, ServerPlayer> death) {
        // The game rule decides whether death by a player strips powers; each call uses fresh
        // players so earlier calls leave no tags behind.
        level.getGameRules().getRule(ModGameRules.RULE_LOSE_ELEMENTAL_POWERS_UPON_DEATH_BY_PLAYER).set(rule, server);
        ServerPlayer victim = join("Nya"), killer = join("Garmadon");
        LineageAPI.setPlayerSpecies(victim, "water_element", true);
        // At 1 health any positive damage kills, so each death callback only has to pick the
        // source of the kill.
        victim.setHealth(1);
        death.accept(victim, killer);
        assertTrue(victim.isDeadOrDying());
        // Respawns as a normal death, not an End exit, and checks the new player object, since
        // tags must be judged after the copy.
        ServerPlayer respawned = server.getPlayerList().respawn(victim, false);
        boolean kept = respawned.getTags().contains("WaterElement");
        assertEquals(kept, respawned.getTags().contains("ElementalMaster"));
        assertEquals(kept, victim.getTags().contains("WaterElement") && victim.getTags().contains("ElementalMaster"));
        // A victim who loses powers ends with an empty species id rather than a different one.
        assertEquals(kept ? "water_element" : "", LineageAPI.getPlayerSpecies(respawned));
        return kept;
    }

    @Test
    void aPlayerKilledByAnotherPlayerLosesHisPowers() {
        // Both a melee hit and an arrow owned by the killer count as death by a player.
        assertFalse(keepsPowers(true, (victim, killer) -> killer.attack(victim)));
        assertFalse(keepsPowers(true, (victim, killer) -> {
            Arrow arrow = EntityType.ARROW.create(level);
            arrow.setOwner(killer);
            victim.hurt(level.damageSources().arrow(arrow, killer), 5);
        }));
    }

    @Test
    void eachWayAPlayerCanBeTheKiller() {
        // the kill credit: the player hurt him, a zombie finished him
        assertFalse(keepsPowers(true, (victim, killer) -> {
            // Zero damage records the player as attacker without killing, so the zombie's 5 damage
            // lands the death.
            victim.hurt(level.damageSources().playerAttack(killer), 0);
            victim.hurt(level.damageSources().mobAttack(zombie(5, 0, 0)), 5);
        }));
        // the damage source's entity, once the kill credit has run out
        assertFalse(keepsPowers(true, (victim, killer) -> {
            victim.hurt(level.damageSources().thrown(EntityType.ARROW.create(level), killer), 5);
            victim.setLastHurtByPlayer(null);
            victim.setLastHurtByMob(null);
        }));
        // its direct entity
        assertFalse(keepsPowers(true, (victim, killer) -> victim.hurt(new DamageSource("generic", killer, null), 5)));
    }

    @Test
    void powersStayWithTheRuleOffOrANonPlayerKiller() {
        // With the rule off even a player kill keeps powers, and with it on a zombie kill keeps
        // them.
        assertTrue(keepsPowers(false, (victim, killer) -> killer.attack(victim)));
        assertTrue(keepsPowers(true, (victim, killer) -> victim.hurt(level.damageSources().mobAttack(zombie(5, 0, 0)), 5)));
    }
}
