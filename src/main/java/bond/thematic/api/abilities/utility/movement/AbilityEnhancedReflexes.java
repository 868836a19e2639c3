/*
 * Registers an ability under the given id and type, adding no behaviour of its own.
 */
package bond.thematic.api.abilities.utility.movement;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityEnhancedReflexes extends ThematicAbility {
    public AbilityEnhancedReflexes(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
