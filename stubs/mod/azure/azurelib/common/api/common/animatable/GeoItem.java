// Stand-in for AzureLib's GeoItem: an animated item; stacks get an instance id in their NBT.
package mod.azure.azurelib.common.api.common.animatable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Supplier;

import mod.azure.azurelib.common.internal.common.animatable.SingletonGeoAnimatable;
import mod.azure.azurelib.common.internal.common.util.AzureLibUtil;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * Gives each stack an int instance id under AzureLibID in its NBT, counted across the whole
 * process; the world argument is ignored, unlike AzureLib, which draws ids from the world's saved
 * data.
 */
public interface GeoItem extends SingletonGeoAnimatable {
    String ID_NBT_KEY = "AzureLibID";

    static Supplier<Object> makeRenderer(GeoItem item) {
        AtomicReference<Object> provider = new AtomicReference<>();
        return () -> {
            if (provider.get() == null) {
                item.createRenderer(provider::set);
            }
            return provider.get();
        };
    }

    static long getOrAssignId(class_1799 stack, class_3218 world) {
        class_2487 nbt = stack.method_7948();
        if (!nbt.method_10545(ID_NBT_KEY)) {
            nbt.method_10569(ID_NBT_KEY, AzureLibUtil.nextInstanceId());
        }
        return nbt.method_10550(ID_NBT_KEY);
    }

    void createRenderer(Consumer<Object> consumer);

    Supplier<Object> getRenderProvider();
}
