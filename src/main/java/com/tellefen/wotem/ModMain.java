/*
 * Entry point of the mod: the loader constructs this class, which attaches every deferred register
 * to the mod event bus, runs the species setup calls and hooks two mod-bus listeners plus this
 * instance on the game bus. Common setup later builds the species tree on the main thread by
 * nesting elements and races under their parent species. Payload registration wires four
 * client-to-server toggle packets to their handlers and two server-to-client sync packets that
 * update per-player client caches for hood visibility and element.
 */
package com.tellefen.wotem;

import com.tellefen.wotem.client.ClientElementCache;
import com.tellefen.wotem.client.ClientHoodCache;
import com.tellefen.wotem.network.handlers.AirjitzuToggleHandler;
import com.tellefen.wotem.network.handlers.HoodToggleHandler;
import com.tellefen.wotem.network.handlers.ShurikenToggleHandler;
import com.tellefen.wotem.network.handlers.SpinjitzuToggleHandler;
import com.tellefen.wotem.network.packets.AirjitzuTogglePayload;
import com.tellefen.wotem.network.packets.HoodTogglePayload;
import com.tellefen.wotem.network.packets.ShurikenTogglePayload;
import com.tellefen.wotem.network.packets.SpinjitzuTogglePayload;
import com.tellefen.wotem.network.packets.SyncHoodTogglePayload;
import com.tellefen.wotem.network.packets.SyncPlayerElementPayload;
import com.tellefen.wotem.species.ElementSpecies;
import com.tellefen.wotem.species.NinjagoRaces;
import com.mojang.logging.LogUtils;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.slf4j.Logger;

/**
 * The loader finds this class through the annotation and constructs it once, matching MODID
 * against the mod's metadata.
 */
@Mod(ModMain.MODID)
public class ModMain {
    /**
     * Namespace for every register of the mod; ModMaterials passes it to its DeferredRegister.
     */
    public static final String MODID = "wotem";
    public static final Logger LOGGER = LogUtils.getLogger();



    /**
     * Both arguments are supplied by the loader; the mod bus here carries lifecycle and registry
     * events, unlike the game bus used below.
     */
    public ModMain(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPayloads);

