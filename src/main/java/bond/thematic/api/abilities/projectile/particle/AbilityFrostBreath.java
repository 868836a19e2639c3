/*
 * Registers an ability under the given id and type, and hands its cooldown to ThematicAbility.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityFrostBreath extends ThematicAbility {
    public AbilityFrostBreath(String abilityId, AbilityType type, int cooldown) {
        super(abilityId, type, cooldown);
    }
}
