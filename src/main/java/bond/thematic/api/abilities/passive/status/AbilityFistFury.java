/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityFistFury extends ThematicAbility {
    public AbilityFistFury(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
