/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityCallSuperman extends ThematicAbility {
    public AbilityCallSuperman(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
