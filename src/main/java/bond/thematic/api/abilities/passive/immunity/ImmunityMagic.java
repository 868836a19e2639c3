/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.passive.immunity;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class ImmunityMagic extends ThematicAbility {
    public ImmunityMagic(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