        // Each deferred register has to be attached to the mod bus during construction so it is
        // present when the registry events fire; attaching one later would leave its entries
        // unregistered.
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);

        ModItems.ITEMS.register(modEventBus);
        ModItems.registerTempleFloorItems();

        ModEntityTypes.ENTITY_TYPES.register(modEventBus);

        ModParticles.PARTICLES.register(modEventBus);

        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        ModSounds.SOUNDS.register(modEventBus);

        // These run in the constructor, so they have finished before the enqueued setup work below
        // calls get() on ELEMENTAL_MASTERS, NINJAGO_RACES and their children.
        ElementSpecies.init();
        NinjagoRaces.init();

        ModMaterials.ARMOR_MATERIALS.register(modEventBus);

        // Subscribes this instance to the game bus so the @SubscribeEvent method onServerStarting
        // is called; the mod-bus listeners added above are not reached this way.
        NeoForge.EVENT_BUS.register(this);

    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, so the
        // game rules and the subspecies links below are made in order without racing other mods.
        event.enqueueWork(() -> {
            ModGameRules.register();

            // Twenty-three element species are attached as children of ELEMENTAL_MASTERS, one
            // addSubspecies call each.
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.EARTH_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.FIRE_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.ICE_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.LIGHTNING_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.LIFE_ELEMENT.get());

            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.AMBER_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.CREATION_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.DARKNESS_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.DESTRUCTION_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.FORM_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.GRAVITY_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.LIGHT_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.METAL_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.MIND_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.NATURE_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.POISON_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.SHADOW_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.SMOKE_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.SOUND_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.SPEED_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.TIME_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.WATER_ELEMENT.get());
            ElementSpecies.ELEMENTAL_MASTERS.get().addSubspecies(ElementSpecies.WIND_ELEMENT.get());

            // Nine races become direct children of NINJAGO_RACES; the calls after this block nest
            // further species under DRAGON, ONI and SERPENTINE, giving a deeper level such as
            // NINJAGO_RACES to SERPENTINE to ANACONDRAI.
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.NINJAGIAN.get());
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.SERPENTINE.get());
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.ONI.get());
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.DRAGON.get());
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.ONI_DRAGON.get());
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.SKULKIN.get());
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.GHOST.get());
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.ANDROID.get());
            NinjagoRaces.NINJAGO_RACES.get().addSubspecies(NinjagoRaces.DJINN.get());

            NinjagoRaces.DRAGON.get().addSubspecies(NinjagoRaces.PURE_DRAGON.get());
            NinjagoRaces.DRAGON.get().addSubspecies(NinjagoRaces.HUMAN_DRAGON.get());

            NinjagoRaces.ONI.get().addSubspecies(NinjagoRaces.PURE_ONI.get());
            NinjagoRaces.ONI.get().addSubspecies(NinjagoRaces.HUMAN_ONI.get());

            // Each serpentine tribe is added together with its ancient form, six pairs and twelve
            // children of SERPENTINE in all.
            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.ANACONDRAI.get());
            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.ANCIENT_ANACONDRAI.get());

            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.HYPNOBRAI.get());
            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.ANCIENT_HYPNOBRAI.get());

            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.VENOMARI.get());
            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.ANCIENT_VENOMARI.get());

            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.FANGPYRE.get());
            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.ANCIENT_FANGPYRE.get());

            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.CONSTRICTAI.get());
            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.ANCIENT_CONSTRICTAI.get());

            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.VERMILLION.get());
            NinjagoRaces.SERPENTINE.get().addSubspecies(NinjagoRaces.ANCIENT_VERMILLION.get());
        });
    }

    private void registerPayloads(final RegisterPayloadHandlersEvent event) {
        // Registers the payloads under channel version "1"; a client and server must register the
        // same version for these payloads to be accepted.
        PayloadRegistrar registrar = event.registrar("1");
        // Play-to-server payloads are sent by a client, so context.player() is the sending player,
        // which is cast to ServerPlayer for handlers that take that type.
        registrar.playToServer(SpinjitzuTogglePayload.TYPE, SpinjitzuTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> SpinjitzuToggleHandler.toggle((ServerPlayer) context.player())));
        registrar.playToServer(AirjitzuTogglePayload.TYPE, AirjitzuTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> AirjitzuToggleHandler.toggle((ServerPlayer) context.player())));
        // Unlike the other toggles, the shuriken handler receives context.player() without a cast.
        registrar.playToServer(ShurikenTogglePayload.TYPE, ShurikenTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> ShurikenToggleHandler.toggle(context.player())));
        registrar.playToServer(HoodTogglePayload.TYPE, HoodTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> HoodToggleHandler.toggle((ServerPlayer) context.player())));
        // The sync payloads carry the player's network entity id; the client looks it up in its
        // own level and stores the value under the entity's UUID, the key the client cache uses.
        registrar.playToClient(SyncHoodTogglePayload.TYPE, SyncHoodTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> {
            Entity entity = context.player().level().getEntity(payload.playerId());
            // getEntity returns null when that player is not loaded on this client, and the update
            // is then dropped rather than cached.
            if (entity != null) ClientHoodCache.setHoodHidden(entity.getUUID(), payload.hoodHidden());
        }));
        registrar.playToClient(SyncPlayerElementPayload.TYPE, SyncPlayerElementPayload.CODEC, (payload, context) -> context.enqueueWork(() -> {
            Entity entity = context.player().level().getEntity(payload.playerId());
            if (entity != null) ClientElementCache.setElement(entity.getUUID(), payload.element());
        }));
    }

    /**
     * Game-bus event, delivered because of the NeoForge.EVENT_BUS registration in the constructor.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }
}
