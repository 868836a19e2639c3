/*
 * Registers an ability under the given id and type, with no behaviour of its own.
 */
package bond.thematic.api.abilities.utility.parry;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityBraceletBash extends ThematicAbility {
    public AbilityBraceletBash(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
