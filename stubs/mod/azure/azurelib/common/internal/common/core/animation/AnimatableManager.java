// Stand-in for AzureLib's AnimatableManager: the controllers of one animatable instance, by name.
package mod.azure.azurelib.common.internal.common.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mod.azure.azurelib.common.internal.common.core.animatable.GeoAnimatable;

/**
 * Collects the named controllers once, from registerControllers, when the manager is built.
 */
public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar();
        animatable.registerControllers(registrar);
        for (AnimationController<?> controller : registrar.controllers) {
            controllers.put(controller.getName(), controller);
        }
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }

    /**
     * A null controller name triggers nothing here, whereas AzureLib then tries each controller
     * until one has the animation.
     */
    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<?> controller = controllers.get(controllerName);
        if (controller != null) {
            controller.tryTriggerAnimation(animName);
        }
    }

    public static final class ControllerRegistrar {
        private final List<AnimationController<?>> controllers = new ArrayList<>();

        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }
    }
}
