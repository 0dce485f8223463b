// Stand-in for GeckoLib's BakedGeoModel: a model's bones; with no .geo.json read here, a bone exists once a renderer names it; not GeckoLib's code.
package software.bernie.geckolib.cache.object;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class BakedGeoModel {
    private final ResourceLocation location;
    private final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public BakedGeoModel(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation location() { return location; }

    public GeoBone getBone(String name) { return bones.computeIfAbsent(name, GeoBone::new); }

    public Collection<GeoBone> getBones() { return bones.values(); }
}
