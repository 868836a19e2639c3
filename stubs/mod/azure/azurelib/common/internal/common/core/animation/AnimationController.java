// Stand-in for AzureLib's AnimationController: a named controller with a state handler and triggerable
// animations; keeps the animation it is set to and, per controller name, the last animation triggered.
package mod.azure.azurelib.common.internal.common.core.animation;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mod.azure.azurelib.common.internal.common.core.animatable.GeoAnimatable;
import mod.azure.azurelib.common.internal.common.core.object.PlayState;

/**
 * Keeps a current and a triggered animation, plus the static LAST_TRIGGERED record, which AzureLib
 * lacks.
 */
public class AnimationController<T extends GeoAnimatable> {
    public static final Map<String, String> LAST_TRIGGERED = new ConcurrentHashMap<>();

    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentAnimation;
    private RawAnimation triggeredAnimation;

    public AnimationController(T animatable, String name, AnimationStateHandler<T> stateHandler) {
        this(animatable, name, 0, stateHandler);
    }

    /**
     * The animatable and transitionTickTime are ignored here; AzureLib blends into each new
     * animation over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) {
            return false;
        }
        triggeredAnimation = animation;
        LAST_TRIGGERED.put(name, animName);
        return true;
    }

    public RawAnimation getTriggeredAnimation() {
        return triggeredAnimation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public void forceAnimationReset() {
        currentAnimation = null;
    }

    public PlayState handleAnimationState(AnimationState<T> state) {
        state.controller = this;
        // Nothing here ever clears a triggered animation, so it stays current; in AzureLib the
        // trigger ends when that animation finishes and the handler takes over again.
        if (triggeredAnimation != null) {
            currentAnimation = triggeredAnimation;
            return PlayState.CONTINUE;
        }
        PlayState playState = stateHandler.handle(state);
        if (playState == PlayState.STOP) {
            currentAnimation = null;
        }
        return playState;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
