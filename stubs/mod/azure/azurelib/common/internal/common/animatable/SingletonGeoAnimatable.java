// Stand-in for AzureLib's SingletonGeoAnimatable: one animatable (an item) with per-instance animation state;
// server-side triggers reach the instance cache in-process instead of through AzureLib's packets.
package mod.azure.azurelib.common.internal.common.animatable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import mod.azure.azurelib.common.internal.common.core.animatable.GeoAnimatable;

import net.minecraft.class_1297;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    Set<GeoAnimatable> SYNCED_ANIMATABLES = ConcurrentHashMap.newKeySet();

    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        SYNCED_ANIMATABLES.add(animatable);
    }

    default void triggerAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        if (relatedEntity.method_37908().field_9236 || SYNCED_ANIMATABLES.contains(this)) {
            getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
        }
    }
}
