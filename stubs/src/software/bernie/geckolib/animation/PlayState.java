// Stand-in for GeckoLib's PlayState: a state handler's answer.
package software.bernie.geckolib.animation;

public enum PlayState { CONTINUE, STOP }
