/*
 * Passes id and type to ThematicAbility and adds no behaviour of its own.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityLethal extends ThematicAbility {
    public AbilityLethal(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
