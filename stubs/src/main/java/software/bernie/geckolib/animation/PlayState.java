// Stand-in for GeckoLib's PlayState: only what wotem calls; not GeckoLib's code.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE, STOP
}
