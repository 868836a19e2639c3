/*
 * Registers an ability under the given id and type, adding no behaviour of its own.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityChatteringTeeth extends ThematicAbility {
    public AbilityChatteringTeeth(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
