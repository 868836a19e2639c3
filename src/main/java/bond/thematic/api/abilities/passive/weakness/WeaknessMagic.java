/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.passive.weakness;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class WeaknessMagic extends ThematicAbility {
    public WeaknessMagic(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
