// Stand-in for GeckoLib's GeoBlockEntity: only what wotem calls; not GeckoLib's code.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
}
