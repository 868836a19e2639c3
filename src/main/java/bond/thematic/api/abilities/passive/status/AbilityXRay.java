/*
 * Passes id and type to ThematicAbility and adds no behaviour of its own.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityXRay extends ThematicAbility {
    public AbilityXRay(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
