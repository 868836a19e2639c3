/*
 * Passes id and type to ThematicAbility and adds no behaviour of its own.
 */
package bond.thematic.api.abilities.passive.status;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityPunch extends ThematicAbility {
    public AbilityPunch(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
