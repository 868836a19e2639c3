/*
 * Registers an ability under the given id and type, adding nothing beyond what ThematicAbility
 * does.
 */
package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityArsenal extends ThematicAbility {
    public AbilityArsenal(String abilityId, AbilityType type) {
        super(abilityId, type);
    }
}
