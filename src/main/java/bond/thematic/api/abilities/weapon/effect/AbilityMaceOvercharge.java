/*
 * Adds no behavior of its own; construction only hands the ability id and type to ThematicAbility.
 */
package bond.thematic.api.abilities.weapon.effect;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityMaceOvercharge extends ThematicAbility {
    public AbilityMaceOvercharge(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
