/*
 * Grants one damage immunity: getImmunities returns a single-entry, unmodifiable List.of built
 * from the entity's method_48923 lookup chain, which List.of rejects if that lookup yields null.
 */
package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

public class ImmunityFire extends ThematicAbility {
    public ImmunityFire(String abilityId, AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 livingEntity) {
        return List.of(livingEntity.method_48923().method_48817().method_48793());
    }
}
