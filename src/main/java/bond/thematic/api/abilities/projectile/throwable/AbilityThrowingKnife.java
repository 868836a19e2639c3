/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.projectile.throwable;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityThrowingKnife extends ThematicAbility {
    public AbilityThrowingKnife(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
