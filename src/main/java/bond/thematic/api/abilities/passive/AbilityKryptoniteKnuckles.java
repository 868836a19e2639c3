/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityKryptoniteKnuckles extends ThematicAbility {
    public AbilityKryptoniteKnuckles(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
