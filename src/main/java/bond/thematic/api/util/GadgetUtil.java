/*
 * Geometry helpers for area gadgets: one lists the block positions of a horizontal disc, the other
 * finds living entities inside a sphere. Both take a center point and an integer radius and work
 * independently of each other.
 */
package bond.thematic.api.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2338;

public final class GadgetUtil {

    // The block positions of a flat disc of the given radius at the center's height
    public static List<class_2338> applyCircle(class_243 center, int radius) {
        class_2338 origin = class_2338.method_49638(center);
        List<class_2338> blocks = new ArrayList<>();
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Compares squared distances, so no square root is needed; with radius 1 the disc
                // holds five blocks, the origin and its four side neighbours, since the corners
                // give 1 + 1 = 2 > 1.
                if (x * x + z * z <= radius * radius) {
                    blocks.add(new class_2338(origin.method_10263() + x, origin.method_10264(), origin.method_10260() + z));
                }
            }
        }
        return blocks;
    }

    // The living entities within the radius of the center
    public static List<class_1309> effectCircle(class_1937 world, class_243 center, int radius) {
        // The cube query cheaply narrows the candidates; the filter then keeps only entities whose
        // position lies within the true sphere, dropping those in the cube's corners, and radius 0
        // keeps only an entity exactly at the center.
        class_238 box = new class_238(center.field_1352 - radius, center.field_1351 - radius, center.field_1350 - radius, center.field_1352 + radius, center.field_1351 + radius, center.field_1350 + radius);
        return world.method_8390(class_1309.class, box, entity -> {
            class_243 pos = entity.method_19538();
            double x = pos.field_1352 - center.field_1352;
            double y = pos.field_1351 - center.field_1351;
            double z = pos.field_1350 - center.field_1350;
            return x * x + y * y + z * z <= radius * radius;
        });
    }
}
