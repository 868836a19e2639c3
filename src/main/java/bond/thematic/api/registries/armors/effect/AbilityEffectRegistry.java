/*
 * A string-keyed table of AbilityEffect instances, filled with "generic" and "ignite" when the
 * class initializes. register replaces any earlier effect with the same id, and get returns null
 * for an unknown id.
 */
package bond.thematic.api.registries.armors.effect;

import java.util.HashMap;
import java.util.Map;

public class AbilityEffectRegistry {
    private static final Map<String, AbilityEffect> effects = new HashMap<>();

    public static final AbilityEffect GENERIC_EFFECT = register("generic", (owner, target, damage) -> target.method_5643(target.method_48923().method_48802(owner), damage));
    /**
     * Ignores the damage argument and only calls method_5639(3) on the target.
     */
    public static final AbilityEffect IGNITE_EFFECT = register("ignite", (owner, target, damage) -> target.method_5639(3));

    public static AbilityEffect register(String id, AbilityEffect effect) {
        effects.put(id, effect);
        return effect;
    }

    public static AbilityEffect get(String id) {
        return effects.get(id);
    }
}
