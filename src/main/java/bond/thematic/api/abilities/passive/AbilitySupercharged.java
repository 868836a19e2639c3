/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilitySupercharged extends ThematicAbility {
    public AbilitySupercharged(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
