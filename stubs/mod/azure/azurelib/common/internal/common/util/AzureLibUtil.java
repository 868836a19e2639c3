// Stand-in for AzureLib's AzureLibUtil: creates instance caches and hands out animatable instance ids.
package mod.azure.azurelib.common.internal.common.util;

import java.util.concurrent.atomic.AtomicInteger;

import mod.azure.azurelib.common.internal.common.core.animatable.GeoAnimatable;
import mod.azure.azurelib.common.internal.common.core.animatable.instance.AnimatableInstanceCache;

/**
 * Gives every animatable the same cache class, where AzureLib picks a singleton or per-object
 * cache.
 */
public final class AzureLibUtil {
    private static final AtomicInteger NEXT_INSTANCE_ID = new AtomicInteger();

    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        return new AnimatableInstanceCache(animatable);
    }

    public static int nextInstanceId() {
        return NEXT_INSTANCE_ID.incrementAndGet();
    }
}
