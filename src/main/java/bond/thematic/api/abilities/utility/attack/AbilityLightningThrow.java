/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.utility.attack;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityLightningThrow extends ThematicAbility {
    public AbilityLightningThrow(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
