/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilitySuperBreath extends ThematicAbility {
    public AbilitySuperBreath(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
