// Stand-in for GeckoLib's SingletonGeoAnimatable: one animatable (an item) shared by every instance; not GeckoLib's code.
package software.bernie.geckolib.animatable;

import java.util.HashSet;
import java.util.Set;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    Set<GeoAnimatable> SYNCED_ANIMATABLES = new HashSet<>();

    // Lets the server trigger this animatable's animations on clients.
    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SYNCED_ANIMATABLES.add(animatable);
    }
}
