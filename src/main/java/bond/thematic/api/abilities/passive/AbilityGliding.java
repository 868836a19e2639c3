/*
 * Passes id and type to ThematicAbility and adds no behaviour of its own.
 */
package bond.thematic.api.abilities.passive;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityGliding extends ThematicAbility {
    public AbilityGliding(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
