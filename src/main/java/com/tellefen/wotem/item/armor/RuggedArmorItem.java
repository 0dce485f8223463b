/*
 * Armor item that GeckoLib renders through a RuggedArmorRenderer, built on first use and prepared
 * anew for each draw. It registers no controllers and syncs as a singleton animatable. It also
 * holds the shared Curios lookup, which KendoArmorItem uses, of which GI element an entity has
 * equipped.
 */
package com.tellefen.wotem.item.armor;

import com.tellefen.wotem.item.gi_items.GiItem;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import top.theillusivec4.curios.api.CuriosApi;

public class RuggedArmorItem extends ArmorItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public RuggedArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    // Element of the GI in the wearer's gi_slot (e.g. "ice_pink"), or "none"
    public static String equippedGiElement(LivingEntity wearer) {
        // Curios gives an empty optional when the entity has no curios inventory. findFirstCurio
        // scans the whole inventory for the first stack whose item is a GiItem, rather than one
        // named slot, and that item's element string is returned. Both kinds of miss fall through
        // to the default, so callers always get a non-null string.
        return CuriosApi.getCuriosInventory(wearer)
                .flatMap(inventory -> inventory.findFirstCurio(stack -> stack.getItem() instanceof GiItem))
                .map(result -> ((GiItem) result.stack().getItem()).getElement())
                .orElse("none");
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private RuggedArmorRenderer renderer;

            @Override
            public @NotNull HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack, EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
                // One renderer per extension object, reused across frames. prepForRender must run
                // before it is handed back so that it draws this entity's stack in this slot.
                if (renderer == null) {
                    renderer = new RuggedArmorRenderer();
                }
                renderer.prepForRender(livingEntity, itemStack, equipmentSlot, original);
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
