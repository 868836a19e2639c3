/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.utility.attack;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityPsionicPush extends ThematicAbility {
    public AbilityPsionicPush(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
