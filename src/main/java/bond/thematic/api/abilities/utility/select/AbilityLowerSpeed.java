/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.utility.select;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityLowerSpeed extends ThematicAbility {
    public AbilityLowerSpeed(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
