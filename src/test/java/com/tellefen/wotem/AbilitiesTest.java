/*
 * Drives the mod's key bindings through a running server and client. Each test grants tags such as
 * KnowsSpinjitzu plus an element tag and presses a key, which is one click and one tick. It then
 * checks tags, effects, attributes, spawned visual entities, and the packets recorded on each
 * player's connection. Spinjitzu and Airjitzu are tested for starting, refusal, mutual exclusion,
 * combat and damage. Further tests cover merging shurikens, syncing the hood toggle, and scrolls
 * teaching abilities.
 */
package com.tellefen.wotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.tellefen.wotem.client.ClientHoodCache;
import com.tellefen.wotem.entity.airjitzu.AirjitzuVisualEntity;
import com.tellefen.wotem.entity.spinjitzu.SpinjitzuVisualEntity;
import com.tellefen.wotem.network.packets.SyncHoodTogglePayload;

import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

class AbilitiesTest extends GameTest {
    private List<String> messages(ServerPlayer to) {
        // Text of each system chat message sent to the player, in send order. Refusals show up
        // here.
        return sent(to, ClientboundSystemChatPacket.class).stream().map(p -> p.content().getString()).toList();
    }

    private List<String> sounds(ServerPlayer to) {
        // Paths only, without the namespace, so sounds read "spinjitzu_start" while stop packets
        // below compare full ids such as "wotem:spinjitzu_start".
        return sent(to, ClientboundSoundPacket.class).stream().map(p -> p.sound().getLocation().getPath()).toList();
    }

    private <T extends Entity> List<T> all(Class<T> type) {
        return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    private Arrow arrow(double x, double y, double z, Vec3 motion) {
        Arrow arrow = EntityType.ARROW.create(level);
        arrow.setPos(x, y, z);
        arrow.setDeltaMovement(motion);
        level.addFreshEntity(arrow);
        return arrow;
    }

    @Test
    void spinjitzuKeyStartsAndStopsSpinjitzu() {
        ServerPlayer other = join("Kai");
        player.addTag("KnowsSpinjitzu");
        player.addTag("FireElement");

        // Speed amplifier 1 and Jump amplifier 3 are levels II and IV. Step height rises from the
        // default 0.6 to 4.0 while spinning.
        press(ModKeybinds.SPINJITZU);
        assertTrue(player.getTags().contains("SpinjitzuActive"));
        assertTrue(player.isInvisible());
        assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(3, player.getEffect(MobEffects.JUMP).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.INVISIBILITY));
        assertEquals(4.0, player.getAttribute(Attributes.STEP_HEIGHT).getValue());
        // The FireElement tag yields the element "fire". The visual rides the player and, one tick
        // later, sits 1.8 above the player's feet.
        SpinjitzuVisualEntity visual = all(SpinjitzuVisualEntity.class).get(0);
        assertEquals("fire", visual.getElement());
        assertSame(player, visual.getVehicle());
        assertEquals(player.getY() + 1.8, tickAnd(visual).getY(), 1e-6);
        assertEquals(List.of("spinjitzu_start"), sounds(player));
        // The press used one tick, so this makes 88 ticks since the start, by which the loop has
        // played once. One tick later the other player's list shows a second loop.
        tick(87);
        assertEquals(List.of("spinjitzu_start", "spinjitzu_loop"), sounds(player));
        tick(1);
        assertEquals(List.of("spinjitzu_start", "spinjitzu_loop", "spinjitzu_loop"), sounds(other));

        // Stopping clears every effect, restores step height, removes the visual, and sends both
        // players stop packets for the start and loop sounds, in that order.
        press(ModKeybinds.SPINJITZU);
        assertFalse(player.getTags().contains("SpinjitzuActive"));
        assertFalse(player.isInvisible());
        assertTrue(player.getActiveEffects().isEmpty());
        assertEquals(0.6, player.getAttribute(Attributes.STEP_HEIGHT).getValue());
        assertTrue(visual.isRemoved());
        assertTrue(all(SpinjitzuVisualEntity.class).isEmpty());
        for (ServerPlayer p : List.of(player, other)) {
            assertEquals(List.of("wotem:spinjitzu_start", "wotem:spinjitzu_loop"),
                    sent(p, ClientboundStopSoundPacket.class).stream().map(s -> s.name().toString()).toList());
        }
    }

