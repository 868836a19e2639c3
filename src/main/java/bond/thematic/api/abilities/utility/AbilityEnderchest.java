/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.utility;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityEnderchest extends ThematicAbility {
    public AbilityEnderchest(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
