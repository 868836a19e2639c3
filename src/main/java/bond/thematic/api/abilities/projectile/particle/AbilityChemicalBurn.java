/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.projectile.particle;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityChemicalBurn extends ThematicAbility {
    public AbilityChemicalBurn(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
