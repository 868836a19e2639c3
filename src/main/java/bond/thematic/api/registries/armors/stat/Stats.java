package bond.thematic.api.registries.armors.stat;

import net.minecraft.class_2960;

// The stats the mod's code reads; null until the stat files are loaded
public class Stats {
    public static Stat DEFENSE;
    public static Stat REGEN;
    public static Stat UTILITY;
    public static Stat ATTACK;
    public static Stat COMBAT;
    public static Stat SPEED;

    /**
     * A field is null when no loaded file declares its identifier in the thematic namespace.
     */
    static void update() {
        DEFENSE = get("defense");
        REGEN = get("regen");
        UTILITY = get("utility");
        ATTACK = get("attack");
        COMBAT = get("combat");
        SPEED = get("speed");
    }

    private static Stat get(String path) {
        return StatRegistry.getStat(class_2960.method_43902("thematic", path));
    }
}
