/*
 * Registers the mod's status effects under the thematic namespace when the class is first loaded.
 * init has an empty body; calling it only forces that load. Stun, frozen and freeze each get their
 * own HoldInPlaceEffect instance.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

// The mod's status effects: stun, freeze, frozen and bleed act on their entity; the others are markers the mod's
// code checks with hasStatusEffect
public class EffectRegistry {
    public static final class_1291 ANIM = register("anim");
    public static final class_1291 STUN = register("stun", new HoldInPlaceEffect());
    public static final class_1291 CONFUSION = register("confusion");
    public static final class_1291 MOTION = register("motion");
    public static final class_1291 LAUGHING = register("laughing");
    public static final class_1291 FROZEN = register("frozen", new HoldInPlaceEffect());
    public static final class_1291 FREEZE = register("freeze", new HoldInPlaceEffect());
    public static final class_1291 BLEED = register("bleed", new BleedEffect());
    public static final class_1291 FLASHED = register("flashed");

    /**
     * A bare class_1291 with no overrides, so the entry does nothing each tick on its own.
     */
    private static class_1291 register(String id) {
        return register(id, new class_1291());
    }

    private static class_1291 register(String id, class_1291 effect) {
        // Returns the registered object, so each constant holds the very instance the registry
        // knows.
        return class_2378.method_10230(class_7923.field_41174, class_2960.method_43902("thematic", id), effect);
    }

    public static void init() {
    }
}
