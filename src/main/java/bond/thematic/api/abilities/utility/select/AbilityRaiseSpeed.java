/*
 * Adds no behavior of its own; construction only hands the ability id and type to ThematicAbility.
 */
package bond.thematic.api.abilities.utility.select;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityRaiseSpeed extends ThematicAbility {
    public AbilityRaiseSpeed(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
