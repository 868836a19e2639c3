/*
 * Builds an ability from id and type; the constructor also takes two String arrays of bone names.
 */
package bond.thematic.api.abilities.equip;

import bond.thematic.api.registries.armors.ability.ThematicAbility;

public class AbilityToggleBone extends ThematicAbility {
    public AbilityToggleBone(String abilityId, AbilityType type, String[] hidden, String[] shown) {
        super(abilityId, type);
    }
}
