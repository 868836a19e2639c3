// Stand-in for AzureLib's CommonUtils: summonAoE puts a cloud of particles around an entity and gives the
// status effect to the other living entities within its radius at once (no lingering cloud entity).
package mod.azure.azurelib.common.api.common.helper;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public final class CommonUtils {
    public static void summonAoE(class_1309 entity, class_2394 particle, int yOffset, int duration, float radius, boolean hasEffect, class_1291 effect, int effectTime) {
        class_1937 world = entity.method_37908();
        class_243 pos = entity.method_19538();
        double x = pos.field_1352;
        double y = pos.field_1351 + yOffset;
        double z = pos.field_1350;
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(particle, x, y, z, duration, radius, 0.5, radius, 0.0);
        }
        if (!hasEffect || effect == null) {
            return;
        }
        class_238 box = new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        for (class_1309 living : world.method_8390(class_1309.class, box, class_1309::method_5805)) {
            class_243 livingPos = living.method_19538();
            double dx = livingPos.field_1352 - x;
            double dz = livingPos.field_1350 - z;
            if (living != entity && dx * dx + dz * dz <= radius * radius) {
                living.method_6092(new class_1293(effect, effectTime, 0));
            }
        }
    }
}
