/*
 * Switches a server player's Spinjitzu mode on or off, keeping all state in entity tags:
 * SpinjitzuActive marks the mode, KnowsSpinjitzu grants it, and a tag ending in Element names the
 * element. Turning it on makes the player invisible, adds long hidden speed, jump and invisibility
 * effects and a 4.0 step height, and spawns an owned visual entity. Turning it off reverses these,
 * discards the player's visuals nearby, and stops the Spinjitzu sounds for all players once nobody
 * keeps the mode. Unlike Airjitzu it needs no airborne check.
 */
package com.tellefen.wotem.network.handlers;

import com.tellefen.wotem.ModEntityTypes;
import com.tellefen.wotem.ModSounds;
import com.tellefen.wotem.entity.spinjitzu.SpinjitzuVisualEntity;
import com.mojang.logging.LogUtils;

import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.slf4j.Logger;

public class SpinjitzuToggleHandler {

    public static final Logger LOGGER = LogUtils.getLogger();

    public static void toggle(ServerPlayer player) {
        // Nothing happens while Airjitzu is active, which keeps the two modes exclusive.
        if (player.getTags().contains("AirjitzuActive")) return;

        if (player.getTags().contains("SpinjitzuActive")) {
            // --- AUS ---
            player.removeTag("SpinjitzuActive");
            // Both the invisible flag and the invisibility effect are cleared, since the on path
            // sets both.
            player.setInvisible(false);

            if (player.getAttribute(Attributes.STEP_HEIGHT) != null) {
                Objects.requireNonNull(player.getAttribute(Attributes.STEP_HEIGHT)).setBaseValue(0.6);
            }
            if (player.hasEffect(MobEffects.MOVEMENT_SPEED)) player.removeEffect(MobEffects.MOVEMENT_SPEED);
            if (player.hasEffect(MobEffects.INVISIBILITY)) player.removeEffect(MobEffects.INVISIBILITY);
            if (player.hasEffect(MobEffects.JUMP)) player.removeEffect(MobEffects.JUMP);

            // Only visuals this player owns within 32 blocks of its bounding box are discarded.
            player.level().getEntitiesOfClass(SpinjitzuVisualEntity.class, player.getBoundingBox().inflate(32.0),
                    e -> player.equals(e.getOwner())).forEach(Entity::discard);

            // The stop cuts every Spinjitzu sound a client hears: only once nobody is left in Spinjitzu
            if (player.level() instanceof ServerLevel serverLevel && serverLevel.getServer().getPlayerList().getPlayers().stream().noneMatch(p -> p.getTags().contains("SpinjitzuActive"))) {
                // The tag was removed above, so this player no longer counts in the noneMatch
                // check.
                ClientboundStopSoundPacket stopStart = new ClientboundStopSoundPacket(ModSounds.SPIN_START.get().getLocation(), SoundSource.PLAYERS);
                ClientboundStopSoundPacket stopLoop = new ClientboundStopSoundPacket(ModSounds.SPIN_LOOP.get().getLocation(), SoundSource.PLAYERS);
                for (ServerPlayer p : serverLevel.getServer().getPlayerList().getPlayers()) {
                    p.connection.send(stopStart);
                    p.connection.send(stopLoop);
                }
            }
        } else {
            // --- AN ---
            String element = null;
            // The element is read before the knowledge check, but it is not used until afterwards.
            // For example, FireElement gives fire.
            for (String tag : player.getTags()) {
                if (tag.endsWith("Element")) {
                    element = tag.replace("Element", "").toLowerCase();
                    break;
                }
            }

            // A player without KnowsSpinjitzu gets a message even when no element tag exists.
            if (!player.getTags().contains("KnowsSpinjitzu")) {
                player.sendSystemMessage(Component.literal("§cYou do not know Spinjitzu!"));
                return;
            }
            // Without an element tag the toggle ends silently and changes nothing.
            if (element == null) return;

            player.setInvisible(true);
            player.addTag("SpinjitzuActive");

            if (player.getAttribute(Attributes.STEP_HEIGHT) != null) {
                Objects.requireNonNull(player.getAttribute(Attributes.STEP_HEIGHT)).setBaseValue(4.0);
            }

            // The effects last 999999 ticks, about 13.9 hours, and the false flags hide their
            // particles and icons.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 999999, 1, false, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.JUMP, 999999, 3, false, false, false));
            player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 999999, 1, false, false, false));

            SpinjitzuVisualEntity entity = new SpinjitzuVisualEntity(ModEntityTypes.SPINJITZU_VISUAL.get(), player.level());
            // Linking the owner lets the off path find this entity again.
            entity.setOwner(player);
            entity.setElement(element);
            entity.setPos(player.getX(), player.getY(), player.getZ());
            player.level().addFreshEntity(entity);
        }
    }
}
