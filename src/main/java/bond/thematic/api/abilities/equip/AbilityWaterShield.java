/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityWaterShield extends ThematicAbility {
    public AbilityWaterShield(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
