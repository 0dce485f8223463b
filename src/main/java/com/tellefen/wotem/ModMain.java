package com.tellefen.wotem;

import com.tellefen.lineage.api.Species;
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

@Mod(ModMain.MODID)
public class ModMain {
    public static final String MODID = "wotem";
    public static final Logger LOGGER = LogUtils.getLogger();



    public ModMain(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::registerPayloads);

        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);

        ModItems.ITEMS.register(modEventBus);
        ModItems.registerTempleFloorItems();

        ModEntityTypes.ENTITY_TYPES.register(modEventBus);

        ModParticles.PARTICLES.register(modEventBus);

        ModCreativeModeTabs.CREATIVE_MODE_TABS.register(modEventBus);

        ModSounds.SOUNDS.register(modEventBus);

        ElementSpecies.init();
        NinjagoRaces.init();

        ModMaterials.ARMOR_MATERIALS.register(modEventBus);

        NeoForge.EVENT_BUS.register(this);

    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("HELLO FROM COMMON SETUP");
        event.enqueueWork(() -> {
            ModGameRules.register();

            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.EARTH_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.FIRE_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.ICE_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.LIGHTNING_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.LIFE_ELEMENT.get());

            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.AMBER_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.CREATION_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.DARKNESS_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.DESTRUCTION_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.FORM_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.GRAVITY_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.LIGHT_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.METAL_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.MIND_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.NATURE_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.POISON_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.SHADOW_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.SMOKE_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.SOUND_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.SPEED_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.TIME_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.WATER_ELEMENT.get());
            ((Species) ElementSpecies.ELEMENTAL_MASTERS.get()).addSubspecies((Species) ElementSpecies.WIND_ELEMENT.get());

            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.NINJAGIAN.get());
            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.SERPENTINE.get());
            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.ONI.get());
            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.DRAGON.get());
            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.ONI_DRAGON.get());
            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.SKULKIN.get());
            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.GHOST.get());
            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.ANDROID.get());
            ((Species) NinjagoRaces.NINJAGO_RACES.get()).addSubspecies((Species) NinjagoRaces.DJINN.get());

            ((Species) NinjagoRaces.DRAGON.get()).addSubspecies((Species) NinjagoRaces.PURE_DRAGON.get());
            ((Species) NinjagoRaces.DRAGON.get()).addSubspecies((Species) NinjagoRaces.HUMAN_DRAGON.get());

            ((Species) NinjagoRaces.ONI.get()).addSubspecies((Species) NinjagoRaces.PURE_ONI.get());
            ((Species) NinjagoRaces.ONI.get()).addSubspecies((Species) NinjagoRaces.HUMAN_ONI.get());

            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.ANACONDRAI.get());
            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.ANCIENT_ANACONDRAI.get());

            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.HYPNOBRAI.get());
            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.ANCIENT_HYPNOBRAI.get());

            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.VENOMARI.get());
            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.ANCIENT_VENOMARI.get());

            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.FANGPYRE.get());
            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.ANCIENT_FANGPYRE.get());

            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.CONSTRICTAI.get());
            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.ANCIENT_CONSTRICTAI.get());

            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.VERMILLION.get());
            ((Species) NinjagoRaces.SERPENTINE.get()).addSubspecies((Species) NinjagoRaces.ANCIENT_VERMILLION.get());
        });
    }

    private void registerPayloads(final RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(SpinjitzuTogglePayload.TYPE, SpinjitzuTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> SpinjitzuToggleHandler.toggle((ServerPlayer) context.player())));
        registrar.playToServer(AirjitzuTogglePayload.TYPE, AirjitzuTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> AirjitzuToggleHandler.toggle((ServerPlayer) context.player())));
        registrar.playToServer(ShurikenTogglePayload.TYPE, ShurikenTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> ShurikenToggleHandler.toggle(context.player())));
        registrar.playToServer(HoodTogglePayload.TYPE, HoodTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> HoodToggleHandler.toggle((ServerPlayer) context.player())));
        registrar.playToClient(SyncHoodTogglePayload.TYPE, SyncHoodTogglePayload.CODEC, (payload, context) -> context.enqueueWork(() -> {
            Entity entity = context.player().level().getEntity(payload.playerId());
            if (entity != null) ClientHoodCache.setHoodHidden(entity.getUUID(), payload.hoodHidden());
        }));
        registrar.playToClient(SyncPlayerElementPayload.TYPE, SyncPlayerElementPayload.CODEC, (payload, context) -> context.enqueueWork(() -> {
            Entity entity = context.player().level().getEntity(payload.playerId());
            if (entity != null) ClientElementCache.setElement(entity.getUUID(), payload.element());
        }));
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("HELLO from server starting");
    }
}
