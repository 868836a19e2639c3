// Stand-in for AzureLib's GeoAnimatable: an object with animation controllers and their instance cache.
package mod.azure.azurelib.common.internal.common.core.animatable;

import mod.azure.azurelib.common.internal.common.core.animatable.instance.AnimatableInstanceCache;
import mod.azure.azurelib.common.internal.common.core.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();
}
