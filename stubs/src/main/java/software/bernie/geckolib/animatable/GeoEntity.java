// Stand-in for GeckoLib's GeoEntity: only what wotem calls; not GeckoLib's code.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
