// Stand-in for GeckoLib's GeoItem: only what wotem calls; not GeckoLib's code.
package software.bernie.geckolib.animatable;

public interface GeoItem extends SingletonGeoAnimatable {
}
