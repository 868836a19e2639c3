/*
 * Computes the effective value of one stat for a worn armor stack, from the armor's base stats and
 * the bonuses of its abilities.
 */
package bond.thematic.api.util;

import bond.thematic.api.registries.armors.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;

import net.minecraft.class_1309;
import net.minecraft.class_1799;

public final class StatUtils {

    // The armor's stat, plus what its passive and active abilities convert, never below the armor's minimum
    public static int modifiedStat(Stat stat, class_1799 armorStack, class_1309 entity) {
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);
        // A stack with no armor gives 0 and skips the minimum floor below.
        if (armor == null) return 0;

        int value = armor.stats().getOrDefault(stat, 0);
        for (ThematicAbility ability : armor.getAbilities()) {
            // Passive abilities always count; any other ability counts only while it is active on
            // this stack. Example: base 5, a passive +2 and an inactive +3 give 7, and a minimum
            // of 8 lifts the result to max(7, 8) = 8.
            if (ability.getType() == ThematicAbility.AbilityType.PASSIVE || ThematicAbility.isActive(armorStack, ability.getId())) {
                value += ability.getEffectedStats().getOrDefault(stat, 0);
            }
        }
        return Math.max(value, armor.getMinimumStat(stat));
    }
}
