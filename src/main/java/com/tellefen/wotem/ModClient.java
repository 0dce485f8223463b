/*
 * Client-only entry point that wires the mod's rendering into the game. The constructor exposes a
 * config screen. The static subscribers register Curios renderers for Gi items, block entity and
 * entity renderers, particle sprite providers, and an extra player layer. Each registration reads
 * a supplier from ModBlockEntities, ModEntityTypes, ModParticles or ModItems, so it relies on
 * those registries being filled before these events fire.
 */
package com.tellefen.wotem;

import com.tellefen.wotem.block.temple_of_light.earth.TempleOfLightEarthBlockRenderer;
import com.tellefen.wotem.block.temple_of_light.fire.TempleOfLightFireBlockRenderer;
import com.tellefen.wotem.block.temple_of_light.ice.TempleOfLightIceBlockRenderer;
import com.tellefen.wotem.block.temple_of_light.life.TempleOfLightLifeBlockRenderer;
import com.tellefen.wotem.block.temple_of_light.lightning.TempleOfLightLightningBlockRenderer;
import com.tellefen.wotem.entity.airjitzu.AirjitzuRenderer;
import com.tellefen.wotem.entity.forbidden_spinjitzu.ForbiddenSpinjitzuHeadflamesLayer;
import com.tellefen.wotem.entity.spinjitzu.SpinjitzuRenderer;
import com.tellefen.wotem.item.gi_items.GiCuriosRenderer;
import com.tellefen.wotem.item.golden_weapons.ice.entity.ShurikenOfIceEntityRenderer;
import com.tellefen.wotem.particles.EarthParticle;
import com.tellefen.wotem.particles.FireParticle;
import com.tellefen.wotem.particles.IceParticle;
import com.tellefen.wotem.particles.LightningParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

/**
 * The client dist filter keeps this class from loading on a dedicated server, where the client
 * classes it references do not exist.
 */
@Mod(value = "wotem", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "wotem", value = Dist.CLIENT)
public class ModClient {
    public ModClient(ModContainer container) {
        // Supplies ConfigurationScreen as the factory for this mod's config screen.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Register a client-only curios renderer for every Gi piece.
        for (var byKit : ModItems.BY_TYPE.values()) {
            // BY_TYPE is a map of maps whose inner values are Gi items, so every Gi item of every
            // kit gets the renderer.
            for (var gi : byKit.values()) {
                CuriosRendererRegistry.register(gi.get(), GiCuriosRenderer::new);
            }
        }

        // Some client setup code
        ModMain.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Logs the signed-in user's name, which is only available on the client.
        ModMain.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }

    /**
     * Shares its event type with registerEntityRenderers below, and both subscribers run for the
     * same event: this one for block entities, the other for entities.
     */
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.TEMPLE_OF_LIGHT_EARTH_BLOCK_ENTITY.get(), TempleOfLightEarthBlockRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TEMPLE_OF_LIGHT_ICE_BLOCK_ENTITY.get(), TempleOfLightIceBlockRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TEMPLE_OF_LIGHT_FIRE_BLOCK_ENTITY.get(), TempleOfLightFireBlockRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.TEMPLE_OF_LIGHT_LIGHTNING_BLOCK_ENTITY.get(), TempleOfLightLightningBlockRenderer::new);
        // A block entity type without a line here gets no block entity renderer.
        event.registerBlockEntityRenderer(ModBlockEntities.TEMPLE_OF_LIGHT_LIFE_BLOCK_ENTITY.get(), TempleOfLightLifeBlockRenderer::new);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntityTypes.SHURIKEN_OF_ICE.get(), ShurikenOfIceEntityRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.SPINJITZU_VISUAL.get(), SpinjitzuRenderer::new);
        event.registerEntityRenderer(ModEntityTypes.AIRJITZU_VISUAL.get(), AirjitzuRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // registerSpriteSet hands each provider the sprite set loaded for that particle type, so
        // each particle needs its sprite definition.
        event.registerSpriteSet(ModParticles.EARTH_PARTICLE.get(), EarthParticle.Provider::new);
        event.registerSpriteSet(ModParticles.FIRE_PARTICLE.get(), FireParticle.Provider::new);
        event.registerSpriteSet(ModParticles.ICE_PARTICLE.get(), IceParticle.Provider::new);
        event.registerSpriteSet(ModParticles.LIGHTNING_PARTICLE.get(), LightningParticle.Provider::new);
    }

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // The game keeps a separate PlayerRenderer per skin model, so a layer added to only one
        // would not show for players using another.
        for (PlayerSkin.Model skinModel : PlayerSkin.Model.values()) {
            PlayerRenderer playerRenderer = event.getSkin(skinModel);
            // getSkin may return null for a model with no renderer, which is skipped instead of
            // failing.
            if (playerRenderer != null) {
                // Each layer is built around its own renderer, so it is tied to that model's
                // parent.
                playerRenderer.addLayer(new ForbiddenSpinjitzuHeadflamesLayer(playerRenderer));
            }
        }
    }
}
