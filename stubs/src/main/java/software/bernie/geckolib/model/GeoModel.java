// Stand-in for GeckoLib's GeoModel: only what wotem calls; not GeckoLib's code.
package software.bernie.geckolib.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public ResourceLocation getTextureResource(T animatable, GeoRenderer<T> renderer) { return getTextureResource(animatable); }

    public RenderType getRenderType(T animatable, ResourceLocation texture) { return RenderType.entityCutout(texture); }

    /**
     * Any location gives a model, created empty when absent; GeckoLib throws when no loaded model
     * matches.
     */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        return GeckoLibCache.getBakedModels().computeIfAbsent(location, BakedGeoModel::new);
    }
}
