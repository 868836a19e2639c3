/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.ultimate;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityGiftOfTheGods extends ThematicAbility {
    public AbilityGiftOfTheGods(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
