/*
 * Checks the golden weapons' melee effects, the thrown ice shuriken's flight, return and fallback
 * drop, and the Tree of Balance core's growth and resin harvest. hit equips a weapon in the main
 * hand and attacks. throwShuriken uses a shuriken and returns the entity it spawned. useOnCore
 * right-clicks the core block and returns whatever is in the hand afterwards. Zombies stand on the
 * x axis at y 0 and the shuriken flies along z, so health and motion checks can name exact values.
 */
package com.tellefen.wotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.tellefen.wotem.block.tree_of_balance.TreeOfBalanceCoreBlock;
import com.tellefen.wotem.item.golden_weapons.ice.entity.ShurikenOfIceEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

class WeaponsTest extends GameTest {
    private Zombie sturdyZombie(double x, double z) {
        // Raises max health to 100 and refills it, so two weapon hits can land without killing.
        Zombie zombie = zombie(x, 0, z);
        zombie.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100);
        zombie.setHealth(100);
        return zombie;
    }

    private void hit(Item weapon, LivingEntity target) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(weapon));
        player.attack(target);
    }

    private static void assertEffect(LivingEntity entity, Holder<MobEffect> effect, int amplifier, int duration) {
        // getEffect returns null when the effect is missing, so an absent effect fails here with a
        // NullPointerException rather than an assertion message.
        MobEffectInstance instance = entity.getEffect(effect);
        assertEquals(amplifier, instance.getAmplifier());
        assertEquals(duration, instance.getDuration());
    }

    @Test
    void swordOfFireBurnsWhatItHits() {
        Zombie zombie = zombie(1, 0, 0);
        hit(ModItems.SWORD_OF_FIRE.get(), zombie);
        assertEquals(20 - 8 - 6, zombie.getHealth());
        assertEquals(200, zombie.getRemainingFireTicks());
    }

    @Test
    void scytheOfQuakesMarksThenQuakes() {
        // Targets sit 1, 2, 4 and 7 blocks along x from the player, so near, further and far are
        // 1, 3 and 6 blocks from the struck zombie.
        Zombie target = sturdyZombie(1, 0), near = sturdyZombie(2, 0), further = sturdyZombie(4, 0), far = sturdyZombie(7, 0);
        hit(ModItems.SCYTHE_OF_QUAKES.get(), target);
        assertEquals(100 - 14 - 6, target.getHealth());
        assertEquals(1, target.getPersistentData().getInt("wotem_quake_stacks"));
        // The first hit only marks: one quake stack, a 0.2 upward knock, and no damage to
        // neighbours.
        assertVec(0, 0.2, 0, target.getDeltaMovement());
        assertEquals(100, near.getHealth());

        tick(10);
        hit(ModItems.SCYTHE_OF_QUAKES.get(), target);
        // The second hit 10 ticks later does more damage (10 instead of 6 in its second term) and
        // consumes the stacks back to 0.
        assertEquals(80 - 14 - 10, target.getHealth());
        assertEquals(0, target.getPersistentData().getInt("wotem_quake_stacks"));
        assertVec(0, 0.2, 0, target.getDeltaMovement());
        assertEquals(94, near.getHealth());
        // The quake hits near for 6 and pushes it (1.8, 0.6, 0); further, three blocks away, gets
        // only 0.6 along x; far and the player are untouched.
        assertVec(1.8, 0.6, 0, near.getDeltaMovement());
        assertVec(0.6, 0.6, 0, further.getDeltaMovement());
        assertEquals(100, far.getHealth());
        assertEquals(20, player.getHealth());
    }

    @Test
    void shurikensOfIceFreezeWhatTheyHit() {
        for (Item shuriken : List.of(ModItems.SHURIKEN_OF_ICE.get(), ModItems.SHURIKENS_OF_ICE.get())) {
            Zombie zombie = zombie(1, 0, 0);
            hit(shuriken, zombie);
            assertEquals(20 - 8 - 6, zombie.getHealth());
            // Both shuriken items, held or paired, apply amplifier-255 slowness and weakness for
            // 200 ticks on a melee hit.
            assertEffect(zombie, MobEffects.MOVEMENT_SLOWDOWN, 255, 200);
            assertEffect(zombie, MobEffects.WEAKNESS, 255, 200);
        }
    }

    @Test
    void nunchucksMarkThenStrikeLightning() {
        Zombie zombie = sturdyZombie(1, 0);
        hit(ModItems.NUNCHUCKS_OF_LIGHTNING.get(), zombie);
        assertEquals(100 - 9 - 5, zombie.getHealth());
        assertEffect(zombie, MobEffects.GLOWING, 0, 160);
        assertEffect(zombie, MobEffects.MOVEMENT_SLOWDOWN, 0, 160);
        // The first nunchuck hit only marks the target; no lightning bolt exists yet.
        assertTrue(level.getAllEntities().stream().noneMatch(LightningBolt.class::isInstance));

        tick(10);
        hit(ModItems.NUNCHUCKS_OF_LIGHTNING.get(), zombie);
        assertEquals(86 - 9 - 5, zombie.getHealth());
        LightningBolt bolt = level.getAllEntities().stream().filter(LightningBolt.class::isInstance).map(LightningBolt.class::cast).findFirst().orElseThrow();
        // The second hit calls the bolt down at the zombie's position (1, 0, 0) and upgrades
        // slowness to amplifier 1 for 100 ticks.
        assertVec(1, 0, 0, bolt.position());
        assertEffect(zombie, MobEffects.MOVEMENT_SLOWDOWN, 1, 100);
        // Glowing reads 150, which is the first hit's 160 less the 10 ticks waited, so the second
        // hit does not renew it.
        assertEffect(zombie, MobEffects.GLOWING, 0, 150);
    }

    private ShurikenOfIceEntity throwShuriken(InteractionHand hand) {
        player.setItemInHand(hand, new ItemStack(ModItems.SHURIKEN_OF_ICE.get()));
        player.gameMode.useItem(player, level, player.getItemInHand(hand), hand);
        // Takes the last shuriken in the level's entity list, which the tests treat as the one
        // just thrown.
        return level.getAllEntities().stream().filter(ShurikenOfIceEntity.class::isInstance).map(ShurikenOfIceEntity.class::cast).reduce((first, last) -> last).orElseThrow();
    }

    @Test
    void aThrownShurikenHitsTurnsBackAndReturnsToTheHand() {
        Zombie zombie = zombie(0, 0, 5);
        ShurikenOfIceEntity shuriken = throwShuriken(InteractionHand.MAIN_HAND);
        // Throwing empties the hand; the item is expected back only when the shuriken returns.
        assertTrue(player.getMainHandItem().isEmpty());
        assertVec(0, player.getEyeY() - 0.1, 0, shuriken.position());
        // It spawns at the player's feet x and z, 0.1 below eye height, moving 2.5 per tick toward
        // +z where the zombie stands.
        assertVec(0, 0, 2.5, shuriken.getDeltaMovement());

        tick(2);
        assertEquals(20, zombie.getHealth());
        // After 2 ticks it has slowed to 1.5 and not reached the zombie five blocks away.
        assertVec(0, 0, 1.5, shuriken.getDeltaMovement());
        tick(1);
        assertSame(player, zombie.getKillCredit());
        assertEffect(zombie, MobEffects.MOVEMENT_SLOWDOWN, 255, 200);
        assertEffect(zombie, MobEffects.WEAKNESS, 255, 200);
        // On the third tick it hits, crediting the player, and turns back at speed 3 with negative
        // z.
        assertEquals(3, shuriken.getDeltaMovement().length(), 1e-6);
        assertTrue(shuriken.getDeltaMovement().z < 0);

        tick(2);
        assertTrue(shuriken.isRemoved());
        // Two ticks later it is back and removed; the zombie lost 6 health and the item is in the
        // hand again.
        assertEquals(14, zombie.getHealth());
        assertEquals(ModItems.SHURIKEN_OF_ICE.get(), player.getMainHandItem().getItem());
    }

    @Test
    void aShurikenTurnsBackAtABlockAfterTwentyFiveBlocksOrSixtyTicks() {
        // Bedrock four blocks out lies in the shuriken's path, and it must turn back within two
        // ticks.
        level.setBlock(new BlockPos(0, 1, 4), Blocks.BEDROCK.defaultBlockState(), 3);
        ShurikenOfIceEntity blocked = throwShuriken(InteractionHand.MAIN_HAND);
        tick(2);
        assertTrue(blocked.getDeltaMovement().z < 0);
        // The wait lets the blocked shuriken return before the block is cleared for the range
        // check.
        tick(5);
        level.setBlock(new BlockPos(0, 1, 4), Blocks.AIR.defaultBlockState(), 3);

        ShurikenOfIceEntity far = throwShuriken(InteractionHand.MAIN_HAND);
        tick(15);
        // Without obstacles it is still outgoing after 15 ticks and reverses on the 16th.
        assertTrue(far.getDeltaMovement().z > 0);
        tick(1);
        assertTrue(far.getDeltaMovement().z < 0);
        tick(30);

        ShurikenOfIceEntity lasting = throwShuriken(InteractionHand.MAIN_HAND);
        for (int t = 1; t <= 61; t++) {
            tick(1);
            // Moving the player to stay 5 blocks behind keeps the shuriken near its thrower, so
            // only the 60-tick limit can turn it: outgoing through tick 60, returning at 61.
            player.setPos(0, 0, lasting.getZ() - 5);
            assertEquals(t <= 60, lasting.getDeltaMovement().z > 0, "tick " + t);
        }
    }

    @Test
    void aReturningShurikenFillsAFreeSlotOrDropsWhenTheHandsAndInventoryAreFull() {
        throwShuriken(InteractionHand.OFF_HAND);
        tick(30);
        // A shuriken thrown from the off hand returns to the off hand.
        assertEquals(ModItems.SHURIKEN_OF_ICE.get(), player.getOffhandItem().getItem());

        throwShuriken(InteractionHand.MAIN_HAND);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SWORD_OF_FIRE.get()));
        tick(30);
        // With the main hand refilled, the return goes to the first free inventory slot, index 1,
        // since index 0 is the selected main-hand slot.
        assertEquals(ModItems.SHURIKEN_OF_ICE.get(), player.getInventory().items.get(1).getItem());

        player.getInventory().items.replaceAll(s -> new ItemStack(ModItems.SWORD_OF_FIRE.get()));
        // Every slot but the throwing one is filled, and that one is filled after the throw, so
        // the shuriken has nowhere to go and must drop as an item.
        player.getInventory().items.set(0, ItemStack.EMPTY);
        throwShuriken(InteractionHand.MAIN_HAND);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SWORD_OF_FIRE.get()));
        tick(30);
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(ModItems.SHURIKEN_OF_ICE.get())));
    }

    @Test
    void aCreativeThrowerKeepsHisShurikenAndGetsNoneBack() {
        player.getAbilities().instabuild = true;
        ShurikenOfIceEntity shuriken = throwShuriken(InteractionHand.MAIN_HAND);
        // In creative the throw leaves the stack at 1, and the returning shuriken is removed
        // without adding a second copy anywhere.
        assertEquals(1, player.getMainHandItem().getCount());
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        tick(30);
        assertTrue(shuriken.isRemoved());
        assertTrue(player.getMainHandItem().isEmpty());
        assertTrue(player.getInventory().items.stream().allMatch(ItemStack::isEmpty));
    }

    /**
     * Fixed position of the core block shared by the tree tests; each test places the block there
     * itself.
     */
    private final BlockPos core = new BlockPos(0, 64, 3);

    private int stage() {
        // Reads the growth stage from the core's STAGES block-state property.
        return level.getBlockState(core).getValue(TreeOfBalanceCoreBlock.STAGES);
    }

    private ItemStack useOnCore(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(core.getCenter(), core));
        return player.getMainHandItem();
    }

    @Test
    void theTreeOfBalanceGrowsOnRandomTicksAndBoneMealUpToEight() {
        level.setBlock(core, ModBlocks.TREE_OF_BALANCE_CORE.get().defaultBlockState(), 3);
        for (int i = 1; i <= 9; i++) {
            // Each random tick adds one stage, so after 9 ticks the stage reads 1 through 8 and
            // then stays at 8.
            level.randomTick(core);
            assertEquals(Math.min(i, 8), stage());
        }
        ItemStack boneMeal = useOnCore(new ItemStack(Items.BONE_MEAL, 64));
        // Bone meal on a fully grown core is not consumed.
        assertEquals(64, boneMeal.getCount());

        level.setBlock(core, ModBlocks.TREE_OF_BALANCE_CORE.get().defaultBlockState(), 3);
        // Seeding the level random and a copy with 7 lets the loop predict growth. The test
        // assumes each bone-meal use consumes one item and draws one nextFloat, with a 5% chance
        // to grow.
        level.getRandom().setSeed(7);
        RandomSource expected = RandomSource.create(7);
        int grown = 0, used = 0;
        for (int i = 0; i < 100; i++) {
            // Draws are mirrored only while the prediction is below stage 8, since a grown core is
            // expected neither to use bone meal nor to draw.
            if (grown < 8) {
                used++;
                if (expected.nextFloat() < 0.05f) grown++;
            }
            boneMeal = useOnCore(boneMeal.isEmpty() ? new ItemStack(Items.BONE_MEAL, 64) : boneMeal);
        }
        // Some uses must fail to grow, and the final stage must equal the predicted number of
        // successes.
        assertTrue(grown > 0 && grown < used);
        assertEquals(grown, stage());
    }

    @Test
    void aGlassBottleTakesAmberResinFromAGrownTree() {
        level.setBlock(core, ModBlocks.TREE_OF_BALANCE_CORE.get().defaultBlockState().setValue(TreeOfBalanceCoreBlock.STAGES, 3), 3);
        ItemStack bottles = useOnCore(new ItemStack(Items.GLASS_BOTTLE, 4));
        // A bottle on a stage-3 core takes two stages, uses one bottle, and puts the resin in the
        // first free slot, index 1.
        assertEquals(1, stage());
        assertEquals(3, bottles.getCount());
        assertEquals(ModItems.AMBER_RESIN_BOTTLE.get(), player.getInventory().items.get(1).getItem());

        useOnCore(bottles);
        // At stage 1 the core is not grown enough, so nothing changes.
        assertEquals(1, stage());
        assertEquals(3, bottles.getCount());

        level.setBlock(core, ModBlocks.TREE_OF_BALANCE_CORE.get().defaultBlockState().setValue(TreeOfBalanceCoreBlock.STAGES, 2), 3);
        player.getAbilities().instabuild = true;
        player.getInventory().items.replaceAll(s -> new ItemStack(ModItems.SWORD_OF_FIRE.get()));
        useOnCore(bottles);
        // In creative the bottle is kept, and with a full inventory the resin drops as an item
        // entity while the stage still falls by two.
        assertEquals(0, stage());
        assertEquals(3, bottles.getCount());
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(ModItems.AMBER_RESIN_BOTTLE.get())));
    }
}
