/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityAcrobatics extends ThematicAbility {
    public AbilityAcrobatics(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