    /**
     * Ticks before returning, so any value read from the result reflects one more tick.
     */
    private Entity tickAnd(Entity e) {
        tick(1);
        return e;
    }

    @Test
    void spinjitzuIsRefusedWithoutTheScrollOrAnElement() {
        // The knowledge check runs first: without KnowsSpinjitzu only the refusal is sent. With
        // the tag but no element tag the press is refused silently, so the message count stays at
        // 1.
        press(ModKeybinds.SPINJITZU);
        assertEquals(List.of("§cYou do not know Spinjitzu!"), messages(player));

        player.addTag("KnowsSpinjitzu");
        press(ModKeybinds.SPINJITZU);
        assertEquals(1, messages(player).size());
        assertFalse(player.getTags().contains("SpinjitzuActive"));
        assertTrue(player.getActiveEffects().isEmpty());
        assertTrue(all(SpinjitzuVisualEntity.class).isEmpty());
    }

    @Test
    void spinningDeflectsArrowsHurtsWhatIsNearOnACooldownAndDampsTheOwner() {
        player.addTag("KnowsSpinjitzu");
        player.addTag("IceElement");
        press(ModKeybinds.SPINJITZU);
        Zombie zombie = zombie(1.5, 0, 0);
        Zombie far = zombie(8, 0, 0);
        Arrow arrow = arrow(-1, 1, 0, new Vec3(1, 0, 0));
        player.setDeltaMovement(new Vec3(1, 0, 0));

        tick(1);
        // After one tick the arrow flying in along +x is turned to (0, 0, 1.5), which is sideways
        // and half again as fast. The owner's x speed is damped from 1 to 0.95, and that value is
        // sent to the player's client.
        assertVec(0, 0, 1.5, arrow.getDeltaMovement());
        assertEquals(0.95, player.getDeltaMovement().x, 1e-9);
        List<ClientboundSetEntityMotionPacket> motions = sent(player, ClientboundSetEntityMotionPacket.class);
        assertVec(0.95, 0, 0, motions.get(motions.size() - 1).movement());
        // The zombie 1.5 blocks away drops from 20 to 18 with the player credited. The one 8
        // blocks away is out of reach.
        assertEquals(18, zombie.getHealth());
        assertSame(player, zombie.getKillCredit());
        assertEquals(20, far.getHealth());
        // No hit lands for the next 10 ticks. The 11th tick brings the second one, 18 to 16.
        tick(10);
        assertEquals(18, zombie.getHealth());
        tick(1);
        assertEquals(16, zombie.getHealth());

        // With Strength I, the next hit 11 ticks later takes 10: 16 to 6.
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 600, 0));
        tick(11);
        assertEquals(6, zombie.getHealth());
    }

    @Test
    void aVisualWhoseOwnerIsGoneRemovesItself() {
        ServerPlayer other = join("Cole");
        SpinjitzuVisualEntity visual = new SpinjitzuVisualEntity(ModEntityTypes.SPINJITZU_VISUAL.get(), level);
        visual.setOwner(other);
        level.addFreshEntity(visual);
        tick(1);
        assertFalse(visual.isRemoved());
        other.discard();
        tick(1);
        assertTrue(visual.isRemoved());
    }

    @Test
    void airjitzuKeyLiftsAPlayerInTheAirAndLandsHim() {
        player.addTag("KnowsAirjitzu");
        player.addTag("LightningElement");
        Zombie zombie = zombie(1, 0, 0);
        Arrow arrow = arrow(0, 1, -1, new Vec3(0, 1, 0));

        press(ModKeybinds.AIRJITZU);
        assertTrue(player.getTags().contains("AirjitzuActive"));
        // Levitation amplifier 9, which is level X, holds the player up. Speed, jump and step
        // height match Spinjitzu.
        assertEquals(9, player.getEffect(MobEffects.LEVITATION).getAmplifier());
        assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(3, player.getEffect(MobEffects.JUMP).getAmplifier());
        assertEquals(4.0, player.getAttribute(Attributes.STEP_HEIGHT).getValue());
        AirjitzuVisualEntity visual = all(AirjitzuVisualEntity.class).get(0);
        assertEquals("lightning", visual.getElement());
        assertSame(player, visual.getVehicle());
        assertEquals(List.of("airjitzu_start"), sounds(player));
        // Damping applies each tick: a vertical speed of 1 becomes 0.95^24 ≈ 0.292 after 24 ticks,
        // as the last motion packet shows. The loop sound has already started within this time.
        player.setDeltaMovement(new Vec3(0, 1, 0));
        tick(24);
        List<ClientboundSetEntityMotionPacket> motions = sent(player, ClientboundSetEntityMotionPacket.class);
        assertVec(0, Math.pow(0.95, 24), 0, motions.get(motions.size() - 1).movement());
        assertEquals(List.of("airjitzu_start", "airjitzu_loop"), sounds(player));
        // The arrow is turned aside as in Spinjitzu, but the zombie 1 block away keeps all 20
        // health.
        assertVec(0, 0, 1.5, arrow.getDeltaMovement());
        assertEquals(20, zombie.getHealth());

        press(ModKeybinds.AIRJITZU);
        assertFalse(player.getTags().contains("AirjitzuActive"));
        assertTrue(player.getActiveEffects().isEmpty());
        assertEquals(0.6, player.getAttribute(Attributes.STEP_HEIGHT).getValue());
        assertTrue(visual.isRemoved());
        assertEquals(List.of("wotem:airjitzu_start", "wotem:airjitzu_loop"),
                sent(player, ClientboundStopSoundPacket.class).stream().map(s -> s.name().toString()).toList());
    }

    @Test
    void airjitzuIsRefusedOnTheGroundOrWithoutTheScroll() {
        // The player lacks KnowsAirjitzu for both presses, yet the first message is about the
        // ground. So the on-ground check comes before the knowledge check.
        player.addTag("FireElement");
        player.setOnGround(true);
        press(ModKeybinds.AIRJITZU);
        player.setOnGround(false);
        press(ModKeybinds.AIRJITZU);
        assertEquals(List.of("§cYou must be in the air to use Airjitzu!", "§cYou do not know Airjitzu!"), messages(player));
        assertFalse(player.getTags().contains("AirjitzuActive"));
        assertTrue(all(AirjitzuVisualEntity.class).isEmpty());
    }

    @Test
    void neitherAbilityStartsWhileTheOtherIsOn() {
        // While Spinjitzu is on, the Airjitzu press is ignored. After swapping, the Spinjitzu
        // press is ignored and spawns no visual.
        player.addTag("KnowsSpinjitzu");
        player.addTag("KnowsAirjitzu");
        player.addTag("WaterElement");
        press(ModKeybinds.SPINJITZU);
        press(ModKeybinds.AIRJITZU);
        assertFalse(player.getTags().contains("AirjitzuActive"));
        assertTrue(player.getTags().contains("SpinjitzuActive"));

        press(ModKeybinds.SPINJITZU);
        press(ModKeybinds.AIRJITZU);
        press(ModKeybinds.SPINJITZU);
        assertTrue(player.getTags().contains("AirjitzuActive"));
        assertFalse(player.getTags().contains("SpinjitzuActive"));
        assertTrue(all(SpinjitzuVisualEntity.class).isEmpty());
    }

    @Test
    void noAttacksByOrOnAPlayerInEitherAbility() {
        ServerPlayer other = join("Jay");
        player.addTag("KnowsSpinjitzu");
        player.addTag("KnowsAirjitzu");
        player.addTag("EarthElement");
        Zombie zombie = zombie(10, 0, 0);
        // For each ability: start it, try a hit each way, then stop it. Neither the player's punch
        // nor Jay's lands. Once both are off, a bare-hand punch takes the zombie from 20 to 19.
        for (net.minecraft.client.KeyMapping key : List.of(ModKeybinds.SPINJITZU, ModKeybinds.AIRJITZU)) {
            press(key);
            player.attack(zombie);
            other.attack(player);
            assertEquals(20, zombie.getHealth());
            assertEquals(20, player.getHealth());
            press(key);
        }
        player.attack(zombie);
        assertEquals(19, zombie.getHealth());
    }

    @Test
    void damageEndsEitherAbility() {
        player.addTag("KnowsSpinjitzu");
        player.addTag("KnowsAirjitzu");
        player.addTag("FireElement");
        Zombie zombie = zombie(10, 0, 0);
        press(ModKeybinds.SPINJITZU);
        // A 3-point mob hit still lands (20 to 17) and ends Spinjitzu, making the player visible
        // again. The same hit ends Airjitzu and removes its levitation.
        player.hurt(level.damageSources().mobAttack(zombie), 3);
        assertFalse(player.getTags().contains("SpinjitzuActive"));
        assertFalse(player.isInvisible());
        assertEquals(17, player.getHealth());

        press(ModKeybinds.AIRJITZU);
        player.hurt(level.damageSources().mobAttack(zombie), 3);
        assertFalse(player.getTags().contains("AirjitzuActive"));
        assertFalse(player.hasEffect(MobEffects.LEVITATION));
    }

    private void hands(Item main, Item off) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(main));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(off));
        press(ModKeybinds.SHURIKEN_TOGGLE);
    }

    private void assertHands(Item main, Item off) {
        assertEquals(main, player.getMainHandItem().getItem());
        assertEquals(off, player.getOffhandItem().getItem());
    }

    @Test
    void shurikenKeyMergesAndSplitsTheShurikens() {
        Item single = ModItems.SHURIKEN_OF_ICE.get(), pair = ModItems.SHURIKENS_OF_ICE.get();
        // Two single shurikens merge into the pair in the main hand, freeing the off hand, and a
        // second press splits them back. A pair held only in the off hand also splits into both
        // hands. A lone single, or a pair beside another item, is left as it is.
        hands(single, single);
        assertHands(pair, Items.AIR);
        press(ModKeybinds.SHURIKEN_TOGGLE);
        assertHands(single, single);
        hands(Items.AIR, pair);
        assertHands(single, single);
        hands(single, Items.AIR);
        assertHands(single, Items.AIR);
        hands(pair, ModItems.SWORD_OF_FIRE.get());
        assertHands(pair, ModItems.SWORD_OF_FIRE.get());
    }

    @Test
    void hoodKeyTogglesTheHoodForThePlayerAndThoseWhoSeeHim() {
        ServerPlayer watcher = join("Zane");
        // One press sets the HoodToggle tag, updates the client's hood cache, and sends both the
        // player and the watcher a payload carrying the player's id and true. A player who joins
        // later receives it on joining. The second press clears both the tag and the cache.
        press(ModKeybinds.HOOD_TOGGLE);
        assertTrue(player.getTags().contains("HoodToggle"));
        assertTrue(ClientHoodCache.isHoodHidden(client.player));
        for (ServerPlayer p : List.of(player, watcher)) {
            assertTrue(sent(p, ClientboundCustomPayloadPacket.class).contains(new ClientboundCustomPayloadPacket(new SyncHoodTogglePayload(player.getId(), true))));
        }

        ServerPlayer late = join("Lloyd");
        assertTrue(sent(late, ClientboundCustomPayloadPacket.class).contains(new ClientboundCustomPayloadPacket(new SyncHoodTogglePayload(player.getId(), true))));

        press(ModKeybinds.HOOD_TOGGLE);
        assertFalse(player.getTags().contains("HoodToggle"));
        assertFalse(ClientHoodCache.isHoodHidden(client.player));
    }

    @Test
    void scrollsTeachTheirAbility() {
        player.addTag("WindElement");
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SPINJITZU_SCROLL.get()));
        // Using a scroll from either hand teaches its ability, shown by that ability starting on
        // the next press. Spinjitzu is stopped first because the two never run together.
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        press(ModKeybinds.SPINJITZU);
        assertTrue(player.getTags().contains("SpinjitzuActive"));
        press(ModKeybinds.SPINJITZU);

        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.AIRJITZU_SCROLL.get()));
        player.gameMode.useItem(player, level, player.getOffhandItem(), InteractionHand.OFF_HAND);
        press(ModKeybinds.AIRJITZU);
        assertTrue(player.getTags().contains("AirjitzuActive"));
    }
}
