/*
 * Checks what the client draws for the mod's visuals, worn gear, weapons, blocks and particles.
 * Setup happens on the server side (tags, key presses, equipment). Each render goes through the
 * client's dispatchers into the shared draws() buffer. The test then compares the recorded render
 * types, pose counts and GeckoLib's baked-model cache. render and renderItem end the open batch
 * before drawing, and drawnBones reads that same buffer, so it is only meaningful right after a
 * render call.
 */
package com.tellefen.wotem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;
import com.tellefen.lineage.api.LineageAPI;
import com.tellefen.wotem.entity.spinjitzu.SpinjitzuVisualEntity;
import com.tellefen.wotem.item.gi_items.GiItem;
import com.tellefen.wotem.item.golden_weapons.ice.entity.ShurikenOfIceEntity;
import com.tellefen.wotem.network.handlers.SpinjitzuToggleHandler;
import com.tellefen.wotem.particles.EarthParticle;
import com.tellefen.wotem.particles.FireParticle;
import com.tellefen.wotem.particles.IceParticle;
import com.tellefen.wotem.particles.LightningParticle;

import net.minecraft.client.CameraType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.GeckoLibCache;
import top.theillusivec4.curios.api.CuriosApi;

class RenderTest extends GameTest {
    /**
     * Builds an id in the mod's "wotem" namespace, used for every texture and model path below.
     */
    private static ResourceLocation wotem(String path) {
        return ResourceLocation.fromNamespaceAndPath("wotem", path);
    }

    // What the client draws for the entity it sees under the server entity's id.
    private List<RenderType> render(Entity entity) {
        draws().endBatch();
        // Draws at the origin with zero yaw and partial tick, so poses read later carry no
        // translation or entity turn. 0xF000F0 is the packed full-brightness light value.
        client.getEntityRenderDispatcher().render(client.level.getEntity(entity.getId()), 0, 0, 0, 0, 0, new PoseStack(), draws(), 0xF000F0);
        return draws().getDraws().stream().map(MultiBufferSource.Draw::renderType).toList();
    }

    /**
     * Reads the first stage of the raw animation currently set on the "spin_controller"
     * controller, from the GeckoLib manager kept under the entity's id. The entity must be a
     * GeoAnimatable and have that controller, or this throws.
     */
    private static RawAnimation.Stage playing(Entity seen) {
        GeoAnimatable animatable = (GeoAnimatable) seen;
        return animatable.getAnimatableInstanceCache().getManagerForId(seen.getId()).getAnimationControllers()
                .get("spin_controller").getCurrentRawAnimation().getAnimationStages().get(0);
    }

    private Entity visualOf(ServerPlayer owner) {
        // Visuals ride their owner, so the first entity whose vehicle is the owner is taken as the
        // visual; throws if there is none.
        return level.getAllEntities().stream().filter(e -> e.getVehicle() == owner).findFirst().orElseThrow();
    }

    @Test
    void theSpinjitzuVisualIsHiddenFromItsOwnerInFirstPersonOnly() {
        // Both tags are needed: the first lets the key start spinjitzu, the second picks the fire
        // texture asserted below.
        player.addTag("KnowsSpinjitzu");
        player.addTag("FireElement");
        press(ModKeybinds.SPINJITZU);
        Entity visual = visualOf(player);
        // In the default first-person view the owner's own visual contributes no draws at all.
        assertEquals(List.of(), render(visual));

        client.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        assertEquals(List.of(RenderType.entityCutoutNoCull(wotem("textures/elements/spinjitzu/fire_spinjitzu.png"))), render(visual));
        assertEquals(new RawAnimation.Stage("animation.spinjitzu.spin", true), playing(client.level.getEntity(visual.getId())));

        client.options.setCameraType(CameraType.FIRST_PERSON);
        // A second player's visual stays visible to this client even in first person; Kai is
        // placed 20 blocks away and toggled through the handler directly, then ticked once before
        // rendering.
        ServerPlayer kai = join("Kai");
        kai.setPos(20, 0, 0);
        kai.addTag("KnowsSpinjitzu");
        kai.addTag("IceElement");
        SpinjitzuToggleHandler.toggle(kai);
        tick(1);
        assertEquals(List.of(RenderType.entityCutoutNoCull(wotem("textures/elements/spinjitzu/ice_spinjitzu.png"))), render(visualOf(kai)));
    }

