/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityRoaringSeas extends ThematicAbility {
    public AbilityRoaringSeas(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
