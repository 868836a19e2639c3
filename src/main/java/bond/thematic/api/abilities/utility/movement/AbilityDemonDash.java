/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.utility.movement;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityDemonDash extends ThematicAbility {
    public AbilityDemonDash(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