    @Test
    void theAirjitzuVisualIsDrawnTranslucentAndSpins() {
        player.addTag("KnowsAirjitzu");
        player.addTag("WindElement");
        press(ModKeybinds.AIRJITZU);
        Entity visual = visualOf(player);
        // Unlike spinjitzu, the airjitzu visual uses a translucent render type and is drawn here
        // without switching the camera.
        assertEquals(List.of(RenderType.entityTranslucent(wotem("textures/elements/airjitzu/wind_airjitzu.png"))), render(visual));
        assertEquals(new RawAnimation.Stage("animation.airjitzu.spin", true), playing(client.level.getEntity(visual.getId())));
    }

    /**
     * The default wide player skin, whose presence in a render means the player body itself was
     * drawn.
     */
    private static final RenderType STEVE = RenderType.entityCutoutNoCull(ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/player/wide/steve.png"));

    @Test
    void aSpinningPlayerIsNotDrawn() {
        ServerPlayer kai = join("Kai");
        player.addTag("KnowsSpinjitzu");
        player.addTag("EarthElement");
        press(ModKeybinds.SPINJITZU);
        // While spinning, the owner draws nothing, but another player beside him still draws
        // normally.
        assertEquals(List.of(), render(player));
        assertTrue(render(kai).contains(STEVE));
        press(ModKeybinds.SPINJITZU);
        assertTrue(render(player).contains(STEVE));
        // Stopping the spin leaves no visual riding the client's copy of the player.
        assertEquals(List.of(), client.player.getPassengers());

        // This visual is owned by Kai but only placed above him, not mounted, and Kai is still
        // expected to vanish, so ownership alone hides the player.
        SpinjitzuVisualEntity nearby = new SpinjitzuVisualEntity(ModEntityTypes.SPINJITZU_VISUAL.get(), level);
        nearby.setOwner(kai);
        nearby.setPos(kai.getX(), kai.getY() + 1, kai.getZ());
        level.addFreshEntity(nearby);
        assertEquals(List.of(), render(kai));
    }

    /**
     * The head-flame armor layer for the lightning element, chosen by the species set in the test
     * below.
     */
    private static final RenderType FLAMES = RenderType.armorCutoutNoCull(wotem("textures/elements/forbidden_spinjitzu/lightning_forbidden_spinjitzu_headflames.png"));

    @Test
    void theForbiddenScrollInEitherHandGivesHeadFlamesOfTheElement() {
        LineageAPI.setPlayerSpecies(player, "lightning_element", true);
        assertFalse(render(player).contains(FLAMES));
        // Each hand is tried alone and emptied again, so the check proves either hand is enough;
        // the hand name is the failure message.
        for (InteractionHand hand : InteractionHand.values()) {
            player.setItemInHand(hand, new ItemStack(ModItems.FORBIDDEN_SPINJITZU_SCROLL.get()));
            assertTrue(render(player).contains(FLAMES), hand.name());
            player.setItemInHand(hand, ItemStack.EMPTY);
        }
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.FORBIDDEN_SPINJITZU_SCROLL.get()));
        // With the scroll still held, invisibility must suppress the flame layer too.
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 100, 0));
        assertFalse(render(player).contains(FLAMES));
    }

    private void wear(Item gi) {
        // Puts the gi into index 0 of the "gi_slot" curio slot, replacing any gi worn before.
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("gi_slot", 0, new ItemStack(gi));
    }

    // Bones drawn with the render type: one vertex each.
    private int drawnBones(RenderType renderType) {
        // Sums pose counts over every draw with that render type, so the result is the number of
        // bones drawn, not the number of draws.
        return draws().getDraws().stream().filter(d -> d.renderType().equals(renderType)).mapToInt(d -> d.poses().size()).sum();
    }

    @Test
    void aWornGiIsDrawnWithItsWornModelAndTheHoodFollowsTheToggle() {
        GiItem dx = ModItems.gi("dx_gi", "fire").get(), trainee = ModItems.gi("trainee_gi", "fire").get();
        // A gi put into the "ring" slot must be refused, leaving no curios equipped at all.
        CuriosApi.getCuriosInventory(player).orElseThrow().setEquippedCurio("ring", 0, new ItemStack(dx));
        assertTrue(CuriosApi.getCuriosInventory(player).orElseThrow().findCurios(s -> true).isEmpty());

        wear(dx);
        RenderType worn = RenderType.armorCutoutNoCull(wotem("textures/elements/gi/dx/fire_dx_gi.png"));
        assertTrue(render(player).contains(worn));
        // With the hood up the dx gi draws 8 bones; toggling the hood hides the baked model's
        // armorHead bone, which drops the count to 7.
        assertEquals(8, drawnBones(worn));
        assertFalse(GeckoLibCache.getBakedModels().get(wotem("geo/player/suits/fire_dx_gi.geo.json")).getBone("armorHead").isHidden());

        press(ModKeybinds.HOOD_TOGGLE);
        // The result is discarded; the call only refills draws() for drawnBones on the next line.
        render(player);
        assertEquals(7, drawnBones(worn));
        assertTrue(GeckoLibCache.getBakedModels().get(wotem("geo/player/suits/fire_dx_gi.geo.json")).getBone("armorHead").isHidden());

        // Clearing the baked-model cache makes the next render load only the models it needs, so
        // the cache keys reveal which geo file was used.
        GeckoLibCache.getBakedModels().clear();
        wear(trainee);
        assertTrue(render(player).contains(RenderType.armorCutoutNoCull(wotem("textures/elements/gi/trainee/fire_trainee_gi.png"))));
        // The trainee gi uses one shared geo file for every element, while the texture still
        // carries the element name.
        assertEquals(List.of(wotem("geo/player/suits/trainee_gi.geo.json")), List.copyOf(GeckoLibCache.getBakedModels().keySet()));

        GeckoLibCache.getBakedModels().clear();
        // In a GUI slot the same gi is drawn as an item with plain entityCutout and its own item
        // geo model, not the worn one.
        assertEquals(List.of(RenderType.entityCutout(wotem("textures/elements/gi/dx/fire_dx_gi.png"))), renderItem(dx));
        assertEquals(List.of(wotem("geo/item/gi_items/dx_gi_item.geo.json")), List.copyOf(GeckoLibCache.getBakedModels().keySet()));
    }

    private List<RenderType> renderItem(Item item) {
        draws().endBatch();
        // Renders in the GUI display context at full brightness, with overlay and seed 0.
        client.getItemRenderer().renderStatic(new ItemStack(item), ItemDisplayContext.GUI, 0xF000F0, 0, new PoseStack(), draws(), client.level, 0);
        return draws().getDraws().stream().map(MultiBufferSource.Draw::renderType).toList();
    }

    @Test
    void armorTexturesFollowTheWornGi() {
        RenderType kendo = RenderType.armorCutoutNoCull(wotem("textures/elements/gi/kendo_armor/kendo_armor.png"));
        RenderType golden = RenderType.armorCutoutNoCull(wotem("textures/elements/gi/kendo_armor/golden_kendo_armor.png"));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.KENDO_HELMET.get()));
        assertTrue(render(player).contains(kendo));
        // A fire zx gi leaves the kendo helmet on its plain texture; only the life_golden variant
        // switches it to the golden one.
        wear(ModItems.gi("zx_gi", "fire").get());
        assertTrue(render(player).contains(kendo));
        wear(ModItems.gi("zx_gi", "life_golden").get());
        assertTrue(render(player).contains(golden));
        assertFalse(render(player).contains(kendo));

        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.RUGGED_CHESTPLATE.get()));
        ServerPlayer kai = join("Kai");
        kai.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.RUGGED_CHESTPLATE.get()));
        // Kai wears no gi and his rugged chestplate falls back to the fire texture, while the
        // player's ice_pink kimono selects the ice_pink texture.
        assertTrue(render(kai).contains(RenderType.armorCutoutNoCull(wotem("textures/elements/gi/rugged_armor/fire_rugged_armor.png"))));
        wear(ModItems.gi("elemental_kimono", "ice_pink").get());
        assertTrue(render(player).contains(RenderType.armorCutoutNoCull(wotem("textures/elements/gi/rugged_armor/ice_pink_rugged_armor.png"))));
    }

    @Test
    void goldenWeaponsAreDrawnTranslucentWithTheirTextures() {
        // Both shuriken items map to the single shuriken_of_ice texture.
        Map<Item, String> weapons = Map.of(ModItems.SWORD_OF_FIRE.get(), "sword_of_fire", ModItems.SCYTHE_OF_QUAKES.get(), "scythe_of_quakes",
                ModItems.SHURIKEN_OF_ICE.get(), "shuriken_of_ice", ModItems.SHURIKENS_OF_ICE.get(), "shuriken_of_ice",
                ModItems.NUNCHUCKS_OF_LIGHTNING.get(), "nunchucks_of_lightning");
        weapons.forEach((item, texture) -> assertEquals(List.of(RenderType.entityTranslucent(wotem("textures/item/" + texture + ".png"))), renderItem(item)));
    }

    @Test
    void aThrownShurikenIsDrawnTurnedByItsYawAndSpin() {
        // A yaw of 90 fixes the throw direction, which shows up as a -90 degree term in the
        // expected pose.
        player.setYRot(90);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SHURIKEN_OF_ICE.get()));
        player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        Entity shuriken = level.getAllEntities().stream().filter(ShurikenOfIceEntity.class::isInstance).findFirst().orElseThrow();
        // The pose is expected to be a Y rotation of spin minus 90 degrees, with spin growing 60
        // per tick. Tick 1 gives 60 - 90 = -30 degrees and tick 2 gives 120 - 90 = +30 degrees,
        // compared within 1e-4.
        for (int spin = 60; spin <= 120; spin += 60) {
            tick(1);
            assertEquals(List.of(RenderType.entityCutout(wotem("textures/item/shuriken_of_ice.png"))), render(shuriken));
            Matrix4f pose = draws().getDraws().get(0).poses().get(0);
            assertTrue(pose.equals(new Matrix4f().rotateY((float) Math.toRadians(spin - 90)), 1e-4f), spin + ": " + pose);
        }
    }

    @Test
    void eachTempleFloorIsDrawnWithItsOwnTexture() {
        Map<Block, String> floors = Map.of(ModBlocks.TEMPLE_OF_LIGHT_EARTH_BLOCK.get(), "earth", ModBlocks.TEMPLE_OF_LIGHT_FIRE_BLOCK.get(), "fire",
                ModBlocks.TEMPLE_OF_LIGHT_ICE_BLOCK.get(), "ice", ModBlocks.TEMPLE_OF_LIGHT_LIFE_BLOCK.get(), "life",
                ModBlocks.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK.get(), "lightning");
        floors.forEach((block, element) -> {
            BlockPos pos = new BlockPos(0, 64, 0);
            // Reuses one position for every block; flag 3 notifies neighbours and sends the change
            // to clients so the client block entity exists.
            level.setBlock(pos, block.defaultBlockState(), 3);
            draws().endBatch();
            client.getBlockEntityRenderDispatcher().render(client.level.getBlockEntity(pos), 0, new PoseStack(), draws());
            assertEquals(RenderType.entityCutout(wotem("textures/block/temple_of_light_" + element + ".png")), draws().getDraws().get(0).renderType());
        });
    }

    @Test
    void eachParticleTypeMakesItsOwnParticle() {
        Map<SimpleParticleType, Class<? extends Particle>> particles = Map.of(ModParticles.EARTH_PARTICLE.get(), EarthParticle.class,
                ModParticles.FIRE_PARTICLE.get(), FireParticle.class, ModParticles.ICE_PARTICLE.get(), IceParticle.class,
                ModParticles.LIGHTNING_PARTICLE.get(), LightningParticle.class);
        particles.forEach((type, particleClass) -> {
            // Each type is spawned at (1, 2, 3) with velocity (0.1, 0.2, 0.3), and both must
            // survive into the particle unchanged.
            Particle particle = assertInstanceOf(particleClass, client.particleEngine.createParticle(type, 1, 2, 3, 0.1, 0.2, 0.3));
            assertVec(1, 2, 3, particle.getPos());
            assertVec(0.1, 0.2, 0.3, particle.getVelocity());
            // The particle's sprite must be named after the particle type's own registry id, so no
            // two types share a sprite.
            assertEquals(net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(type), ((TextureSheetParticle) particle).getSprite().name());
        });
    }
}
