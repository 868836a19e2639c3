/*
 * Passes id and type to ThematicAbility and adds no behaviour of its own.
 */
package bond.thematic.api.abilities.utility;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityGiveItem extends ThematicAbility {
    public AbilityGiveItem(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
