// Stand-in for AzureLib's RawAnimation: the ordered stages (animation name, loop type) of an animation to play.
package mod.azure.azurelib.common.internal.common.core.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an ordered list of stages by chaining.
 */
public final class RawAnimation {
    public enum LoopType { PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP }

    public record Stage(String animationName, LoopType loopType) {
    }

    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }

    public RawAnimation thenPlay(String animationName) {
        // thenPlay is fixed to PLAY_ONCE here; AzureLib's thenPlay uses the default loop type,
        // taken from the animation file.
        stages.add(new Stage(animationName, LoopType.PLAY_ONCE));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, LoopType.LOOP));
        return this;
    }

    public RawAnimation thenPlayAndHold(String animationName) {
        stages.add(new Stage(animationName, LoopType.HOLD_ON_LAST_FRAME));
        return this;
    }

    public RawAnimation thenPlayXTimes(String animationName, int times) {
        for (int i = 0; i < times; i++) {
            thenPlay(animationName);
        }
        return this;
    }
}
