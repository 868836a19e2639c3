/*
 * Registers an ability under the given id and type, and hands its cooldown to ThematicAbility.
 */
package bond.thematic.api.abilities.utility.movement;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityDodge extends ThematicAbility {
    public AbilityDodge(String abilityId, AbilityType type, int cooldown) {
        super(abilityId, type, cooldown);
    }
}
