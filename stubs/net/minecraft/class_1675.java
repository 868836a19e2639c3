// Stand-in for Minecraft's ProjectileUtil: ray tests against entity boxes and blocks.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public class class_1675 {
    // raycast: the entity (other than `entity`) whose box the segment min-max meets first, within maxDistanceSq of min
    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistanceSq) {
        class_1297 closest = null;
        class_243 closestPos = null;
        double closestDistanceSq = maxDistanceSq;
        for (class_1297 other : entity.method_37908().method_8333(entity, box, predicate)) {
            // Every box grows by a fixed 0.3 here, while Minecraft widens each by that entity's
            // own targeting margin and treats riders of the shooter's vehicle apart.
            class_238 otherBox = other.method_5829().method_1014(0.3);
            Optional<class_243> hit = otherBox.method_1006(min) ? Optional.of(min) : otherBox.method_992(min, max);
            if (hit.isPresent() && min.method_1025(hit.get()) < closestDistanceSq) {
                closest = other;
                closestPos = hit.get();
                closestDistanceSq = min.method_1025(closestPos);
            }
        }
        return closest == null ? null : new class_3966(closest, closestPos);
    }

    // the first non-air block the segment from-to enters (its starting block excluded), or null
    static class_3965 firstBlockHit(class_1937 world, class_243 from, class_243 to) {
        class_243 delta = to.method_1020(from);
        // Unlike Minecraft's world raycast, which tests collision shapes exactly, this samples
        // every 0.1 blocks and treats any non-air block as a full cube.
        int steps = Math.max(1, (int) Math.ceil(delta.method_1033() / 0.1));
        class_2338 previous = class_2338.method_49638(from);
        for (int i = 1; i <= steps; i++) {
            class_243 point = from.method_1019(delta.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(point);
            if (!pos.equals(previous)) {
                if (!world.method_8320(pos).method_26215()) {
                    return new class_3965(point, enteredSide(previous, pos), pos, false);
                }
                previous = pos;
            }
        }
        return null;
    }

    private static class_2350 enteredSide(class_2338 from, class_2338 block) {
        if (from.method_10264() != block.method_10264()) {
            return from.method_10264() > block.method_10264() ? class_2350.field_11036 : class_2350.field_11033;
        }
        if (from.method_10263() != block.method_10263()) {
            return from.method_10263() > block.method_10263() ? class_2350.field_11034 : class_2350.field_11039;
        }
        return from.method_10260() > block.method_10260() ? class_2350.field_11035 : class_2350.field_11043;
    }
}
